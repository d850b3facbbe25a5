package com.ixrodor.components
