package com.ixrodor.ivy.utils
