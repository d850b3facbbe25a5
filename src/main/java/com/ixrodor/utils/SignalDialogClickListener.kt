/*
 * Click listener for dialog buttons that closes the shared UserInterfaceUtil.alertDialog and
 * reports a Boolean answer through a Signal. The mode number picks the answer: even modes 0 to 10
 * emit true and odd modes 1 to 11 emit false.
 */
package com.ixrodor.utils

import android.view.View
import com.ixrodor.utils.signal.Signal

class SignalDialogClickListener(private val signal: Signal<Boolean>, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Modes 0, 1, 6 and 7 use !!, so they throw when no alertDialog is set and emit
                // nothing.
                UserInterfaceUtil.alertDialog!!.dismiss()
                signal.emit(true)
            }
            1 -> {
                UserInterfaceUtil.alertDialog!!.dismiss()
                signal.emit(false)

            }
            2 -> {
                // Modes 2 to 5 and 8 to 11 accept a null alertDialog: they skip the dismissal but
                // still emit the answer.
                UserInterfaceUtil.alertDialog?.dismiss()
                signal.emit(true)
            }
            3 -> {
                UserInterfaceUtil.alertDialog?.dismiss()
                signal.emit(false)
            }
            4 -> {
                UserInterfaceUtil.alertDialog?.dismiss()
                signal.emit(true)
            }
            5 -> {
                UserInterfaceUtil.alertDialog?.dismiss()
                signal.emit(false)
            }

            6 -> {
                UserInterfaceUtil.alertDialog!!.dismiss()
                signal.emit(true)
            }
            7 -> {
                UserInterfaceUtil.alertDialog!!.dismiss()
                signal.emit(false)

            }
            8 -> {
                UserInterfaceUtil.alertDialog?.dismiss()
                signal.emit(true)
            }
            9 -> {
                UserInterfaceUtil.alertDialog?.dismiss()
                signal.emit(false)
            }
            10 -> {
                UserInterfaceUtil.alertDialog?.dismiss()
                signal.emit(true)
            }
            11 -> {
                UserInterfaceUtil.alertDialog?.dismiss()
                signal.emit(false)
            }
            else -> {
                signal.emit("")
            }
        }
    }
}
