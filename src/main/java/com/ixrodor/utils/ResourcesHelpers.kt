package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.InteractiveVideoModel
import kotlinx.coroutines.CoroutineScope

/**
 * The chapter screen's form of [LibraryHelper.Companion.getResources]: _onSuccess gets the subject
 * list, _onApiFailure the error message, and _onIOFailure runs when the device went offline before
 * the subjects arrived. isRefresh is false on every call and changes nothing.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "LocalVariableName")
fun LibraryHelper.Companion.getResources(
    scope: CoroutineScope,
    isResourcesSetLoading: Boolean,
    isRefresh: Boolean,
    isConnected: () -> Boolean,
    _onSuccess: (List<SubjectPojo>) -> Unit,
    _onApiFailure: (String?) -> Unit,
    _onIOFailure: () -> Unit
) = getResources(
    scope = scope,
    isResourcesSetLoading = isResourcesSetLoading,
    canLoadResources = isConnected,
    onSuccess = {
        @Suppress("UNCHECKED_CAST")
        _onSuccess(it.second as List<SubjectPojo>)
    },
    onError = _onApiFailure,
    ifLoadingDashboard = _onIOFailure
)

/** Fetches one subject's average tree (its chapters, topics and videos) from the server. */
suspend fun LibraryHelper.Companion.getSingleAverageTree(
    subjectId: String,
    onSuccess: (LibraryAverageTreePojo) -> Unit,
    onFailure: (String?) -> Unit
) {
    when (val result = InteractiveVideoModel().getAverageTree(subjectId)) {
        is Result.Success -> onSuccess(result.data)
        is Result.Error -> onFailure(result.error.message)
        else -> {}
    }
}
