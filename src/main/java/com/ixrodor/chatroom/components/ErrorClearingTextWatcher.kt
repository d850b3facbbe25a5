package com.ixrodor.chatroom.components

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that clears error on editText when text is changed.
 */

class ErrorClearingTextWatcher(private val layout: MstTextInputLayout) : TextWatcher {
    //gets invoked when the text is changed
    //clears the error when one is currently shown
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only a non-empty error is cleared, so typing with no error does nothing. Setting null
        // passes through MstTextInputLayout.setError again.
        if (layout.error?.isEmpty() == false) {
            layout.isErrorEnabled = false
            layout.error = null
        }
    }

    //gets invoked before the text is changed
    //no behaviour is defined for this method
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


    //gets invoked after the text is changed
    //no behaviour is defined for this method
    override fun afterTextChanged(s: Editable?) {}
}
