/*
 * Emits the label of a selected or reselected tab as a string; a null tab or null text becomes the
 * string "null" through toString.
 */
package com.ixrodor.components

import com.google.android.material.tabs.TabLayout
import com.ixrodor.utils.signal.Signal

class TabLayoutListener(private val selectionSignal: Signal<String>) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectionSignal.emit(tab?.text.toString())
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {
        selectionSignal.emit(tab?.text.toString())
    }

}
