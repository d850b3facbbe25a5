package com.ixrodor.base.listener

import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal

/**
 * A bottom-sheet dialog with confirm and cancel actions.
 */
interface BottomDialog {
    fun onConfirm() {}
    fun onCancel() {}

    /**
     * The dashboard's bottom sheet listing the classes and subjects.
     */
    interface DashboardItems {
        /**
         * The signals a sheet emits to its host (shown, dismissed, data ready); a sheet that
         * does not emit one answers a fresh signal that never fires.
         */
        val dialogSignal: Signal<Boolean> get() = Signal()
        val showSignal: Signal<Boolean> get() = Signal()
        val shownSignal: Signal<Boolean> get() = Signal()
        val dataSignal: Signal<Boolean> get() = Signal()
        val signal: Signal<Boolean> get() = Signal()

        /**
         * The click signals of the sheet's items, registered by name.
         */
        val signals: CompositeSignal get() = CompositeSignal()
        val compositeSignal: CompositeSignal get() = CompositeSignal()

        fun onClickListeners(): Map<String, Signal<*>> = HashMap()

        /**
         * Stops what the sheet plays and dismisses it.
         */
        fun closeGracefully() {}
    }
}
