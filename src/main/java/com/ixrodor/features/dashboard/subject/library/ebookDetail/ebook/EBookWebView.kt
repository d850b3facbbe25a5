/*
 * Compose wrappers that host the ebook reader's web view component. EbookWebViewComponent builds
 * one component per ebook detail and remembers it. EBookWebView places a given component at full
 * size. ebookCompose builds the component through EbookWebViewFactory when the host activity has
 * the clMain layout, and a plain component otherwise. It hands the component to the ebookCompose
 * overload that takes one, and returns a callback that moves the dashboard's bottom margin on
 * entering or leaving full screen.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncBookmarkPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncLastPageAccessedPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncNotePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerPagePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref

/** The reader's page layout (ebookCompose's viewMode). */
enum class ViewModes

/** The kind of audio the ebook player plays (ebookCompose's eBookPlayerVisibility). */
enum class AudioFileTypeEnum

/** The reader's web view for a book, set up with the component's settings. */
@Composable
fun EbookWebViewComponent(
    ebookDetail: EbookDetailPojo?,
    onAction: (EbookWebViewComponent.EbookAction) -> Any
): EbookWebViewComponent {
    // The composition's own context, which the component is built with.
    val context = LocalContext.current
    // Keyed on ebookDetail: the same component survives recompositions, and a new one, with
    // applySettings run once, is built only when the detail changes by equals.
    return remember(ebookDetail) { EbookWebViewComponent(context).apply { applySettings() } }
}

/** Shows the ebook web view component full size. */
@Composable
fun EBookWebView(
    component: EbookWebViewComponent,
    ebookDetail: EbookDetailPojo?,
    errMessage: String?,
    isBackgroundLoading: Boolean?,
    hasWindowFocus: Boolean?,
    playAudioForWordData: String?,
    onSearchWord: (String) -> Unit,
    onRemarksOpen: (Pair<String?, String?>?) -> Unit,
    onAddRemarks: (Triple<String?, String?, String?>) -> Unit,
    onAssignmentOpen: () -> Unit,
    onLoaderShow: () -> Unit,
    onLoaderHide: () -> Unit,
    onSwipeReset: () -> Unit,
    bookmarkList: ArrayList<EbookSyncBookmarkPojo?>?,
    noteList: ArrayList<EbookSyncNotePojo?>?,
    freezePercentage: String?,
    assignmentElement: EbookAssignmentPojo?,
    passSubjectID: String?,
    isProctoEnabled: Boolean?,
    viewMode: MutableState<ViewModes>?,
    trustedUrl: String?,
    onNavigate: ((Boolean, Int) -> Unit)?,
    onKeyboardChange: ((Boolean) -> Unit)?,
    passSwipeID: ((String?) -> Unit)?,
    onProctoExit: (String) -> Unit,
    onJsonGet: ((Any?) -> Unit)?,
    localCompressionResult: String?,
    localMediaStorage: String?,
    eBookPlayerVisibility: MutableState<Pair<Boolean, AudioFileTypeEnum?>>?,
    ebookPagesThumbnailList: ArrayList<EbookViewerPagePojo?>?,
    bookmarkCreated: String?,
    noteCreated: String?,
    lastPageAccessedSynced: Boolean?,
    initialXP: Int?,
    onStudentAnswerWrittenCB: () -> Unit,
    showSplashscreen: Boolean?,
    handshake: () -> Unit,
    playedOnce: () -> Unit,
    addBookMark: Boolean?,
    offset: Int?,
    offsetUpdate: () -> Unit,
    onSendThumbnails: () -> Unit,
    isConnected: Boolean?,
    onAudioPlayerClose: () -> Unit,
    onProctorBackPressed: ((String?) -> Unit)?,
    onSendTeacherRemarks: () -> Unit,
    scribbleTeacherRemarks: String?,
    isViewingStudentAnswer: Boolean?,
    remarksUpdate: (String) -> Unit,
    isNotStudentMode: Boolean?,
    setShowLoader: ((Boolean) -> Unit)?,
    subHeading: String?,
    isScribbleLoaderDisplayed: Boolean?,
    resetResult: () -> Unit,
    triggerRedirect: Triple<String?, String?, String?>?,
    onNetworkTypeChange: (String) -> Unit,
    onPairMount: ((Pair<String, String>?) -> Unit)?,
    onAssignmentLinkOpen: ((String, String) -> Unit)?,
    showBookmarksGrid: ((Boolean, String?, String?) -> Unit)?,
    onPdfStateChange: ((Boolean?, String?) -> Unit)?,
    eBookWebView: ComposeView,
    lastOpenedScribbleId: String?
) {
    // AndroidView calls its factory only once, when it first enters composition, so the view shown
    // stays the first component passed in.
    AndroidView(factory = { component }, modifier = Modifier.fillMaxSize())
}

