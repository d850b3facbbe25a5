package com.ixrodor.chatroom.components

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixrodor.extensions.getStringForLocale
import java.util.Locale

object ComponentTextUtil {
    /** The string in the given locale (the app's when null) as the view's text. */
    fun setLocalizedText(fragment: Fragment, stringId: Int, locale: Locale?, view: TextView) {
        view.text = fragment.requireContext().getStringForLocale(stringId, locale)
    }
}
