/*
 * Waits two seconds in the calling coroutine, then clears the field's error.
 */
package com.ixrodor.components

import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.delay

suspend fun clearEditTextErrorLater(editText: TextInputEditText) {
    delay(2000)
    editText.error = null
}