/**
 * The form EBookFragment calls: hosts ebookCompose with the fragment's detail, assignment and
 * callbacks, hands the web view component to onComponent, and returns the full-screen callback,
 * which adjusts the host activity's bottom margin.
 */
@Composable
fun ebookCompose(
    lastPageAccessed: EbookSyncLastPageAccessedPojo?,
    activity: FragmentActivity?,
    dashboardActivity: DashboardActivity?,
    teacherDashboardActivity: TeacherDashboardActivity?,
    context: Context,
    ebookDetail: EbookDetailPojo?,
    assignment: EbookAssignmentPojo?,
    cacheDisposable: CompositeDisposable?,
    onMessage: (String?) -> Unit,
    onImageOpen: (String) -> Unit,
    onComponent: (EbookWebViewComponent) -> Unit,
    onLinkOpen: (AssignmentsLinksPojo?) -> Unit,
    onAssignmentOpen: (String?) -> Unit,
    onPageRemarks: (Triple<String?, String?, String?>?) -> Unit,
    onTeacherRemarks: () -> Unit,
    allChapters: List<EbookChapterPojo>?,
    shouldLaunchViewer: Boolean
): (Boolean) -> Unit {
    // Only the activity that is non-null reacts. For example, inside DashboardActivity, opening
    // full screen calls updateBottomMargin(true) and closing it calls updateBottomMargin(false);
    // inside TeacherDashboardActivity, adjustBottomMargin does the same.
    val fullScreen: (Boolean) -> Unit = { fullScreen ->
        dashboardActivity?.updateBottomMargin(fullScreen)
        teacherDashboardActivity?.adjustBottomMargin(fullScreen)
    }
    // The book's page loaded by EbookWebViewFactory, with its clients and its bridge (window.Android) given the
    // reader's own callbacks: media in the full-screen player, the assignment's submit and page-remarks routes,
    // back as the reader's close (the table of contents opens no chapter: nothing says which); offline, the stored
    // book from EbookActionHandler.
    val component = remember(ebookDetail) {
        // Falls back to a plain component with its settings applied when there is no activity or
        // findViewById finds no clMain in it. Because this sits inside remember, the factory runs
        // once per ebook detail.
        activity?.let { host ->
            host.findViewById<CoordinatorLayout>(R.id.clMain)?.let { layout ->
                EbookWebViewFactory(
                    {}, ebookDetail, assignment, context, {}, dashboardActivity, teacherDashboardActivity,
                    Ref.BooleanRef(), HashMap(), EbookActionHandler(ebookDetail, context), null, onImageOpen, host, {},
                    { onAssignmentOpen(assignment?.assignmentId) }, layout, {}, Ref.BooleanRef(), onPageRemarks,
                    { onMessage(null) }, { fullScreen(true) }, { fullScreen(false) }
                )(context)
            }
        } ?: EbookWebViewComponent(context).apply { applySettings() }
    }
    // onComponent arrives as getAction and receives the component. onAssignmentOpen serves as
    // passSwipeID, onMessage as onProctorBackPressed, and onPageRemarks as onRemarksCancel.
    ebookCompose(
        ebookDetail = ebookDetail,
        navController = null,
        playAudioForWordData = null,
        component = component,
        getAction = onComponent,
        assignmentElement = assignment,
        passSwipeID = onAssignmentOpen,
        onProctorBackPressed = onMessage,
        onSendTeacherRemarks = onTeacherRemarks,
        onLinkOpen = onLinkOpen,
        onRemarksCancel = onPageRemarks
    )
    // The same margin logic the factory's full-screen callbacks use, so the caller and the web
    // view move the margin alike.
    return fullScreen
}
