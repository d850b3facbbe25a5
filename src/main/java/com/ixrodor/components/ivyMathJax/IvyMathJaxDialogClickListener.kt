/*
 * Handles a click in IvyMathJaxDialog: position 0 runs the optional "stop" action from dataMap,
 * and any other position dismisses the dialog.
 */
package com.ixrodor.components.ivyMathJax

import android.view.View

class IvyMathJaxDialogClickListener(
    private val dialog: IvyMathJaxDialog, private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                (dialog.dataMap["stop"] as (() -> Unit)?)?.invoke()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
