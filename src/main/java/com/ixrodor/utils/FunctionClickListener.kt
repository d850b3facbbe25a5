/*
 * Click listener that runs a given action. Both mode branches do the same thing, so mode has no
 * effect.
 */
package com.ixrodor.utils

import android.view.View

class FunctionClickListener(val action: () -> Unit, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                action()
            }
            else -> {
                action()
            }
        }
    }
}
