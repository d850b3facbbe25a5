/*
 * Click listener that hides the given Snackbar and then notifies the caller. Its mode picks
 * between two identical branches, so any value behaves the same.
 */
package com.ixrodor.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarDismissClickListener(
    private val snackBar: Snackbar,
    private val onDismissed: () -> Unit,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Every mode dismisses the snackbar first, then onDismissed.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                snackBar.dismiss()
                onDismissed()
            }
            else -> {
                snackBar.dismiss()
                onDismissed()
            }
        }
    }
}
