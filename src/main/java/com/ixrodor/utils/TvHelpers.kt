package com.ixrodor.utils

import android.app.Dialog
import android.view.View
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonPrimitive
import com.ixrodor.features.dashboard.subject.ivy.resource.helper.IvyResourcePojo
import com.ixrodor.ivy.components.IvyWebView
import com.ixrodor.utils.signal.Signal

/**
 * The dialog shown by the TV quiz screens: the same shared slot as the ivy UserInterfaceUtil, so
 * opening one dialog replaces the other.
 */
var UserInterfaceUtil.Companion.dialog: Dialog?
    get() = com.ixrodor.ivy.utils.UserInterfaceUtil.dialog
    set(value) {
        com.ixrodor.ivy.utils.UserInterfaceUtil.dialog = value
    }

/** Dismisses the shared dialog, if one is open. */
fun UserInterfaceUtil.Companion.dismissDialog() {
    dialog?.dismiss()
}

/** Dialog button listener: dismisses the shared dialog; action 0 emits true, any other false. */
class ClickSignalListener(private val signal: Signal<Boolean>, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        UserInterfaceUtil.dialog?.dismiss()
        signal.emit(action == 0)
    }
}

/** The string as plain Compose text, for the TV dialogs that take an AnnotatedString. */
fun String.toAnnotatedString(): AnnotatedString = AnnotatedString(this)

/** The current time as a UTC ISO string, in the form toUtcIsoString writes. */
fun InteractionDateTimeUtil.Companion.currentDateTime(): String =
    java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        .format(java.util.Date())

/** The full address a resource is downloaded or previewed from (a path resolves against the asset host). */
fun getCastedUrl(url: String?): String = url.resolveNepalAssetUrl()

/** The TV resource list's names for an ivy video resource's link, title and icon. */
val IvyResourcePojo.url: String? get() = additionalResourceUrl
val IvyResourcePojo.title: String? get() = additionalResourceTitle
val IvyResourcePojo.icon: String? get() = iconUrl?.let { resolveNepalAssetUrl(it) }

/**
 * The link to open in a viewer app instead of downloading: the url itself when it names no file
 * type (a web page or video link), else null (a file, which is downloaded).
 */
fun DownloadUtil.Companion.getViewableUrl(url: String?): String? =
    url?.takeIf { it.isNotBlank() && DownloadUtil.getMimeType(it).isNullOrEmpty() }

/**
 * The TV quiz page's form of [IvyWebView.setupView], as the ivy quiz page sets up a question: the
 * item's content (a JSON string, trimmed of its quotes by setupView) from the resourceKey folder,
 * without formulas. A tapped image goes to onImageClick, onLoaded runs when the page is drawn and
 * onHeightChanged gets its height in pixels. tapsAllowed, onElementTap, showAnswers, animate and
 * colors have no counterpart in setupView and are not used.
 */
fun IvyWebView.Companion.loadContent(
    ivyWebView: IvyWebView,
    htmlContent: JsonPrimitive?,
    resourceKey: String?,
    tapsAllowed: Boolean,
    onImageClick: (String) -> Unit,
    onElementTap: ((String) -> Unit)?,
    onLoaded: () -> Unit,
    showAnswers: Boolean,
    animate: Boolean,
    colors: List<String>?,
    onHeightChanged: (Int) -> Unit,
) = IvyWebView.setupView(
    ivyWebView,
    htmlContent?.toString(),
    resourceKey.orEmpty(),
    formulasOrNot = false,
    onOpenFullScreenDialog = onImageClick,
    onContentLoaded = onLoaded,
    onHeightReceived = onHeightChanged,
)
