/*
 * Sets the owner layout's background colour when the input's focus changes. When focus is lost,
 * the same input background colour is used whether the text is empty or not. When focus is gained,
 * that colour is used if there is no error, and white is used while an error is showing.
 */
package com.ixrodor.components

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor

class TextInputFocusListener(
    private val inputLayout: TextInputLayout,
    private val owner: MstTextInputLayout,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            owner.setBackgroundColor(
                owner.context.resolveColor(
                    if (inputLayout.editText?.text?.length != 0) R.color.input_edittext_background else R.color.input_edittext_background
                )
            )
            return
        }
        owner.setBackgroundColor(
            if (inputLayout.error.isNullOrEmpty()) owner.context.resolveColor(
                R.color.input_edittext_background
            )
            else owner.context.resolveColor(R.color.white)
        )
    }
}
