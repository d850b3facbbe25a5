package com.ixrodor.components

import com.google.android.material.tabs.TabLayout
import com.ixrodor.utils.signal.Signal

/**
 * As MstTabLayout.setTabLayoutListener: each read adds a new listener with its own signal, which
 * emits the selected tab's text.
 */
val TabLayout.tabSelectionSignal: Signal<String>
    get() {
        val selectionSignal = Signal<String>()
        addOnTabSelectedListener(TabLayoutListener(selectionSignal))
        return selectionSignal
    }
