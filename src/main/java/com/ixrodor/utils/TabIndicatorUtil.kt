/*
 * Gives each tab view inside a TabLayout's first child an 80-pixel left and right margin, then
 * requests a layout pass so the new margins apply.
 */
package com.ixrodor.utils

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

object TabIndicatorUtil {

    fun setTabMargins(tabLayout: TabLayout) {
        val tabStrip = tabLayout.getChildAt(0)
        // If the first child is not a ViewGroup, no margins change and no layout is requested.
        if (tabStrip is ViewGroup) {
            val childCount = tabStrip.childCount
            for (i in 0 until childCount) {
                val tabView = tabStrip.getChildAt(i)
                if (tabView.layoutParams is ViewGroup.MarginLayoutParams) {
                    (tabView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 80
                    (tabView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 80
                }
            }
            tabLayout.requestLayout()
        }
    }
}
