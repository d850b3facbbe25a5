/*
 * Joins an average tree with a teacher's subjects. When a tree arrives, it is stored in itemsRef
 * and handed with the subjects to LibraryHelper.ifLoadingComplete. When none arrives, each subject
 * is handled on its own in a coroutine, or an empty pair is reported when there are no subjects.
 */
package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.TeacherSubjectDashboardPojo
import com.ixrodor.ivy.utils.isNotEmptyList
import com.ixrodor.utils.LibraryHelper.Companion.LibraryAverageTreeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ResourcesTreeListener(
    private val result: Result<TeacherSubjectDashboardPojo>,
    private val scope: CoroutineScope,
    private val itemsRef: Ref.ObjectRef<List<LibraryAverageTreePojo>>,
    private val triple: Triple<String?, String?, String?>?,
    private val resourcesListener: ResourcesCallbacks,
    private val isFirstPage: Boolean,
    private val isRefresh: Boolean,
    private val onError: (String?) -> Unit
) :
    LibraryAverageTreeListener {
    override fun onAverageTreeReceived(list: List<LibraryAverageTreePojo>?) {
        // result must be a Result.Success, and loadTeacherResources builds this listener only
        // after that check.
        val pojo = (result as Result.Success).data
        if (list != null && list.isNotEmpty()){
            // Copies the tree into itemsRef so any caller holding the same Ref sees it.
            itemsRef.element = list.toMutableList()
            LibraryHelper.ifLoadingComplete(
                itemsRef.element, null,pojo.items, scope,
                null,isFirstPage&&!isRefresh, resourcesListener
            )
        }else{
            // No average tree available: handle each subject on its own
            LibraryHelper.isLoadingComplete = false
            val items = pojo.items
            // True only when there are no filters or the first filter is null.
            val shouldProcess = triple?.first == null
            // Read once here, so every coroutine below gets the list held in itemsRef at this
            // moment.
            val lList = itemsRef.element
            if (items.isNotEmptyList()){
                items?.map {
                    // canProcess is asked again for each subject, and each refusal calls
                    // complete(), so three refused subjects call it three times.
                    if (resourcesListener.canProcess()) {
                        scope.launch {
                            handleTeacherResourceSubject(
                                it,
                                resourcesListener,
                                lList,
                                items,
                                scope,
                                shouldProcess
                            )
                        }
                    } else {
                        resourcesListener.complete()
                    }
                }
            }else{
                resourcesListener.onResourcesReceived(Pair(emptyList(), emptyList()))
            }

        }
    }

    override fun onError(message: String?) {
        onError.invoke(message)
    }
}
