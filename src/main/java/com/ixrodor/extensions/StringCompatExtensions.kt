package com.ixrodor.extensions

import android.content.Context

import java.util.Locale

// The app reads its strings through getStringForLocale, getStringWithArgs and
// getStringArrayForLocale (ContextCompactExtensions.kt), under the names below.

/** Format arguments handed over as one array are the arguments themselves. */
private fun formatArgs(args: Array<out Any?>): Array<out Any?> =
    if (args.size == 1 && args[0] is Array<*>) args[0] as Array<out Any?> else args

@JvmName("getStringCompatExt")
fun Context?.getStringCompat(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("getCompactStringExt")
fun Context?.getCompactString(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("getCompatStringExt")
fun Context?.getCompatString(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("getContextStringExt")
fun Context?.getContextString(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("getLocalisedStringExt")
fun Context?.getLocalisedString(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("getLocalizedStringExt")
fun Context?.getLocalizedString(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("getResourceStringExt")
fun Context?.getResourceString(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("getStringByLocaleExt")
fun Context?.getStringByLocale(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("getStringResExt")
fun Context?.getStringRes(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("getStringResourceExt")
fun Context?.getStringResource(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("localizedStringExt")
fun Context?.localizedString(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("mstStringExt")
fun Context?.mstString(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("stringExt")
fun Context?.string(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("contextStringExt")
fun Context?.contextString(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

fun getStringCompat(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

fun getCompactString(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

fun getContextString(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

fun getCorrectStringByConfiguration(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

fun getLocalString(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

fun getLocalizedString(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

fun getStringById(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

fun getStringRes(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

fun getStringResource(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

fun resolveString(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

fun stringContext(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

fun contextString(context: Context?, resId: Int, locale: Locale? = null): String =
    getStringForLocale(context, resId, locale)

@JvmName("formatStringCompatExt")
fun Context?.formatStringCompat(resId: Int, vararg args: Any?): String =
    getStringWithArgs(this, resId, *formatArgs(args))

@JvmName("getCompactFormattedStringExt")
fun Context?.getCompactFormattedString(resId: Int, vararg args: Any?): String =
    getStringWithArgs(this, resId, *formatArgs(args))

@JvmName("getCompatFormattedStringExt")
fun Context?.getCompatFormattedString(resId: Int, vararg args: Any?): String =
    getStringWithArgs(this, resId, *formatArgs(args))

@JvmName("getContextStringFormattedExt")
fun Context?.getContextStringFormatted(resId: Int, vararg args: Any?): String =
    getStringWithArgs(this, resId, *formatArgs(args))

@JvmName("getFormattedStringExt")
fun Context?.getFormattedString(resId: Int, vararg args: Any?): String =
    getStringWithArgs(this, resId, *formatArgs(args))

@JvmName("getFormattedStringCompatExt")
fun Context?.getFormattedStringCompat(resId: Int, vararg args: Any?): String =
    getStringWithArgs(this, resId, *formatArgs(args))

@JvmName("getFormattedStringResourceExt")
fun Context?.getFormattedStringResource(resId: Int, vararg args: Any?): String =
    getStringWithArgs(this, resId, *formatArgs(args))

@JvmName("getLocalisedFormattedStringExt")
fun Context?.getLocalisedFormattedString(resId: Int, vararg args: Any?): String =
    getStringWithArgs(this, resId, *formatArgs(args))

fun getFormattedString(context: Context?, resId: Int, vararg args: Any?): String =
    getStringWithArgs(context, resId, *formatArgs(args))

fun getFormattedStringCompat(context: Context?, resId: Int, vararg args: Any?): String =
    getStringWithArgs(context, resId, *formatArgs(args))

fun getLocalizedFormattedString(context: Context?, resId: Int, vararg args: Any?): String =
    getStringWithArgs(context, resId, *formatArgs(args))

fun getString(context: Context?, resId: Int, vararg args: Any?): String =
    getStringWithArgs(context, resId, *formatArgs(args))

fun getStringArrayCompat(arrayResId: Int, context: Context?): Array<out String?> =
    getStringArrayForLocale(arrayResId, context)

fun getLocalizedStringArray(arrayResId: Int, context: Context?): Array<out String?> =
    getStringArrayForLocale(arrayResId, context)

fun Int.getArrayList(context: Context?): ArrayList<String?> =
    ArrayList(getStringArrayForLocale(this, context).toList())

// Called on a context: context.getStringForLocale(resId[, locale]) and
// context.getStringWithArgs(resId, args...).

@JvmName("getStringForLocaleExt")
fun Context?.getStringForLocale(resId: Int, locale: Locale? = null): String =
    getStringForLocale(this, resId, locale)

@JvmName("getStringWithArgsExt")
fun Context?.getStringWithArgs(resId: Int, vararg args: Any?): String =
    getStringWithArgs(this, resId, *formatArgs(args))
