/*
 * Context helpers that read strings and colors from resources, and return an empty string or a
 * transparent color value when the receiver is null. The locale-aware getStringX builds a context
 * for a chosen locale and reads the string through it. The context-first overload only delegates
 * to it.
 */
package com.ixrodor.chatroom.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources

import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

import com.ixrodor.chatroom.components.MstLanguage
import com.ixrodor.chatroom.utils.PreferenceUtil
import com.ixrodor.chatroom.utils.isNotNull
import com.ixrodor.chatroom.utils.isNull

import java.util.Locale

@Keep
fun Context?.getStringX(
    id: Int,
    locale: Locale? = null
): String {
    return if (isNotNull()) {
        // With no locale, the language comes from the LANGUAGE preference, or from a default if
        // that is empty. This path also writes the new locale into the receiver's own resources
        // through updateConfiguration, so later lookups on that context see it too.
        if (isNull(locale)) {
            var language = locale?.language

            if (language == null) {
                language = PreferenceUtil.getString(
                    context = this!!,
                    key = "LANGUAGE"
                )

                /*If language is empty even after retrieving it from preferences then fall back to
                  the default language of the build flavor
                 */
                if (language.isEmpty()) {
                    // The literal does not contain indo, so this always picks English.
                    language = (if ("nepalProduction".contains("indo")) {
                        MstLanguage.Indonesia
                    } else {
                        MstLanguage.English
                    }).pojo.languageCode.lowercase()
                }
            }

            val resources: Resources? = this?.resources
            var config: Configuration? = resources?.configuration
            val localeChanged = Locale(language)
            config?.setLocale(localeChanged)
            config?.setLayoutDirection(localeChanged)
            resources?.updateConfiguration(config, resources.displayMetrics)

            val localContext = if (config.isNotNull()) this?.createConfigurationContext(config!!) else null
            ContextWrapper(localContext).getString(id)
        } else {
            // With an explicit locale, the code works on a copy of the configuration, so the
            // receiver's own resources are left unchanged.
            var config: Configuration? = this?.resources?.configuration?.let { Configuration(it) }
            config?.setLocale(locale)
            config?.setLayoutDirection(locale)

            val localContext = if (config.isNotNull()) this?.createConfigurationContext(config!!) else null
            ContextWrapper(localContext).getString(id)
        }
    } else {
        ""
    }
}

/**
 * Formats with the receiver's current resources, spreading formatArgs into the string's
 * placeholders.
 */
@Keep
fun Context?.getStringX(
    @StringRes id: Int,
    formatArgs: Array<Any>,
    locale: Locale? = null
): String {
    return if (isNotNull()) {
        return this!!.resources.getString(id, *formatArgs)
    } else {
        ""
    }
}

/**
 * Returns the resolved color, or Compose's Transparent value converted to Int when there is no
 * context.
 */
@Keep
fun Context?.getColorX(
    id: Int
): Int {
    return if (isNotNull()) {
        return ContextCompat.getColor(this!!, id)
    } else {
        Color.Transparent.value.toInt()
    }
}

/**
 * The same lookup called with the context as first argument.
 */
@JvmName("getStringXOf")
fun getStringX(context: Context?, @StringRes id: Int, locale: Locale? = null): String =
    context.getStringX(id, locale)
