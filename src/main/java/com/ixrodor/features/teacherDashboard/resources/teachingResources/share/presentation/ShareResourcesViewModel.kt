/*
 * Loads the classes a teaching-resource folder can be shared with and holds them as Compose state
 * for a share screen, along with a refresh flag and the result of the share request.
 * getResourceClasses must run first, because it builds the list with a synthetic "all" row at
 * index 0. updateSharedStatus and getPullToRefresh both rely on that row staying first.
 * setShareFolder sends the chosen classes to the repository and stores a success message or an
 * error in shareFolderState.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.share.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.teachingResources.share.data.ClassesPojo
import com.ixrodor.features.teacherDashboard.resources.teachingResources.share.data.ShareResourcesRepoImpl
import com.ixrodor.features.teacherDashboard.resources.teachingResources.share.domain.SharedClassesDTO
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch

class ShareResourcesViewModel : ViewModel() {

    private val repository = ShareResourcesRepoImpl()

    /**
     * Kept private so that every write goes through setClassesState, while readers get a snapshot
     * from getClassesState.
     */
    private val classesState = mutableStateOf(ResourceClassesState())

    val refreshing = mutableStateOf(false)

    val shareFolderState = mutableStateOf(TeachingResourcesState())

    /**
     * Used only by getPullToRefresh as the folderId for the repository call, and stays null until
     * a caller sets it.
     */
    var selectedClassId: Int? = null

    fun getClassesState() = classesState.value

    fun getShareFolderState() = shareFolderState.value

    fun setRefreshing(isRefreshing: Boolean) {
        refreshing.value = isRefreshing
    }

    /**
     * With a null classId, every row, including the "all" row, takes isShared. Otherwise only
     * matching rows change, and the "all" row is then recomputed: for rows [all, A, B] with B
     * shared, setting A to true makes "all" true, and setting A to false makes it false. A null
     * isShared counts as not shared. Nothing happens while data is null.
     */
    fun updateSharedStatus(classId: Int?, isShared: Boolean?) {
        getClassesState().data?.let {
            val newState = if (classId == null) {
                getClassesState().copy(data = it.map { classesPojo ->
                    classesPojo?.copy(
                        isShared = isShared
                    )
                })
            } else {
                val updatedList = it.map { classPojo ->
                    if (classPojo?.classId == classId) {
                        classPojo.copy(isShared = isShared)
                    } else {
                        classPojo
                    }
                }
                // The first entry is the "all classes" item, so it is left out of the check
                val areAllClassesSelected = updatedList.drop(1)
                    .all { classPojo -> classPojo?.isShared == true }
                getClassesState().copy(data = updatedList.mapIndexed { pos, classPojo ->
                    if (pos == 0) {
                        classPojo?.copy(isShared = areAllClassesSelected)
                    } else {
                        classPojo
                    }
                })
            }
            setClassesState(newState)
        }
    }

    private fun setClassesState(newState: ResourceClassesState) {
        classesState.value = newState
    }

    fun getPullToRefresh() {
        viewModelScope.launch {
            // Unlike getResourceClasses, this call reads the stored selectedClassId instead of
            // taking a parameter.
            val result = repository.getResourcesClasses(selectedClassId)
            when (result) {
                is Result.Success -> {
                    // Keep the existing "all" row at index 0 and recompute its shared flag.
                    val allRow = getClassesState().data?.firstOrNull()
                        ?.copy(isShared = result.data.all { it.isShared == true })
                    // When no list was loaded before, allRow is null, so the new list starts with
                    // a null entry followed by the fresh data.
                    setClassesState(getClassesState().copy(data = listOf(allRow) + result.data))
                    setRefreshing(false)
                }
                is Result.Error -> {
                    setClassesState(getClassesState().copy(error = result.error.message))
                    setRefreshing(false)
                }
                else -> setRefreshing(true)
            }
        }
    }

    fun getResourceClasses(classId: Int?, context: Context) {
        viewModelScope.launch {
            val result = repository.getResourcesClasses(folderId = classId)
            val newState = when (result) {
                is Result.Success -> {
                    // all() is true on an empty list, so the "all" row shows as shared when no
                    // classes come back.
                    val areAllClassesShared = result.data.all { it.isShared == true }
                    val updatedList = arrayListOf<ClassesPojo?>().apply {
                        add(
                            ClassesPojo(
                                isShared = areAllClassesShared,
                                className = getStringForLocale(context, R.string.all, null)
                            )
                        )
                        addAll(result.data)
                    }
                    // An error left from an earlier failed load is kept, because copy only
                    // replaces isLoading and data.
                    getClassesState().copy(isLoading = false, data = updatedList)
                }
                is Result.Error -> getClassesState().copy(isLoading = false, error = result.error.message)
                else -> getClassesState().copy(isLoading = true)
            }
            setClassesState(newState)

        }
    }

    fun setShareFolder(sharedClassesDto: SharedClassesDTO, context: Context?) {
        viewModelScope.launch {
            val result = repository.setShareResourcesFolder(sharedClassesDto)
            // The snapshot is read after the repository call returns, so it includes any state
            // changes made while the request was pending.
            val newState = getShareFolderState()
            shareFolderState.value = when (result) {
                is Result.Success<*> -> {
                    // With a null context, the success message is null too.
                    newState.copy(isLoading = false, message = context?.getString(R.string.theResourcesWillSoonBeSharedWithTheClasses))
                }
                is Result.Error -> newState.copy(isLoading = false, error = result.error.message)
                else -> getShareFolderState().copy(isLoading = true)
            }
        }
    }

    /** The share screen's form: the folder, the picked class ids and the resource type. */
    fun setShareFolder(folderId: Int, classIds: ArrayList<Int?>, resourceType: String?, context: Context?) =
        setShareFolder(SharedClassesDTO(folderId, classIds.filterNotNull(), resourceType), context)
}
