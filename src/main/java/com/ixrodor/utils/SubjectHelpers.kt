package com.ixrodor.utils

import android.view.View
import kotlinx.coroutines.launch
import com.ixrodor.chatroom.utils.appendSignedQuery
import com.ixrodor.components.tabSelectionSignal

/**
 * Members that only the subject part (features/dashboard/subject) calls, in the form its callers use.
 */

/** ViewUtil.show(view, visible): the subject screens' name for ViewUtil.setViewVisible. */
fun ViewUtil.Companion.show(view: View?, visible: Boolean) = ViewUtil.setViewVisible(view, visible)

/** ViewUtil.toggleVisibility(view, visible): the subject screens' name for ViewUtil.toggleView without fading. */
fun ViewUtil.Companion.toggleVisibility(view: View?, visible: Boolean) = ViewUtil.toggleView(view, visible)

/** detail.saveEbookDetailInDatabase(...): the ebook detail screen's receiver form of saveEbookDetailInDatabase(detail, ...). */
fun com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo?.saveEbookDetailInDatabase(
    onSuccess: () -> Unit,
    onFailure: (error: String?) -> Unit,
    scope: kotlinx.coroutines.CoroutineScope,
    isUpdateRequired: Boolean = true
) = saveEbookDetailInDatabase(this, onSuccess, { onFailure(it as String?) }, scope, isUpdateRequired)

/** The ebook detail screen's call of showErrorDialog with its defaults: a message and a title, in showErrorDialog's order. */
fun UserInterfaceUtil.Companion.showErrorDialogDefaults(context: android.content.Context?, message: String?, title: String?) =
    showErrorDialog(context, message = message, title = title)

/**
 * The ebook detail screen's call of showErrorDialog with a message, whether it can be cancelled, and
 * its two button texts. showErrorDialog has no colour setting, so the colour is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun UserInterfaceUtil.Companion.showErrorDialogDefaults(
    context: android.content.Context?,
    message: String?,
    cancellable: Boolean,
    okayText: String?,
    cancelText: String?,
    color: Int
) = showErrorDialog(
    context, message, canceledOnTouchOutside = cancellable, isCancelable = cancellable,
    okayText = okayText, cancelText = cancelText
)

/** NavigationUtil.navigateToAction(navController, actionId, args): the chapter screen's form of NavController.navigateToAction. */
fun NavigationUtil.Companion.navigateToAction(navController: androidx.navigation.NavController, actionId: Int, args: android.os.Bundle?) =
    with(NavigationUtil) { navController.navigateToAction(actionId, args) }

/** A subject's asset type and level as LibraryHelper packs them into an average-tree row. */
val com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo.assetTypeId: Int? get() = assetType?.assetId
val com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo.assetTypeName: String? get() = assetType?.assetName
val com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo.levelId: Int? get() = level?.levelId
val com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo.levelName: String? get() = level?.level

/** The package detail tabs' selection signal: the selected tab's text, as TabLayout.tabSelectionSignal gives it. */
fun com.google.android.material.tabs.TabLayout.observeTabSelection(): com.ixrodor.utils.signal.Signal<Any> {
    val selection = com.ixrodor.utils.signal.Signal<Any>()
    tabSelectionSignal.subscribe { selection.emit(it) }
    return selection
}

/**
 * button.configure(...): the ivy screens' receiver form of IvyMathJaxButton.configure, with the video
 * id as the download key (as the downloads list passes it). Without an activity nothing is configured.
 */
fun com.ixrodor.components.ivyMathJax.IvyMathJaxButton.configure(
    fragmentManager: androidx.fragment.app.FragmentManager,
    videoId: String?,
    videoTitle: String?,
    activity: androidx.fragment.app.FragmentActivity?,
    onStateChanged: (com.ixrodor.components.ivyMathJax.IvyMathJaxButton.IvyMathJaxButtonState) -> Unit
) {
    activity?.let {
        com.ixrodor.components.ivyMathJax.IvyMathJaxButton.configure(this, fragmentManager, videoId, videoTitle, it, onStateChanged)
    }
}

/**
 * The stored videos of a subject, the offline source the ivy overview takes next/previous videos
 * from; like getRelatedVideos it keeps the active ones only.
 */
fun RelatedVideoUtil.Companion.getAllVideos(
    subjectId: Int?
): ArrayList<com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo?> = ArrayList(
    com.ixrodor.api.DatabaseHelper.getQuery(
        com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo::class, setOf(
            com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoInteractionPojo::class,
            com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoAssignmentPojo::class,
            com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo::class,
            com.ixrodor.api.serializers.RealmStringArray::class
        )
    )?.findWhereInt(subjectId, "subjectId")?.filter { it.isActive == true } ?: emptyList()
)

