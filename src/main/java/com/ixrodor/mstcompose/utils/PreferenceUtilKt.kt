package com.ixrodor.mstcompose.utils
