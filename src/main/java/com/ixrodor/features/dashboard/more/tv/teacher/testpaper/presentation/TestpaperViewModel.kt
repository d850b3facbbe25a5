/*
 * Loads a testpaper history and exposes the outcome as Compose state for the TV screen.
 * getTestpaperHistory launches the repository call in viewModelScope and copies each Result into
 * state, so observers recompose on every change.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.testpaper.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.more.tv.teacher.testpaper.data.TestpaperRepoImpl
import kotlinx.coroutines.launch

class TestpaperViewModel : ViewModel() {

    /**
     * The view model builds this itself instead of injecting it, so each view model owns its own
     * repository.
     */
    private val repository = TestpaperRepoImpl()

    /** state **/
    val state = mutableStateOf(TestpaperState())


    ///////////////////////////////////////////////////////////////////////////
    // Api callbacks
    ///////////////////////////////////////////////////////////////////////////
    fun getTestpaperHistory(
        courseItemId: String,
        moduleId: String,
        resultAccess: String
    ) {
        viewModelScope.launch {
            when (val result = repository.getTestpaperHistory(courseItemId, moduleId, resultAccess)) {
                is Result.Success -> {
                    // copy keeps any earlier error, so a success after a failure still carries
                    // that message.
                    state.value = state.value.copy(isLoading = false, data = result.data)
                }

                is Result.Error -> {
                    state.value = state.value.copy(isLoading = false, error = result.exception.message)
                }

                else -> {
                    // A Result that is neither Success nor Error only sets isLoading and leaves
                    // data and error as they were.
                    state.value = state.value.copy(isLoading = true)
                }
            }
        }
    }

    /** The TV screen's form: every testpaper of the subject, with no search text and no question type filter. */
    fun getTestpaperHistory(subjectId: String) = getTestpaperHistory("", subjectId, "")
}
