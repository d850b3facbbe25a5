/*
 * Holds, as Compose state, the list of classes a teaching resource can be shared with and the
 * outcome of a share request. getResourceClasses loads the classes for a class id, remembers that
 * id and puts a "select all" row in front whose checkbox is on only when every class is shared.
 * getPullToRefresh reloads with the remembered id and keeps that first row. updateSharedState
 * toggles rows and recomputes the first row, and setShareFolder sends the share request and writes
 * its message or error into a separate state. Refreshing and toggling single rows assume
 * getResourceClasses has already placed the select-all row first.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.share.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixrodor.R
import com.ixrodor.api.Result
import com.ixrodor.extensions.getCompactString
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.share.data.ClassesPojo
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.share.data.ShareResourcesRepoImpl
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.share.domain.SharedClassesDTO
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.state.TeachingResourcesState

import kotlinx.coroutines.launch

class ShareResourcesViewModel() : ViewModel() {

    private val resourceClassesState: MutableState<ResourceClassesState> = mutableStateOf(ResourceClassesState())
    /**
     * Set by getResourceClasses and reused by getPullToRefresh. It stays null until the first
     * load.
     */
    private var classId: Int? = null

    private val repository = ShareResourcesRepoImpl()

    /**
     * This is true only while the repository reports Loading. It goes back to false on both
     * success and error.
     */
    val refreshing = mutableStateOf(false)

    fun getPullToRefresh() {
        viewModelScope.launch {
            when (val response = repository.getClasses(classId)) {
                is Result.Loading -> {
                    refreshing.value = true
                }

                is Result.Success -> {
                    // The current first row is kept as the select-all row, and its isShared is
                    // recomputed from the fresh list. For example, classes shared true, true,
                    // false give false. If nothing has been loaded yet, the fresh list is stored
                    // without a select-all row.
                    val selectAllRow = getResourceClassesState().data?.firstOrNull()
                    setResourceClassesState(getResourceClassesState().copy(
                        data = if (selectAllRow != null) listOf(selectAllRow.copy(isShared = response.data.all { item -> item.isShared == true })) + response.data else response.data
                    ))
                    refreshing.value = false
                }

                is Result.Error -> {
                    // On error the previous data is kept and only the error message changes.
                    setResourceClassesState(getResourceClassesState().copy(
                        error = response.error.message
                    ))
                    refreshing.value = false
                }
            }
        }
    }

    fun getResourceClassesState(): ResourceClassesState {
        return resourceClassesState.value
    }

    private fun setResourceClassesState(result : ResourceClassesState) {
        resourceClassesState.value = result
    }

    /**
     * A null id means the select-all row was toggled, so every row, including row 0, gets
     * isSharedUpdate. Otherwise only rows whose classId matches change, and row 0 is then
     * recomputed. If the data is null, nothing happens.
     */
    fun updateSharedState(id : Int?, isSharedUpdate : Boolean?){
        val data = this.getResourceClassesState().data
        if(data !=null){
            if(id ==null){
                val updatedData = data.map { item ->
                    item?.copy(isShared = isSharedUpdate)
                }
                this.setResourceClassesState(this.getResourceClassesState().copy(data = updatedData))
            }
            else{
                val updatedData = data.map { item ->
                    if(item?.classId == id){
                        // Reaching this branch means item is not null, because a null item yields
                        // a null classId, which cannot equal the non-null id.
                        item.copy(isShared = isSharedUpdate)
                    }
                    else{
                        item
                    }
                }
                // The first entry is the "select all" row; it is checked only when every class is shared
                val isAllShared =
                    updatedData.drop(1).all { item -> item?.isShared == true }
                // Example: with rows [select all, A shared, B not shared], sharing B makes every
                // row after index 0 shared, so row 0 becomes true. Unsharing A instead sets it to
                // false.
                val updateSelectAllData = updatedData.mapIndexed { index, item ->
                    if (index == 0) {
                        item?.copy(isShared = isAllShared)
                    } else {
                        item
                    }
                }
                this.setResourceClassesState(this.getResourceClassesState().copy(data = updateSelectAllData))
            }
        }

    }

    /**
     * This is separate from the class list. Only setShareFolder writes it, and the share screen
     * reads it through the getter below.
     */
    private val teachingResourcesState = mutableStateOf(TeachingResourcesState())
    fun getTeachingResourcesState(): TeachingResourcesState {
        return teachingResourcesState.value
    }

    fun getResourceClasses(
        classId: Int?,
        context : Context
    ){
        // Stored before the launch so that a later pull-to-refresh asks for the same classes.
        this.classId = classId
        viewModelScope.launch {
            val response = repository.getClasses(classId)
            setResourceClassesState(
                when(response){
                    is Result.Loading ->
                        this@ShareResourcesViewModel.getResourceClassesState().copy(
                            isLoading = true
                        )
                    is Result.Success -> {
                        val updatedList = mutableListOf<ClassesPojo?>()
                        // Kotlin's all returns true on an empty list, so with no classes the
                        // select-all row starts checked.
                        updatedList.add(ClassesPojo(name = getCompactString(context, R.string.select_all), isShared = response.data.all { item -> item.isShared == true }))
                        updatedList.addAll(response.data)
                        this@ShareResourcesViewModel.getResourceClassesState().copy(
                            isLoading = false,
                            data = updatedList
                        )
                    }
                    is Result.Error ->
                        this@ShareResourcesViewModel.getResourceClassesState().copy(
                            isLoading = false,
                            error = response.error.message
                        )
                }
            )
        }
    }

    /**
     * If context is null, the success message is null while isLoading still turns false.
     */
    fun setShareFolder(request : SharedClassesDTO, context : Context?) {
        viewModelScope.launch {
            val response = repository.shareClasses(
                request
            )
            this@ShareResourcesViewModel.teachingResourcesState.value = when (response) {
                is Result.Loading -> {
                    this@ShareResourcesViewModel.getTeachingResourcesState().copy(
                        isLoading = true
                    )
                }

                is Result.Success -> {
                    this@ShareResourcesViewModel.getTeachingResourcesState().copy(
                        isLoading = false,
                        message = context?.getString(R.string.share_to_your_classes)
                    )
                }

                is Result.Error -> {
                    // An error whose code is 200 is treated like a success and gets the same
                    // confirmation message. Any other code stores the error message instead.
                    if(response.error.code == 200){
                        this@ShareResourcesViewModel.getTeachingResourcesState().copy(
                            isLoading = false,
                            message = context?.getString(R.string.share_to_your_classes)
                        )
                    }
                    else this@ShareResourcesViewModel.getTeachingResourcesState().copy(
                        isLoading = false,
                        errorMessage = response.error.message
                    )
                }
            }
        }
    }
}
