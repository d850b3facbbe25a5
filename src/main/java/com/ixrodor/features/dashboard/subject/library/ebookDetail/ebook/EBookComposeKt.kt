/*
 * Hosts the ebook reader screen: it passes reader state and callbacks to EBookWebView and owns the
 * two remarks bottom sheets. The web view reports remarks events through small handler objects
 * that change local Compose state. That state opens the read-only remarks sheet, starts the remark
 * fetch in an effect, or opens the teacher's confirm sheet. Null callbacks are swapped for no-op
 * objects before they reach the web view. Nothing is drawn, and no action handler is built, until
 * the ebook detail has a book id.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncBookmarkPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncNotePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerPagePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo

/**
 * Composable entry point for the reader. When component is null, a fallback component wired to
 * EbookActionHandler is created inside the box, and getAction is not run for it.
 */
@SuppressLint("SetJavaScriptEnabled")
@SuppressWarnings("InlinedApi")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ebookCompose(
    ebookDetail: EbookDetailPojo?,
    navController: NavController?,
    playAudioForWordData: String?,
    component: EbookWebViewComponent?,
    getAction: (EbookWebViewComponent) -> Unit,
    errMessage: String? = null,
    isBackgroundLoading: Boolean? = false,
    hasWindowFocus: Boolean? = true,
    bookmarkList: ArrayList<EbookSyncBookmarkPojo?>? = null,
    noteList: ArrayList<EbookSyncNotePojo?>? = null,
    freezePercentage: String? = null,
    localCompressionResult: String? = null,
    onSearchWord: ((String) -> Unit)? = null,
    assignmentElement: EbookAssignmentPojo? = null,
    passSwipeID: ((String?) -> Unit)? = null,
    passSubjectID: String? = "",
    isProctoEnabled: Boolean? = false,
    viewMode: MutableState<ViewModes>? = null,
    trustedUrl: String? = null,
    onNavigate: ((Boolean, Int) -> Unit)? = null,
    onKeyboardChange: ((Boolean) -> Unit)? = null,
    onProctoExit: ((String) -> Unit)? = null,
    onJsonGet: ((Any?) -> Unit)? = null,
    localMediaStorage: String? = null,
    eBookPlayerVisibility: MutableState<Pair<Boolean, AudioFileTypeEnum?>>? = null,
    ebookPagesThumbnailList: ArrayList<EbookViewerPagePojo?>? = null,
    bookmarkCreated: String? = null,
    noteCreated: String? = null,
    lastPageAccessedSynced: Boolean? = false,
    initialXP: Int? = 0,
    onStudentAnswerWrittenCB: (() -> Unit)? = null,
    showSplashscreen: Boolean? = false,
    handshake: (() -> Unit)? = null,
    playedOnce: (() -> Unit)? = null,
    addBookMark: Boolean? = true,
    offset: Int? = 0,
    offsetUpdate: (() -> Unit)? = null,
    onSendThumbnails: (() -> Unit)? = null,
    ebookRemotePageSwitch: ((Int?) -> Unit)? = null,
    isConnected: Boolean? = false,
    onAudioPlayerClose: (() -> Unit)? = null,
    onProctorBackPressed: ((String?) -> Unit)? = null,
    onSendTeacherRemarks: (() -> Unit)? = null,
    scribbleTeacherRemarks: String? = null,
    isViewingStudentAnswer: Boolean? = false,
    remarksUpdate: ((String) -> Unit)? = null,
    isNotStudentMode: Boolean? = false,
    setShowLoader: ((Boolean) -> Unit)? = null,
    subHeading: String? = "",
    isScribbleLoaderDisplayed: Boolean? = false,
    resetResult: (() -> Unit)? = null,
    triggerRedirect: Triple<String?, String?, String?>? = null,
    onNetworkTypeChange: ((String) -> Unit)? = null,
    onPairMount: ((Pair<String, String>?) -> Unit)? = null,
    onPairToAssignment: ((String, String) -> Unit)? = null,
    onAssignmentLinkOpen: ((String, String) -> Unit)? = null,
    showBookmarksGrid: ((Boolean, String?, String?) -> Unit)? = null,
    onPdfStateChange: ((Boolean?, String?) -> Unit)? = null,
    lastOpenedScribbleId: String? = null,
    onLinkOpen: ((AssignmentsLinksPojo) -> Unit)? = null,
    onRemarksCancel: ((Triple<String?, String?, String?>) -> Unit)? = null

) {

    // These values are read through rememberUpdatedState, so the delegated reads below give the
    // argument from the latest recomposition.
    val updatedBookmarkList by rememberUpdatedState(bookmarkList)
    val updatedNoteList by rememberUpdatedState(noteList)
    val updatedLocalCompressionResult by rememberUpdatedState(localCompressionResult)
    val updatedResetResult by rememberUpdatedState(resetResult)
    val updatedPlayAudioForWordData by rememberUpdatedState(playAudioForWordData)
    val context = LocalContext.current
    // Remembered once, so the same ComposeView instance goes to the web view on every
    // recomposition. It is built from the context seen at first composition.
    val composeView = remember {
        ComposeView(context)
    }
    // Text shown as the remarks sheet header. The fetch effect sets it, and it is cleared to null
    // whenever that sheet closes.
    val (remarks, setRemarks) = remember { mutableStateOf<String?>(null) }
    // Controls the read-only remarks sheet. EbookPairHandler sets it to true when the web view
    // opens remarks.
    val (showRemarks, setShowRemarks) = remember { mutableStateOf(false) }
    // Controls the add-remarks confirm sheet, which also needs remarksTriple to be non-null.
    val (showAddRemarks, setShowAddRemarks) = remember { mutableStateOf(false) }
    // Pair of result id and user id that keys the remark fetch below.
    val (remarksPair, setRemarksPair) = remember { mutableStateOf<Pair<String?, String?>?>(null) }
    // Remark data from the web view, kept so that cancel can hand it back through onRemarksCancel.
    val (remarksTriple, setRemarksTriple) =
        remember { mutableStateOf<Triple<String?, String?, String?>?>(null) }

    // Runs getAction once for each distinct component passed in, and again only when a different
    // component arrives; a null component skips it.
    LaunchedEffect(component) {
        component?.let(getAction)
    }

    // Read-only remarks sheet. Any dismissal goes through EbookRemarksDismiss, which clears the
    // text before hiding the sheet.
    if (showRemarks) {
        ModalBottomSheet(onDismissRequest = EbookRemarksDismiss(setRemarks, setShowRemarks)) {
            EbookAssignmentSheet(
                assignmentElement,
                remarks,
                setRemarks,
                setShowRemarks,
                onLinkOpen ?: EbookNoopLinks()
            )
        }
    }

    // Both the flag and the triple must be set. EbookTripleHandler stores the triple before
    // raising the flag, so the sheet opens with its data in place.
    if (showAddRemarks && remarksTriple != null) {
        ModalBottomSheet(onDismissRequest = EbookVisibilityDismiss(setShowAddRemarks)) {
            EbookConfirmSheet(
                setShowAddRemarks,
                onSendTeacherRemarks ?: EbookNoopUnit(),
                onRemarksCancel ?: EbookNoopTriple(),
                remarksTriple
            )
        }
    }

    // Keyed on the pair, so the fetch runs again only when a different pair is stored; storing an
    // equal pair does not refetch.
    LaunchedEffect(remarksPair) {
        fetchEbookScribbleRemarks(remarksPair, context, assignmentElement, setRemarks)
    }

    // Fills the available space. The box stays empty while ebookDetail or its book id is null.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        if (ebookDetail?.bookId != null) {
            // A new action handler is built on every recomposition, and so is a new fallback
            // component when component is null, since neither is remembered.
            val actionsHandler = EbookActionHandler(ebookDetail, context)
            // Callback wiring: opening remarks goes to EbookPairHandler, and adding remarks goes
            // to EbookTripleHandler, which acts for teachers only. Opening an assignment sends its
            // id to passSwipeID for students only. A swipe reset posts null to passSwipeID on the
            // main thread. Loader show and hide call setShowLoader with true and false. Missing
            // callbacks become no-op objects or empty lambdas, so the web view never receives null
            // for them.
            EBookWebView(
                component = component ?: EbookWebViewComponent(
                    ebookDetail = ebookDetail,
                    onAction = actionsHandler
                ),
                ebookDetail = ebookDetail,
                errMessage = errMessage,
                isBackgroundLoading = isBackgroundLoading,
                hasWindowFocus = hasWindowFocus,
                playAudioForWordData = updatedPlayAudioForWordData,
                onSearchWord = onSearchWord ?: EbookNoopString(),
                onRemarksOpen = EbookPairHandler(setShowRemarks, setRemarksPair),
                onAddRemarks = EbookTripleHandler(setRemarksTriple, setShowAddRemarks),
                onAssignmentOpen = EbookAssignmentIdHandler(passSwipeID ?: { }, assignmentElement),
                onLoaderShow = EbookVisibilityOpen(setShowLoader ?: { }),
                onLoaderHide = EbookVisibilityClose(setShowLoader ?: { }),
                onSwipeReset = EbookMainLaunch(passSwipeID ?: { }),
                bookmarkList = updatedBookmarkList,
                noteList = updatedNoteList,
                freezePercentage = freezePercentage,
                assignmentElement = assignmentElement,
                passSubjectID = passSubjectID,
                isProctoEnabled = isProctoEnabled,
                viewMode = viewMode,
                trustedUrl = trustedUrl,
                onNavigate = onNavigate,
                onKeyboardChange = onKeyboardChange,
                passSwipeID = passSwipeID,
                onProctoExit = onProctoExit ?: EbookNoopString(),
                onJsonGet = onJsonGet,
                localCompressionResult = updatedLocalCompressionResult,
                localMediaStorage = localMediaStorage,
                eBookPlayerVisibility = eBookPlayerVisibility,
                ebookPagesThumbnailList = ebookPagesThumbnailList,
                bookmarkCreated = bookmarkCreated,
                noteCreated = noteCreated,
                lastPageAccessedSynced = lastPageAccessedSynced,
                initialXP = initialXP,
                onStudentAnswerWrittenCB = onStudentAnswerWrittenCB ?: EbookNoopUnit(),
                showSplashscreen = showSplashscreen,
                handshake = handshake ?: EbookNoopUnit(),
                playedOnce = playedOnce ?: EbookNoopUnit(),
                addBookMark = addBookMark,
                offset = offset,
                offsetUpdate = offsetUpdate ?: EbookNoopUnit(),
                onSendThumbnails = onSendThumbnails ?: EbookNoopUnit(),
                isConnected = isConnected,
                onAudioPlayerClose = onAudioPlayerClose ?: EbookNoopUnit(),
                onProctorBackPressed = onProctorBackPressed,
                onSendTeacherRemarks = onSendTeacherRemarks ?: EbookNoopUnit(),
                scribbleTeacherRemarks = scribbleTeacherRemarks,
                isViewingStudentAnswer = isViewingStudentAnswer,
                remarksUpdate = remarksUpdate ?: EbookNoopString(),
                isNotStudentMode = isNotStudentMode,
                setShowLoader = setShowLoader,
                subHeading = subHeading,
                isScribbleLoaderDisplayed = isScribbleLoaderDisplayed,
                resetResult = updatedResetResult ?: EbookNoopUnit(),
                triggerRedirect = triggerRedirect,
                onNetworkTypeChange = onNetworkTypeChange ?: EbookNoopString(),
                onPairMount = onPairMount,
                onAssignmentLinkOpen = onAssignmentLinkOpen,
                showBookmarksGrid = showBookmarksGrid,
                onPdfStateChange = onPdfStateChange,
                eBookWebView = composeView,
                lastOpenedScribbleId = lastOpenedScribbleId
            )
        }
    }
}
