package com.ixrodor.utils.extensions
