package com.ixrodor.features.dashboard.home.testYourself.testpaper

/**
 * The pop-up's click signals ("close", "openFullScreen") as the testpaper screens read them.
 */
typealias TestpaperPopUpOnClickListener = OnClickListeners

/**
 * Builds the pop-up's click signals; call it after the pop-up's views are inflated.
 */
fun TestpaperPopUpFragment.onClickListeners(): TestpaperPopUpOnClickListener = OnClickListeners(this)
