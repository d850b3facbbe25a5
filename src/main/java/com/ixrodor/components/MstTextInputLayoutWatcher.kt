package com.ixrodor.components

import android.text.Editable
import android.text.TextWatcher

/**
 * Attached to the field of an MstTextInputLayout: once the user types again, a shown error is
 * cleared (setError(null) also collapses the error area).
 */
class MstTextInputLayoutWatcher(private val layout: MstTextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!layout.error.isNullOrEmpty()) layout.error = null
    }

    override fun afterTextChanged(s: Editable?) {}
}
