package com.ixrodor.components

import android.view.View

class MstDownloadDialogClickListener(private val dialog: MstDownloadDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.progressListener.invoke(false)
                dialog.Ir(false, false)
            }

            1 -> {
                dialog.Ir(false, false)
                dialog.progressListener.invoke(true)
            }

            else -> {
                dialog.Ir(false, false)
            }
        }
    }

}
