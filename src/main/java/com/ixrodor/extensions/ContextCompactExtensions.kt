/*
 * Looks up string and string-array resources, either in the device configuration or in a chosen
 * language, and turns a callback-based check into a suspend call. When BaseActivity.useAppLanguage
 * is set, lookups go through createLocalizedContext with getAppLanguage. An explicit Locale
 * instead builds a context from a copied Configuration. A null context gives an empty string or
 * array instead of throwing. getEmbedToken suspends until SuspiciousUtil reports back.
 */
package com.ixrodor.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.components.createLocalizedContext
import com.ixrodor.components.getAppLanguage
import com.ixrodor.components.ivyMathJax.SuspiciousUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNull

import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

fun getStringForLocale(context: Context?, resId: Int, locale: Locale? = null): String {
    if (context.isNotNull()) {
        if (locale.isNull()) {
            var resourceContext = context
            if (BaseActivity.useAppLanguage)
                // In this branch locale is null, so the elvis always falls back to getAppLanguage.
                resourceContext = resourceContext.createLocalizedContext(locale?.language ?: resourceContext!!.getAppLanguage())
            return resourceContext!!.getString(resId)
        } else {
            val res = context?.resources
            // The configuration is copied so that setting the locale and layout direction does not
            // change the context's own resources.
            val configuration = res?.configuration?.let { Configuration(it) }
            configuration?.setLocale(locale)
            configuration?.setLayoutDirection(locale)

            var localizedContext: Context? = null
            if (configuration.isNotNull() && context != null) {
                localizedContext = context.createConfigurationContext(configuration!!)
            }
            return ContextWrapper(localizedContext).getString(resId)
        }
    }
    return ""
}

fun getStringWithArgs(context: Context?, resId: Int, vararg args: Any?): String {
    // Callers hand the arguments as one array (arrayOf(start, end)) as often as one by one (as Context?.getStringWithArgs reads them).
    val args = if (args.size == 1 && args[0] is Array<*>) args[0] as Array<out Any?> else args
    if (context.isNotNull()) {
        // When the app language is used, a new localized context is built on every call.
        if (BaseActivity.useAppLanguage) {
            return context!!.createLocalizedContext(context.getAppLanguage())
                .resources.getString(resId, *args)
        } else {
            return context?.resources!!.getString(resId, *args)
        }
    }
    return ""
}

suspend fun getEmbedToken(activity: BaseActivity, body: String?): String {
    // The coroutine stays suspended until the SuspiciousUtil callback resumes it, and a null or
    // empty result resumes with an empty string. suspendCoroutine allows only one resume, so the
    // callback must fire exactly once.
    return suspendCoroutine { continuation ->
        SuspiciousUtil.handleSuspiciousCase(
            body ?: "",
            activity,
            (activity.findViewById(R.id.clMain) as CoordinatorLayout?))
        { suspiciousData: String? ->
            continuation.resume(
                if (suspiciousData.isNotNullOrEmpty())
                    suspiciousData.toString()
                else
                    ""
            )
        }
    }
}

/**
 * Uses the app language only when BaseActivity.useAppLanguage is set. A null context gives an empty array.
 */
fun getStringArrayForLocale(arrayResId: Int, context: Context?): Array<out String?> {
    var resourceContext = context
    resourceContext?.let {
        if (BaseActivity.useAppLanguage) {
            resourceContext = (resourceContext as Context).createLocalizedContext((resourceContext as Context).getAppLanguage())
        }

        return resourceContext!!.resources.getStringArray(arrayResId)
    }
    return arrayOf()
}
