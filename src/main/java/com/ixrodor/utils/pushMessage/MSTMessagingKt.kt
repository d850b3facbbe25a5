package com.ixrodor.utils.pushMessage
