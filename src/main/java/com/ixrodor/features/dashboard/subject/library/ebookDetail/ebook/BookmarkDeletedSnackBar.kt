/*
 * Shows the bookmarkDeleted status message on the given CoordinatorLayout each time it is called,
 * as a (String?) -> Unit callback.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.SnackBarUtil

internal class BookmarkDeletedSnackBar(
    private val context: Context,
    private val layout: CoordinatorLayout
) : (String?) -> Unit {
    /**
     * The string argument is never read, so every call shows the same text.
     */
    override fun invoke(p1: String?) {
        val message = context.getStringForLocale(R.string.bookmarkDeleted)
        SnackBarUtil.showStatusSnackBar(layout, message, false)
    }
}
