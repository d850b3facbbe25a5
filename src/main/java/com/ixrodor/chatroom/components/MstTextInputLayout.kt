package com.ixrodor.chatroom.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.chatroom.extensions.getColorX
import com.ixrodor.nepal.R

/**
 * View extension of regular TextInputLayout to allow for customised error setting.
 */
@StabilityInferred(parameters = 0)
class MstTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    /**
     * This runs for each attached EditText, so any edit there clears a shown error.
     */
    init {
        //initiate listening for text changes during editing
        //it will clear the error
        addOnEditTextAttachedListener { textInputLayout ->
            textInputLayout.editText?.addTextChangedListener(ErrorClearingTextWatcher(this))
        }
    }

    //Error setter
    //any non-empty input string will generate an error
    //a null or empty string will clear the existing error
    override fun setError(errorText: CharSequence?) {
        // The base class shows or clears the error first, and the padding and stroke below adjust
        // it.
        super.setError(errorText)

        //set error parameters accordingly
        if (!errorText.isNullOrEmpty()) {
            // This takes the second child only, and it is null with fewer children. Padding values
            // are pixels.
            val child = (this.getChildAt(1))
            child?.setPadding(0, 16, 0, 8)
            setBoxStrokeErrorColor(ColorStateList.valueOf(context.getColorX(R.color.danger)))
        }
        if (errorText.isNullOrEmpty()) {
            // Clearing also turns error off, which drops the space kept for error text.
            isErrorEnabled = false
        }
    }
}
