/*
 * Top-level text helpers for Android screens: trailing drawable icons drawn through ImageSpans
 * over padding spaces, a time-based URL query parameter, capitalizing, snake-case labels, a loose
 * URL pattern check, HTML-to-Spanned parsing, and number parsing and formatting. Most functions
 * after parseIntOrZero only forward to one of these, so a change in behavior belongs in the
 * function they forward to. Extension forms that share a JVM signature with a top-level function
 * taking String? carry @JvmName to avoid the clash.
 */
package com.ixrodor.utils

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import com.ixrodor.chatroom.utils.isNull
import java.util.Calendar

/**
 * Both icons end up after the text, each one covering a padding space. When startIcon is null, the
 * plain text is set even if endIcon is given.
 */
fun setTextWithIcons(
    context: Context,
    text: String,
    textView: TextView?,
    startIcon: Int?,
    endIcon: Int?
) {
    // The spans are indexed from the end, so these lengths fix where the icons land. For "Abc"
    // with both icons, the length is 10, and the spans cover index 5 and index 9. With only a
    // start icon, the length is 6, and the span covers index 5, the last space.
    val padding = if (endIcon.isNull()) "   " else "       "
    val paddedText = "$text$padding"
    val spannableString = SpannableStringBuilder(paddedText)

    when {
        startIcon.isNotNull() && endIcon.isNull() -> {
            val startIconSpan = ImageSpan(context, startIcon ?: 0)
            spannableString.setSpan(
                startIconSpan,
                paddedText.length - 1,
                paddedText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView?.text = spannableString
        }

        startIcon.isNotNull() && endIcon.isNotNull() -> {
            val startIconSpan = ImageSpan(context, startIcon ?: 0)
            spannableString.setSpan(
                startIconSpan,
                paddedText.length - 5,
                paddedText.length - 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val endIconSpan = ImageSpan(context, endIcon ?: 0)
            spannableString.setSpan(
                endIconSpan,
                paddedText.length - 1,
                paddedText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView?.text = spannableString
        }

        else -> {
            // The plain, unpadded text is set here, so no trailing spaces are left behind.
            textView?.text = text
        }
    }
}

fun addCacheBuster(url: String): String {
    // Each call gives a different URL, for example "a.png" becomes "a.png?mst=" followed by the
    // current epoch milliseconds.
    return url + "?mst=" + Calendar.getInstance().getTimeInMillis()
}

fun fillPlaceholders(text: String?, values: List<String>): String {
    // The values are logged before delegating to the String? extension.
    logMessage(values.toString(), "fill values")
    // The same rule as String?.fillPlaceholders in StringUtil.kt.
    return text.fillPlaceholders(values)
}

/**
 * The whole string is lowercased and then its first character uppercased, so "hELLO" becomes
 * "Hello". An empty string makes substring(0, 1) throw, which is caught and returns "".
 */
fun capitalize(str: String?): String {
    if (str == null) return ""
    return try {
        str?.lowercase()
            ?.substring(0, 1)
            ?.uppercase() + str?.lowercase()?.substring(1)
    } catch (e: Exception) {
        ""
    }
}

/**
 * rf is the number of decimal places, so (2, 3.14159) gives "3.14". String.format uses the default
 * locale, so the decimal separator can be a comma. A null value prints "null".
 */
fun formatDecimal(rf: Int, value: Double?): String {
    return "%.${rf}f".format(value)
}

@JvmName("formatSnakeCaseExt")
fun String?.formatSnakeCase(): String = formatSnakeCase(this)

/**
 * Underscores become spaces before capitalize lowercases the rest, so "LAST_NAME" becomes "Last
 * name".
 */
fun formatSnakeCase(str: String?): String {
    return try {
        capitalize(str?.replace("_", " "))
    } catch (e: Exception) {
        ""
    }
}

fun isValidUrl(url: String): Boolean {
    val pattern = "^((?i)https://)?((?i)www\\.)?[A-Za-z\\d_-]+\\.+[A-Za-z\\d./%&=?_:;-]+$".toRegex()
    // Spaces are removed first, so "goo gle.com" passes.
    return pattern.containsMatchIn(url.replace(" ", ""))
}

/**
 * Parses HTML content into a Spanned object.
 * If full HTML (with <body> tag) is provided, extracts only the body content.
 */
fun fromHtmlString(text: String?): Spanned {
    if (text.isNullOrEmpty()) return SpannableString.valueOf("")
    // When a delimiter is missing, both calls return the whole input, so fragments without a body
    // tag pass through unchanged. "<html><body><b>x</b></body></html>" becomes "<b>x</b>".
    val htmlText = text.substringAfter("<body>", text).substringBefore("</body>")
    // Legacy mode separates block elements such as paragraphs with blank lines.
    return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Strips away line breaks and paragraph tags from HTML text and parses it into a Spanned object.
 */
fun stripParagraphsToSpanned(text: String?): Spanned {
    // Only exact, lowercase "<p>" and "</p>" are removed, so "<P>" or "<p class=...>" still create
    // paragraph breaks.
    val cleanedText = text?.replace("\n", "")
        ?.replace("<p>", "")
        ?.replace("</p>", "")
    return fromHtmlString(cleanedText ?: "")
}




/**
 * Whole values drop ".0": 5.0 gives "5", 5.5 gives "5.5", and null gives "". toInt clamps large
 * values, so 3e10 differs from Int.MAX_VALUE and prints "3.0E10".
 */
fun formatNumber(number: Double?) = if (number.isNull()) "" else number?.toInt()!!.let {
    if (it.toDouble() != number!!) "$number" else "$it"
}

@JvmName("formatNumberOf")
fun Double?.formatNumber() = formatNumber(this)

/**
 * Whitespace such as " 12", decimals such as "12.5", and values beyond Int range such as
 * "99999999999" also give 0, because toIntOrNull returns null for them.
 */
fun parseIntOrZero(text: String?): Int {
    // Any other non-numeric text gives 0.
    return if (text.isNullOrEmpty()) 0 else text.toIntOrNull() ?: 0
}

// The screens call the helpers above under these names as well.

@JvmName("fromHtmlStringExt")
fun String?.fromHtmlString(): Spanned = fromHtmlString(this)

fun fromHtml(text: String?): Spanned = fromHtmlString(text)

fun parseHtml(text: String?): Spanned = fromHtmlString(text)

@JvmName("parseHtmlExt")
fun String?.parseHtml(): Spanned = fromHtmlString(this)

fun String?.toSpanned(): Spanned = fromHtmlString(this)

fun formatLabel(label: String?): Spanned = fromHtmlString(label)

@JvmName("stripParagraphsToSpannedExt")
fun String?.stripParagraphsToSpanned(): Spanned = stripParagraphsToSpanned(this)

/**
 * toIntOrZero, toIntValue, toIntSafe and toSafeInt all follow parseIntOrZero's rule.
 */
fun String?.toIntOrZero(): Int = parseIntOrZero(this)

fun String?.toIntValue(): Int = parseIntOrZero(this)

fun toIntSafe(text: String?): Int = parseIntOrZero(text)

fun toSafeInt(str: String?): Int = parseIntOrZero(str)

fun capitalizeFirstLetter(str: String?): String = capitalize(str)

fun String?.toCapitalized(): String = capitalize(this)

/**
 * These URL aliases take a non-null String, so Kotlin callers cannot pass null.
 */
fun isUrlCheck(url: String): Boolean = isValidUrl(url)

fun String.isUrlValid(): Boolean = isValidUrl(this)

fun String.isValidURL(): Boolean = isValidUrl(this)
