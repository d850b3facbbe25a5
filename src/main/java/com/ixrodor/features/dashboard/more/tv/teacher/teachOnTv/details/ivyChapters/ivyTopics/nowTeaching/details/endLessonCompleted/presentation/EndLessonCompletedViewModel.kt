/*
 * Loads an IVY report through the repository and publishes the outcome as Compose state for the
 * end-lesson screen. Each call first resets the state to loading, then a coroutine in
 * viewModelScope maps the repository Result to error, success or still-loading.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonCompleted.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonCompleted.data.EndLessonCompletedRepoImpl
import com.ixrodor.ivy.api.Result
import kotlinx.coroutines.launch

class EndLessonCompletedViewModel : ViewModel() {
    private val repo = EndLessonCompletedRepoImpl()

    /**
     * Held in mutableStateOf so screens that read state.value recompose when it is replaced.
     */
    val state = mutableStateOf(EndLessonCompletedState())

    /**
     * fetching the IVY report details
     */
    fun getIvyReportDetails(
        tokenId: String,
        reportId: String
    ) {
        // A fresh state drops any earlier error, data and success flag before the new request
        // starts.
        state.value = EndLessonCompletedState(
            isLoading = true
        )

        viewModelScope.launch {
            // The token gets a Bearer prefix, so "abc" is sent as "Bearer abc"; any other Result
            // type keeps isLoading true.
            state.value = when (val result = repo.getIvyReportDetails(
                token = "Bearer $tokenId",
                reportId = reportId
            )) {
                is Result.Error -> state.value.copy(
                    isLoading = false,
                    error = result.error.message
                )

                is Result.Success -> state.value.copy(
                    isLoading = false,
                    isSuccess = true,
                    data = result.data
                )

                else -> state.value.copy(
                    isLoading = true
                )
            }
        }
    }
}
