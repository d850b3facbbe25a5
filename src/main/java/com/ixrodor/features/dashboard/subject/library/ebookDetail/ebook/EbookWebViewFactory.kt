/*
 * Builds, on each call, an EbookWebViewComponent that fills its parent, attaches the page's
 * clients and its window.Android bridge, and starts loading the ebook page. The caller's configure
 * block runs first. Handlers are then built from the constructor's callbacks, and a URL is put
 * together from the stored session tokens and either the book's ids or the assignment's fields.
 * The network state, read once, picks between that URL and the base offline page. loadedFlag and
 * bookmarkChanged are Ref.BooleanRef objects handed to the handlers by reference, so any write to
 * them is visible to the caller.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.components.EbookWebViewComponent.EbookWebChromeClient
import com.ixrodor.components.EbookWebViewComponent.EbookWebViewClient
import com.ixrodor.components.EbookWebViewInterface
import com.ixrodor.components.MstLanguage
import com.ixrodor.components.getLanguageCode
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.formatLogMessage
import java.util.Locale
import kotlin.jvm.internal.Ref
import timber.log.Timber

/** Factory lambda that builds and configures the EbookWebViewComponent */
internal class EbookWebViewFactory(
    private val configure: (EbookWebViewComponent) -> Unit,
    private val ebookDetail: EbookDetailPojo?,
    private val assignment: EbookAssignmentPojo?,
    private val context: Context,
    private val onSuccess: (EbookChapterPojo?) -> Unit,
    private val dashboardActivity: DashboardActivity?,
    private val teacherDashboardActivity: TeacherDashboardActivity?,
    private val loadedFlag: Ref.BooleanRef,
    private val params: HashMap<String, Any?>,
    private val onPageLoaded: (EbookWebViewComponent.EbookAction) -> Any?,
    private val chapter: EbookChapterPojo?,
    private val onChapterChange: (String) -> Unit,
    private val activity: FragmentActivity,
    private val onBookmark: (Pair<String, String>?) -> Unit,
    private val onDismiss: () -> Unit,
    private val snackBarLayout: CoordinatorLayout,
    private val onRetry: () -> Unit,
    private val bookmarkChanged: Ref.BooleanRef,
    private val onNoteChanged: (Triple<String, String, String>) -> Unit,
    private val onScribble: () -> Unit,
    private val onClose: () -> Unit,
    private val onReload: () -> Unit
) : (Context) -> EbookWebViewComponent {

    override fun invoke(viewContext: Context): EbookWebViewComponent {
        // configure runs before the settings and clients below, so any client or layout params it
        // sets on the view are replaced by the later assignments.
        val webView = EbookWebViewComponent(viewContext).apply { configure(this) }
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Both are null when ebookDetail is null, and string concatenation then writes the text
        // "null", e.g. "&bookId=null". This only reaches the loaded URL when there is no
        // assignment.
        val bId = ebookDetail?.bookId
        val subjectId = ebookDetail?.aPolloSubjectId

        // The page's ready handlers: online, the page's messages are forwarded to window.Android (its
        // ready flag has no use here); offline, the stored book is pushed to the page.
        val navHandler = EbookViewerContentLoader(
            context, webView, {},
            dashboardActivity, teacherDashboardActivity
        )

        // Passed to the web view client next to navHandler. It shares loadedFlag and params with
        // the caller.
        val bookmarkHandler = EbookViewerLaunchAction(
            loadedFlag, params, onPageLoaded, context,
            ebookDetail, webView
        )

        // The page's bridge (window.Android); onSuccess is its chapter selection.
        val viewerCallbacks = EbookWebActionHandler(
            ebookDetail, chapter, webView,
            onChapterChange, activity, onBookmark, onDismiss,
            snackBarLayout, context, onRetry, bookmarkChanged,
            onNoteChanged, onSuccess, onScribble, onClose, onReload
        )

        // Build ebook URL
        val token = PreferenceUtil.getString(webView.context, "TOKEN")
        val refreshToken = PreferenceUtil.getString(webView.context, "REFRESH_TOKEN")
        var ebookUrl = "https://ebook.example/?token=" + token +
                "&refreshToken=" + refreshToken +
                "&bookId=" + bId +
                "&subjectId=" + subjectId +
                "&env=" + EbookWebViewComponent.getFlavorName(false) +
                "&isMobile=true&isAndroid=true"

        // Use the assignment URL instead if an assignment exists
        assignment?.let { assignmentPojo ->
            val role = if (UserUtil.isStudentProfileReady) "student" else "teacher"
            val assignmentId = assignmentPojo.assignmentId
            // A null assignment subject id is sent as "&subjectId=0".
            val assignmentSubjectId = assignmentPojo.subjectId ?: 0
            // Replaces the whole book URL, so bookId and isAndroid are not sent for assignments.
            // The optional parameters below are appended to this string.
            ebookUrl = "https://ebook.example/ebook-assignment/?role=$role&assignmentId=$assignmentId" +
                    "&subjectId=$assignmentSubjectId&isMobile=true" +
                    "&token=$token&refreshToken=$refreshToken&env=${EbookWebViewComponent.getFlavorName(false)}"
        }

        // Append student information if assignment has user ID
        assignment?.userId?.let { studentId ->
            ebookUrl += "&studentId=$studentId"
        }

        // Append assignment status if available
        assignment?.isClosedAssignment?.let { isClosed ->
            ebookUrl += "&isClosed=$isClosed"
        }

        // Append submission status if available
        assignment?.isSubmitted?.let { isSubmitted ->
            ebookUrl += "&isSubmitted=$isSubmitted"
        }

        // Append the source parameter only for English language
        val currentLanguageCode = webView.context.getLanguageCode()

        // Only the English code is lowercased, so the current code must already be lowercase to
        // match.
        if (MstLanguage.English.pojo.languageCode.lowercase(Locale.ROOT) == currentLanguageCode) ebookUrl += "&src=MST"

        // Checked once, when the view is built. A later change in connectivity does not switch the
        // loaded page.
        val isOnline = NetworkUtil.isNetworkAvailable(webView.context)
        webView.applySettings()
        webView.webChromeClient = EbookWebChromeClient()
        // The first BooleanRef is new on each call and is not shared with the caller. The
        // user-agent ref starts empty, and a null book id becomes "".
        webView.webViewClient = EbookWebViewClient(
            Ref.BooleanRef(),
            isOnline,
            navHandler,
            bookmarkHandler,
            webView,
            userAgent = Ref.ObjectRef<String>().apply { element = "" },
            bookId = bId.orEmpty()
        )

        // Objects added this way are only visible to pages loaded afterwards, so the bridge must
        // be added before loadUrl. The name "Android" is what the page reaches as window.Android.
        webView.addJavascriptInterface(
            EbookWebViewInterface(webView, viewerCallbacks),
            "Android"
        )

        // The query string carries the session tokens, so it is left out of the log
        Timber.d("Ebook Url -> ${ebookUrl.substringBefore('?')}".formatLogMessage())
        // Offline: load the base ebook page instead
        webView.loadUrl(
            if (isOnline) ebookUrl
            else "https://ebook.example/?env=" + EbookWebViewComponent.getFlavorName(false)
        )

        // The view is returned already loading, and the caller is left to attach it.
        return webView
    }
}
