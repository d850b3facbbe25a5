/*
 * Emits on a signal chosen at construction when clicked. Kind 0 dismisses the current dialog and
 * emits true, and kind 1 dismisses it and emits false. Any other kind emits an empty string and
 * leaves the dialog open.
 */
package com.ixrodor.chatroom.utils

import android.view.View
import com.ixrodor.chatroom.signal.Signal

class SignalClickListener : View.OnClickListener {
    private lateinit var signal: Signal<*>
    private var kind: Int = 0

    constructor(
        signal: Signal<*>,
        kind: Int,
    ) : super() {
        this.signal = signal
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                UserInterfaceUtil.currentDialog?.dismiss()
                (signal as Signal<Boolean>).emit(true)
            }
            1 -> {
                UserInterfaceUtil.currentDialog?.dismiss()
                (signal as Signal<Boolean>).emit(false)
            }
            else -> (signal as Signal<String>).emit("")
        }
    }
}
