/*
 * An edit text that turns paste into an event: choosing paste publishes the clipboard's first text
 * item on pasteSignal instead of inserting it.
 */
package com.ixrodor.components

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ixrodor.utils.signal.Signal

class MstEditText(context: Context, attrs: AttributeSet?) : androidx.appcompat.widget.AppCompatEditText(context, attrs) {

    val pasteSignal = Signal<String>()

    /**
     * Paste is consumed here and returns false, and an empty clipboard emits nothing. All other
     * menu items get the default handling.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
            clipboardManager?.primaryClip?.getItemAt(0)?.text?.let {
                pasteSignal.emit(it.toString())
            }
        } else
            return super.onTextContextMenuItem(id)
        return false
    }

}
