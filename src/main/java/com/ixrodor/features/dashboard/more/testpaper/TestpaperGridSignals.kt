package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.utils.signal.Signal
import java.util.HashMap

// Signals of the grid adapter, keyed by action name.
class TestpaperGridSignals(fragment: TestpaperFragment) : HashMap<String, Signal>() {
    /**
     * The adapter's signals are read only once, when this map is built.
     */
    init {
        put("itemDetails", fragment.gridAdapter.itemClickSignal)
        put("newTestpaper", fragment.gridAdapter.moreClickSignal)
    }
}
