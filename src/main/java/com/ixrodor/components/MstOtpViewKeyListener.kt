/*
 * On a delete key while the cursor sits at the start of its field, hands focus between OTP fields
 * through otpView.moveFocus.
 */
package com.ixrodor.components

import android.view.KeyEvent
import android.view.View

class MstOtpViewKeyListener(private val editText: MstEditText, private val otpView: MstOtpView, private val nextEditText: MstEditText) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && editText.selectionStart == 0) {
            otpView.moveFocus(editText, nextEditText)
        }
        // Returning false lets the field still process the key normally.
        return false
    }
}
