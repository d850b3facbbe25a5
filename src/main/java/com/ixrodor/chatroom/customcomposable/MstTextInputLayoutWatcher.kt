/*
 * Implements TextWatcher for attaching to a text input; beforeTextChanged and afterTextChanged are
 * empty, so they react to no edits.
 */
package com.ixrodor.chatroom.customcomposable

import android.text.Editable
import android.text.TextWatcher

class MstTextInputLayoutWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        throw NullPointerException()
    }

    override fun afterTextChanged(s: Editable) {}
}
