/*
 * Fetches the teacher's subjects through ResourcesModel, using the triple's parts in order as
 * filters. On success it requests the average tree with a ResourcesTreeListener that carries the
 * subjects and the caller's state onward.
 */
package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.TeacherSubjectDashboardPojo
import com.ixrodor.features.teacherDashboard.resources.ResourcesModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Must run in a coroutine, and the scope passed in is later used by the tree listener to launch
 * further work.
 */
suspend fun loadTeacherResources(
    triple: Triple<String?, String?, String?>?,
    forceReload: Boolean,
    onError: (String?) -> Unit,
    scope: CoroutineScope,
    itemsRef: Ref.ObjectRef<List<LibraryAverageTreePojo>>,
    resourcesListener: ResourcesCallbacks,
    isRefresh: Boolean
) {
    val model = ResourcesModel()
    val result =
        model.getTeacherSubjects(
            triple?.first,
            triple?.second,
            triple?.third
        )
    if (result is Result.Success<TeacherSubjectDashboardPojo>) {
        LibraryHelper.getAverageTree(
            forceReload,
            ResourcesTreeListener(
                result, scope, itemsRef,
                triple, resourcesListener, isRefresh,forceReload, onError
            )
        )
    } else if (result is Result.Error) {
        // A result that is neither Success nor Error reports nothing.
        onError.invoke(result.error.message)
    }
}
