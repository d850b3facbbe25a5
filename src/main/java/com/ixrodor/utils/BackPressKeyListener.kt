/*
 * Dialog key listener that runs a callback on the back key and consumes the event.
 */
package com.ixrodor.utils

import android.content.DialogInterface
import android.view.KeyEvent

class BackPressKeyListener(
    private val onBackPressed: () -> Unit
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Both the down and the up event of one press match, so one press can call onBackPressed
        // twice.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            true
        } else {
            false
        }
    }
}
