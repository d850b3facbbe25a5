/*
 * Extends the Material TextInputLayout so that setting a non-empty error also pads its second
 * child view and colours the error stroke with the danger colour; null or empty errors only reach
 * the base method.
 */
package com.ixrodor.chatroom.customcomposable

import android.content.res.ColorStateList
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.chatroom.extensions.getColorX
import com.ixrodor.nepal.R

class MstTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        if (!errorText.isNullOrEmpty()) {
            getChildAt(1)?.setPadding(0, 16, 0, 8)
            setBoxStrokeErrorColor(ColorStateList.valueOf(context.getColorX(R.color.danger)))
        }
    }
}
