/*
 * Click listener that dismisses the shared UserInterfaceUtil.alertDialog; the !! throws if it is
 * null.
 */
package com.ixrodor.utils

import android.view.View

class DialogDismissClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        UserInterfaceUtil.alertDialog!!.dismiss()
    }
}
