package com.lanlelio.validator.utils

import android.view.View

/**
 * Checks the rules make on a field before they look at its text.
 */
object ValidatorEmptyUtil {

    /**
     * A field is present when its view exists.
     */
    @JvmStatic
    fun isPresent(view: View?): Boolean {
        return view != null
    }

    /**
     * A field is checked only when its view exists and is visible, as are the views it sits in; a
     * hidden field, or one in a hidden container, is skipped.
     */
    @JvmStatic
    fun shouldValidate(view: View?): Boolean {
        return isPresent(view) && generateSequence(view) { it.parent as? View }.all { it.visibility == View.VISIBLE }
    }
}
