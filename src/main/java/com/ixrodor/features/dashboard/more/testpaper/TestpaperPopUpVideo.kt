package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.features.dashboard.home.testYourself.testpaper.TestpaperPopUpFragment

/**
 * Sets the pop-up video's end callback again (the sheet dismisses itself when the video ends);
 * the testpaper screen calls it when the network comes back.
 */
internal fun TestpaperPopUpFragment.setupVideoCallback() = closeGracefully()
