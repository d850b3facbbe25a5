/*
 * Drives a Compose screen that lists parent resource folders and copies one into a teacher's
 * resources. Each public action launches a coroutine in viewModelScope, awaits one repository call
 * and writes a new value into a mutableStateOf holder. That value is built by copying the holder's
 * current value, so fields a branch doesn't set carry over. Folder data goes to parentFolderState,
 * the copy outcome goes to copyTeacherResourceState, and pull-to-refresh progress goes to
 * isLoading.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.data.CopyResourcesRepoImpl
import com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.domain.CopyResourceDTO
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch

class CopyResourcesViewModel : ViewModel() {

	/**
	 * Built here and not passed in, so every ViewModel instance owns its own repository.
	 */
	private val repository = CopyResourcesRepoImpl()

	/**
	 * Pull-to-refresh flag; only getPullToRefresh changes it, through setLoading.
	 */
	val isLoading = mutableStateOf(false)
	val parentFolderState = mutableStateOf(ParentResourceFolderState())
	val copyTeacherResourceState = mutableStateOf(CopyTeacherResourceState())
	/** The copy screen's names for isLoading and copyTeacherResourceState. */
	val isRefreshing get() = isLoading
	val copyResourceState get() = copyTeacherResourceState


	/**
	 * get
	 */
	fun getCopyTeacherResourceState() = copyTeacherResourceState.value
	fun getParentResourceFolderState() = parentFolderState.value


	/**
	 * set
	 */
	private fun setLoading(isLoading: Boolean) {
		this.isLoading.value = isLoading
	}

	private fun setParentResourceFolderState(state: ParentResourceFolderState) {
		this.parentFolderState.value = state
	}


	fun copyParentResourcesFolder(
		instituteId: String,
		teacherId: String,
		copyResourceDTO: CopyResourceDTO,
		context: Context
	) {
		viewModelScope.launch {
			val result = repository.copyParentFolder(instituteId, teacherId, copyResourceDTO)
			// Copying the current state keeps earlier fields: after a failed copy and then a
			// successful one, both errorMessage and successMessage are set, since each branch
			// writes only its own message.
			copyTeacherResourceState.value = when (result) {
				is Result.Success -> getCopyTeacherResourceState().copy(
					isLoading = false,
					successMessage = context.getStringForLocale(R.string.theResourcesWillSoonBeAvailableInYourMyResourcesTab, null)
				)

				is Result.Error -> getCopyTeacherResourceState().copy(
					isLoading = false,
					errorMessage = result.error.message
				)

				else -> getCopyTeacherResourceState().copy(isLoading = false)
			}
		}
	}

	fun getParentResourcesFolder() {
		viewModelScope.launch {
			val result = repository.getParentFolder()
			// Result is open, so the else keeps the state as it is for any other subtype, as it did
			// when this when listed every subtype.
			setParentResourceFolderState(
				when (result) {
					is Result.Loading -> getParentResourceFolderState().copy(isLoading = true)

					is Result.Success -> getParentResourceFolderState().copy(
						isLoading = false,
						data = result.data
					)

					is Result.Error -> getParentResourceFolderState().copy(
						isLoading = false,
						error = result.error.message
					)
					else -> getParentResourceFolderState()
				}
			)
		}
	}

	/**
	 * Reloads the same folder list as getParentResourcesFolder, but reports progress through
	 * isLoading instead of parentFolderState.isLoading, and on error leaves data untouched so the
	 * last loaded list is kept.
	 */
	fun getPullToRefresh(instituteId: String = "", teacherId: String = "") {
		viewModelScope.launch {
			val result = repository.getParentFolder()
			when (result) {
				is Result.Loading -> setLoading(true)

				is Result.Success -> {
					setParentResourceFolderState(
						getParentResourceFolderState().copy(
							data = result.data
						)
					)
					setLoading(false)
				}

				is Result.Error -> {
					setParentResourceFolderState(
						getParentResourceFolderState().copy(
							error = result.error.message
						)
					)
					setLoading(false)
				}
			}
		}
	}
}
