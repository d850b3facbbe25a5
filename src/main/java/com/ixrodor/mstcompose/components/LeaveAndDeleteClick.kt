/*
 * Click handler whose invoke does nothing, reused through one shared companion instance.
 */
package com.ixrodor.mstcompose.components

class LeaveAndDeleteClick : () -> Unit {
    companion object {
        val instance = LeaveAndDeleteClick()
    }

    override fun invoke() {}
}
