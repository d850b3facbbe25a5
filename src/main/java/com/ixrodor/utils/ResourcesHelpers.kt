package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.LibraryModel
import com.ixrodor.features.teacherDashboard.resources.ResourcesModel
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

/**
 * The teacher's subject cards (teacher-subject-dashboard) as LibraryHelper reads them: the list of
 * the dashboard's items. The service pages nothing, so getNextPage changes nothing.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ResourcesModel.getTeacherSubjects(
    assetId: String?,
    subjectId: String?,
    levelId: String?,
    getNextPage: Boolean
): Result<List<SubjectPojo>> = when (val result = getTeacherSubjects(assetId, subjectId, levelId)) {
    is Result.Success -> Result.Success(result.data.items.orEmpty())
    is Result.Error -> result
    else -> Result.Loading
}

/**
 * The teacher's subjects without the subject check; the filter comes as (levelId, subjectId,
 * assetId). The service has no other subject list for it than the dashboard's.
 */
suspend fun ResourcesModel.getTeacherInfoSubject(
    levelId: String?,
    subjectId: String?,
    assetId: String?,
    getNextPage: Boolean
): Result<List<SubjectPojo>> = getTeacherSubjects(assetId, subjectId, levelId, getNextPage = getNextPage)

/** The student's subject library; the service pages nothing, so getNextPage changes nothing. */
@Suppress("UNUSED_PARAMETER")
suspend fun LibraryModel.getStudentSubjects(
    assetId: String?,
    subjectId: String?,
    levelId: String?,
    getNextPage: Boolean
): Result<List<SubjectPojo>> = getStudentSubjects(assetId, subjectId, levelId)

/**
 * The student's subjects without the subject check. The service has no other subject list for it
 * than the library's.
 */
suspend fun LibraryModel.getStudentInfoSubject(
    assetId: String?,
    subjectId: String?,
    levelId: String?,
    getNextPage: Boolean
): Result<List<SubjectPojo>> = getStudentSubjects(assetId, subjectId, levelId, getNextPage = getNextPage)
