/*
 * A TextInputLayout that registers a TextInputAttachListener when created and restyles itself for
 * errors: a non-empty error pads the second child and uses the danger color for the box stroke,
 * while a null or empty error turns error display off.
 */
package com.ixrodor.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.chatroom.components.TextInputAttachListener
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor

class MstTextInputLayout(context: Context, attributeSet: AttributeSet?) :
    TextInputLayout(context, attributeSet) {

    init {
        addOnEditTextAttachedListener(TextInputAttachListener(1, this))
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        val isError = !errorText.isNullOrEmpty()
        if (isError) {
            // The padding values are raw pixels, and the safe call skips the step when there is no
            // second child.
            getChildAt(1)?.setPadding(0, 16, 0, 8)
            boxStrokeErrorColor =
                ColorStateList.valueOf(context.resolveColor(R.color.danger))
        }
        // Turning error display off after clearing also drops the space kept for the error line.
        if (!isError) {
            isErrorEnabled = isError
        }
    }
}
