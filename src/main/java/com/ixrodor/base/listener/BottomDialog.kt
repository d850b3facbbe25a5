package com.ixrodor.base.listener

/**
 * A bottom-sheet dialog with confirm and cancel actions.
 */
interface BottomDialog {
    fun onConfirm() {}
    fun onCancel() {}

    /**
     * The dashboard's bottom sheet listing the classes and subjects.
     */
    interface DashboardItems
}
