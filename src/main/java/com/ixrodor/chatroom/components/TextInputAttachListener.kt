/*
 * When a TextInputLayout gets its edit text, installs a focus listener and a text watcher on that
 * edit text, taking the chatroom or the shared components implementations by type. layout must
 * really be the class that type selects, or the cast throws ClassCastException on attach. Nothing
 * is installed when getEditText() returns null.
 */
package com.ixrodor.chatroom.components

import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.components.MstTextInputLayoutWatcher
import com.ixrodor.components.TextInputFocusListener

class TextInputAttachListener(
    val type: Int, // 0 for the chatroom MstTextInputLayout, otherwise the components MstTextInputLayout
    val layout: TextInputLayout
) : TextInputLayout.OnEditTextAttachedListener {

    override fun onEditTextAttached(textInputLayout: TextInputLayout) {
        when (type) {
            0 -> (layout as MstTextInputLayout).apply {
                textInputLayout.getEditText()?.setOnFocusChangeListener(
                    FocusBackgroundListener(textInputLayout, this)
                )
                // setOnFocusChangeListener replaces any earlier listener, but
                // addTextChangedListener adds one, so attaching again stacks watchers.
                textInputLayout.getEditText()?.addTextChangedListener(
                    ErrorClearingTextWatcher(this)
                )
            }

            else -> (layout as com.ixrodor.components.MstTextInputLayout).apply {
                textInputLayout.getEditText()?.onFocusChangeListener =
                    TextInputFocusListener(textInputLayout, this)
                textInputLayout.getEditText()?.addTextChangedListener(
                    MstTextInputLayoutWatcher(this)
                )
            }
        }

    }
}