/** context.dialNumber(number): the store screens' receiver form of the register screen's dialNumber. */
fun android.content.Context.dialNumber(number: String): Unit = com.ixrodor.features.register.dialNumber(this, number)

/** The ebook detail screen's call of showErrorDialog with a message, a title and the okay button's text. */
fun UserInterfaceUtil.Companion.showErrorDialogDefaults(
    context: android.content.Context?,
    message: String?,
    title: String?,
    okayText: String?
) = showErrorDialog(context, message = message, title = title, okayText = okayText)

/**
 * Whether the ivy player runs in self-assessment: a student whose profile is ready (the player
 * requests SelfAssess embeds then, and Teaching ones otherwise).
 */
val UserUtil.Companion.isSelfAssessMode: Boolean
    get() = UserUtil.isStudentProfileReady

/**
 * Deletes an ebook's directory with all its files. onSuccess runs once it is gone (or was never
 * there); onError gets the failure otherwise.
 */
fun EbookViewingUtil.Companion.removeEbook(
    ebookDirectory: java.io.File,
    onSuccess: () -> Unit,
    onError: (error: Any?) -> Unit
) {
    try {
        if (ebookDirectory.deleteRecursively()) onSuccess() else onError(ebookDirectory.path)
    } catch (e: Exception) {
        onError(e.message)
    }
}

/**
 * DownloadUtil.getSignedUrl(url, keyPairId, signature, policy): the ebook screen's name for the url
 * with its signed-cookie query appended (unchanged when the key pair id or signature is blank).
 */
fun DownloadUtil.Companion.getSignedUrl(
    url: String,
    signedKeyPairId: String?,
    signedSignature: String?,
    signedPolicy: String?
): String = url.appendSignedQuery(signedKeyPairId, signedSignature, signedPolicy)

/** NavigationUtil.navigate(controller, destination, args): the ebook screen's form of NavController.navigate. */
fun NavigationUtil.Companion.navigate(
    navController: androidx.navigation.NavController,
    destinationId: Int,
    args: android.os.Bundle?
): Unit = navController.navigate(destinationId, args)

/**
 * Reads the stored ebook history, then (online) asks the back end for the book's download details;
 * onSuccess gets the history and whether the book may be downloaded, onError the failure message.
 * Offline, a downloaded book gets the history with true; otherwise onNetworkError runs.
 */
fun fetchEbookDownloadDetails(
    ebookId: String?,
    subjectId: String,
    deviceId: String,
    scope: kotlinx.coroutines.CoroutineScope,
    isConnected: Boolean,
    onSuccess: (Pair<List<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo>?, Boolean>) -> Unit,
    onError: (String?) -> Unit,
    onNetworkError: () -> Unit
) {
    com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineHistorySyncUtil.getAllHistory({ history ->
        if (isConnected) {
            scope.launch {
                when (val result = com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel()
                    .getEbookDownloadDetails(ebookId.orEmpty(), subjectId, deviceId)) {
                    is com.ixrodor.api.Result.Success -> onSuccess(Pair(history, result.data.canDownload == true))
                    is com.ixrodor.api.Result.Error -> onError(result.error.message)
                }
            }
        } else if (isEbookDownloadComplete(ebookId)) {
            onSuccess(Pair(history, true))
        } else {
            onNetworkError()
        }
    }, onError)
}

/**
 * LibraryHelper.getLatestQuestionCardsFromSubjectCards(...): the student's subjects fetched again
 * and their cards built (getSubjectCardsFromSubjects, as the test-yourself subjects screen does);
 * the stored average trees are used only when isCacheEnabled and not forceFetchLatest. subjectCode
 * and pastMonthsWindow narrow nothing (the one caller passes null for both).
 */
@Suppress("UNUSED_PARAMETER")
fun LibraryHelper.Companion.getLatestQuestionCardsFromSubjectCards(
    subjectCode: String?,
    scope: kotlinx.coroutines.CoroutineScope,
    listener: LibraryHelper.Companion.SubjectCardsListener,
    isCacheEnabled: Boolean,
    pastMonthsWindow: Int?,
    forceFetchLatest: Boolean
) {
    scope.launch {
        when (val subjects = com.ixrodor.features.dashboard.subject.library.LibraryModel().getStudentSubjects(null, null, null)) {
            is com.ixrodor.api.Result.Success -> LibraryHelper.getSubjectCardsFromSubjects(
                subjects.data, scope, listener, isCacheEnabled && !forceFetchLatest, null
            )
            is com.ixrodor.api.Result.Error -> listener.onError(subjects.error.message)
            else -> {}
        }
    }
}
