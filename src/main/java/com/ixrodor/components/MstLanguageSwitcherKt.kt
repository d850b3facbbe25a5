/*
 * Helpers for the language switcher. getCurrentLanguageCode gives the stored code, or the build's
 * default language code in lowercase when nothing is stored. createLocalizedContext applies a
 * locale to a context's resources and wraps a matching configuration context. The switcher uses
 * the first to compare and preselect, and the second to build the context it passes to its
 * callback.
 */
package com.ixrodor.components

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.isConfigurationPresent
import com.ixrodor.utils.isEmptyString
import com.ixrodor.utils.isIndonesiaBuild
import java.util.Locale

fun getCurrentLanguageCode(context: Context): String {
    val savedLanguage = PreferenceUtil.getString(context, "LANGUAGE")
    return if (savedLanguage.isEmptyString()) {
        // Indonesia builds default to Indonesia and all others to English.
        val defaultLanguage = if (isIndonesiaBuild()) {
            MstLanguage.Indonesia
        } else {
            MstLanguage.English
        }
        defaultLanguage.pojo.languageCode.lowercase()
    } else
        savedLanguage
}

/**
 * Safe calls skip each step when context is null.
 */
fun createLocalizedContext(context: Context?, languageCode: String): ContextWrapper {
    val resources: Resources? = context?.getResources()
    val configuration: Configuration? = resources?.configuration
    val locale = Locale(languageCode)
    configuration?.setLocale(locale)
    configuration?.setLayoutDirection(locale)
    // This writes the locale into the given context's own resources, not only into the returned
    // context.
    resources?.updateConfiguration(configuration, resources?.displayMetrics)
    // The wrapper's base is null when isConfigurationPresent rejects the configuration.
    return ContextWrapper(
        if (configuration.isConfigurationPresent())
            context?.createConfigurationContext(configuration!!)
        else null
    )
}
