package com.ixrodor.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Moves the focus on from current to next once current holds a full group of characters, and back
 * to previous when current is emptied.
 */
fun createTextWatcher(current: EditText?, next: EditText?, previous: EditText?, groupLength: Int = 4): TextWatcher =
    object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (current?.hasFocus() == false) return
            when (s?.length ?: 0) {
                groupLength -> next?.requestFocus()
                0 -> previous?.requestFocus()
            }
        }
    }
