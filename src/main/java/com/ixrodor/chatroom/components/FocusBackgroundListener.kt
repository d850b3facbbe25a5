/*
 * Recolors the owning layout when its edit text changes focus: the input background color when
 * unfocused or when focused with no error shown, and white when focused while an error is shown.
 */
package com.ixrodor.chatroom.components

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.chatroom.extensions.getColorX
import com.ixrodor.nepal.R

class FocusBackgroundListener(
    val textInputLayout: TextInputLayout,
    val owner: MstTextInputLayout
): View.OnFocusChangeListener{
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            owner.setBackgroundColor(owner.context.getColorX(R.color.input_edittext_background))
        } else {
            if (textInputLayout.error.isNullOrEmpty()) {
                owner.setBackgroundColor(owner.context.getColorX(R.color.input_edittext_background))
            } else {
                owner.setBackgroundColor(owner.context.getColorX(R.color.white))
            }
        }
    }
}
