/*
 * Rejects any edit that would make the field longer than maxLength, setting an error on the given
 * layout and launching clearLayoutErrorLater for it; edits within the limit pass through.
 * Returning null keeps the edit as typed, while returning an empty string drops the whole edit.
 */
package com.ixrodor.components

import android.text.InputFilter
import android.text.Spanned
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CharacterLimitFilter(
    private val maxLength: Int,
    private val layout: MstTextInputLayout,
    private val errorMessage: String?
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The new length is the current text plus the inserted text minus the replaced range; for
        // example, 8 characters with 4 pasted over 2 selected gives 8 + 4 - 2 = 10, which is
        // rejected when maxLength is 9.
        return if (((dest?.length ?: 0) + (source?.length ?: 0) - (dend - dstart)) > maxLength) {
            // A null or empty errorMessage falls back to the resource text formatted with
            // maxLength.
            layout.error = if (errorMessage == null || errorMessage.isEmpty()) {
                getStringWithArgs(
                    layout.context,
                    R.string.you_can_input_character_only,
                    maxLength
                )
            } else {
                errorMessage
            }
            // The error is cleared again two seconds later, on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                clearLayoutErrorLater(layout)
            }
            ""
        } else {
            null
        }
    }
}
