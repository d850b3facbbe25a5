package com.ixrodor.utils

import android.view.View

/**
 * Members that only the subject part (features/dashboard/subject) calls, in the form its callers use.
 */

/** ViewUtil.show(view, visible): the subject screens' name for ViewUtil.setViewVisible. */
fun ViewUtil.Companion.show(view: View?, visible: Boolean) = ViewUtil.setViewVisible(view, visible)

/** ViewUtil.toggleVisibility(view, visible): the subject screens' name for ViewUtil.toggleView without fading. */
fun ViewUtil.Companion.toggleVisibility(view: View?, visible: Boolean) = ViewUtil.toggleView(view, visible)
