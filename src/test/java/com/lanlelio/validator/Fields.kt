package com.lanlelio.validator

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Builds the form fields the rules read: a TextInputLayout holding a TextInputEditText, as in the
 * app's layouts. Material views need a Material theme.
 */
object Fields {

    fun themedContext(): Context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    fun editText(text: String, context: Context = themedContext()): TextInputEditText =
        TextInputEditText(context).apply { setText(text) }

    fun field(text: String, context: Context = themedContext()): TextInputLayout =
        TextInputLayout(context).apply { addView(editText(text, context)) }

    fun hiddenField(text: String): TextInputLayout =
        field(text).apply { visibility = View.GONE }

    val TextInputLayout.errorText: String?
        get() = error?.toString()
}
