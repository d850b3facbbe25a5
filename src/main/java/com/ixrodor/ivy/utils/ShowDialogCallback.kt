/*
 * Callback that throws a NullPointerException when passed true and does nothing when passed false.
 */
package com.ixrodor.ivy.utils

class ShowDialogCallback : (Boolean) -> Unit {
    override fun invoke(removal: Boolean) {
        if (removal){
            throw NullPointerException()
        }
    }
}
