/*
 * Writes any value to Logcat through android.util.Log, turning it into text with toString() and
 * using the caller's tag, or "MST" when the tag is null. Most names log at debug level; logError,
 * its extension and loge log at error, and logInfo logs at info. formatLogMessage logs nothing: it
 * passes each space-separated word containing @ through maskEmail, keeps the other words unchanged
 * and returns "" for null.
 */
package com.ixrodor.utils

import android.util.Log

// Logcat helpers: the message is any value, the tag defaults to "MST".

private const val DEFAULT_TAG = "MST"

/**
 * A null message logs the text "null", since toString() on a null Any? returns that rather than
 * throwing.
 */
fun logDebug(message: Any?, tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, message.toString())
}

/**
 * The JvmName keeps this extension from clashing on the JVM with logDebug(message, tag), since
 * both take an Object and a String.
 */
@JvmName("logDebugExt")
fun Any?.logDebug(tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, this.toString())
}

fun logError(message: Any?, tag: String? = null) {
    Log.e(tag ?: DEFAULT_TAG, message.toString())
}

@JvmName("logErrorExt")
fun Any?.logError(tag: String? = null) {
    Log.e(tag ?: DEFAULT_TAG, this.toString())
}

fun Any?.loge(tag: String? = null) = logError(this, tag)

fun Any?.logd(tag: String? = null) = logDebug(this, tag)

fun logEvent(event: Any?, tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, event.toString())
}

@JvmName("logEventExt")
fun Any?.logEvent(tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, this.toString())
}

fun logInfo(message: Any?, tag: String? = null) {
    Log.i(tag ?: DEFAULT_TAG, message.toString())
}

fun logItem(message: Any?, tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, message.toString())
}

fun logMessage(message: Any?, tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, message.toString())
}

@JvmName("logMessageExt")
fun Any?.logMessage(tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, this.toString())
}

fun logResponse(message: Any?, tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, message.toString())
}

fun logValue(message: Any?, tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, message.toString())
}

@JvmName("logDataExt")
fun Any?.logData(tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, this.toString())
}

fun mstLog(message: Any?, tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, message.toString())
}

fun printLog(message: Any?, tag: String? = null) {
    Log.d(tag ?: DEFAULT_TAG, message.toString())
}

/** A log line with any e-mail address in it masked. */
fun String?.formatLogMessage(): String =
    this?.split(" ")?.joinToString(" ") { if (it.contains("@")) it.maskEmail() else it } ?: ""
