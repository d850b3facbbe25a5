/*
 * Wires the two buttons of the dialog held in UserInterfaceUtil.dialog to a Signal. Each click
 * emits a value chosen by the action code. Codes 0 and 5 dismiss the dialog and emit true. Codes 1
 * and any other unlisted number dismiss it and emit false. Codes 2 and 3 do the same but skip
 * dismissal when no dialog is held.
 */
package com.ixrodor.ivy.utils

import android.view.View

import com.ixrodor.ivy.signal.Signal

class DialogButtonListener(private val signal: Signal<Any>, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action){
            0 -> {
                UserInterfaceUtil.dialog!!.dismiss()
                signal.emit(true)
            }
            1 -> {
                UserInterfaceUtil.dialog!!.dismiss()
                signal.emit(false)
            }
            2 -> {
                UserInterfaceUtil.dialog?.dismiss()
                signal.emit(true)
            }
            3 -> {
                UserInterfaceUtil.dialog?.dismiss()
                signal.emit(false)
            }
            // Action 4 leaves the dialog open and emits an empty string rather than a Boolean.
            4 -> {
                signal.emit("")
            }
            5 -> {
                UserInterfaceUtil.dialog!!.dismiss()
                signal.emit(true)
            }
            else -> {
                UserInterfaceUtil.dialog!!.dismiss()
                signal.emit(false)
            }
        }
    }
}
