/*
 * Acts as a hidden numeric input with no cursor, background or selection, and text drawn in
 * R.color.transparent. The caret is pinned to the end of the text, so digits can only be added or
 * removed at the tail.
 */
package com.ixrodor.utils.mstSingleOtp

import android.content.Context
import android.text.InputType
import androidx.appcompat.widget.AppCompatEditText
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor

class MstSingleOtpChildEditText(context: Context) : AppCompatEditText(context, null) {

    init {
        this.apply {
            isCursorVisible = false
            setTextColor(context.resolveColor(R.color.transparent))
            background = null
            inputType = InputType.TYPE_CLASS_NUMBER
            setSelectAllOnFocus(false)
            setTextIsSelectable(false)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        text?.let {
            if (selStart != it.length || selEnd != it.length) {
                // setSelection calls back into this method with the end position, and that call
                // then reaches super.
                setSelection(it.length, it.length)
                return
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }

}
