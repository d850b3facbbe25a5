/*
 * Routes download dialog buttons: action 0 reports false to progressListener then dismisses, 1
 * dismisses then reports true, and any other only dismisses.
 */
package com.ixrodor.components

import android.view.View

class MstDownloadDialogClickListener(private val dialog: MstDownloadDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.progressListener.invoke(false)
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
                dialog.progressListener.invoke(true)
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

}
