/*
 * Shows a localized scribble-updated status snackbar on the given layout whenever it is invoked as
 * an (Any?) -> Unit callback.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.SnackBarUtil

class ScribbleUpdatedSnackBar(
    private val context: android.content.Context,
    private val layout: CoordinatorLayout,
) : (Any?) -> Unit {
    /**
     * The argument is ignored, so any value, including null, shows the same message.
     */
    override fun invoke(v: Any?) {
        val msg = getStringForLocale(context, R.string.scribbleUpdate)
        SnackBarUtil.showStatusSnackBar(layout, msg, false)
    }
}
