package com.ixrodor.components

import android.content.Context
import android.content.ContextWrapper

/*
 * The names the callers use for the current language code and the localized context. Each one
 * gives what getCurrentLanguageCode and createLocalizedContext give.
 */

fun getCurrentLanguage(context: Context): String = getCurrentLanguageCode(context)

@JvmName("getCurrentLanguageOf")
fun Context.getCurrentLanguage(): String = getCurrentLanguageCode(this)

fun getLanguageCode(context: Context): String = getCurrentLanguageCode(context)

@JvmName("getLanguageCodeOf")
fun Context.getLanguageCode(): String = getCurrentLanguageCode(this)

fun getSelectedLanguage(context: Context): String = getCurrentLanguageCode(context)

@JvmName("getSelectedLanguageOf")
fun Context.getSelectedLanguage(): String = getCurrentLanguageCode(this)

fun getAppLanguage(context: Context): String = getCurrentLanguageCode(context)

@JvmName("getAppLanguageOf")
fun Context.getAppLanguage(): String = getCurrentLanguageCode(this)

fun Context.getLanguageContext(): String = getCurrentLanguageCode(this)

fun Context.getLanguageLocale(): String = getCurrentLanguageCode(this)

fun getLocale(context: Context): String = getCurrentLanguageCode(context)

fun getLocalizedContext(context: Context): String = getCurrentLanguageCode(context)

fun getSelectedLocale(context: Context): String = getCurrentLanguageCode(context)

@get:JvmName("languageLocaleOf")
val Context.languageLocale: String
    get() = getCurrentLanguageCode(this)

fun Context.languageOf(): String = getCurrentLanguageCode(this)

/**
 * Returns the current language code; it does not store anything.
 */
fun setLanguage(context: Context): String = getCurrentLanguageCode(context)

/**
 * Sets the current language on the context's own resources (see createLocalizedContext).
 */
fun applyLanguage(context: Context) {
    createLocalizedContext(context, getCurrentLanguageCode(context))
}

fun Context.wrapContextWithLanguage(languageCode: String): ContextWrapper =
    createLocalizedContext(this, languageCode)

@JvmName("createLocalizedContextOf")
fun Context?.createLocalizedContext(languageCode: String): ContextWrapper =
    createLocalizedContext(this, languageCode)

/** The current language code as a property of a context (the reset-password form's validator). */
@get:JvmName("currentLanguageOf")
val Context.currentLanguage: String get() = getCurrentLanguageCode(this)
