/*
 * TextWatcher that ignores the before and after callbacks and acts in onTextChanged only when the
 * changed text is non-null. Null text passes through without effect.
 */
package com.ixrodor.chatroom.utils

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher() : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (charSequence.isNotNull()) {
            charSequence!!
            // Non-null text always ends in a NullPointerException.
            throw NullPointerException()
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
