/*
 * Handles the join-class dialog's buttons, choosing close or submit from the action code given at
 * construction.
 */
package com.ixrodor.components

import android.view.View

class JoinClassClickListener(private val dialog: JoinClassDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 closes the dialog, any other action submits the entered code
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                // If binding or otpView is null, Kotlin's toString on null passes the text "null".
                dialog.onClassCodeEntered.invoke(
                    dialog.binding?.otpView?.otp.toString()
                )
            }
        }
    }
}
