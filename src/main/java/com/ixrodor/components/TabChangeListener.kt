/*
 * Emits the position of a selected tab on a signal, and again on reselection, so the same index
 * can arrive twice in a row; a null tab emits null.
 */
package com.ixrodor.components

import com.google.android.material.tabs.TabLayout
import com.ixrodor.utils.signal.Signal

class TabChangeListener(private val selectionSignal: Signal<Int?>) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectionSignal.emit(tab?.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {
        selectionSignal.emit(tab?.position)
    }

}
