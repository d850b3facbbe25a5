/*
 * Keeps screen state as Compose observable state, starting from the defaults. On creation it reads
 * the subject and class ids from the saved state handle and uses -1 when a key is absent.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class IvyChaptersViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _state = mutableStateOf(IvyChaptersState())

    init {
        val subjectId = savedStateHandle.get<Int>("SUBJECT_ID") ?: -1
        val classId = savedStateHandle.get<Int>("CLASS_ID") ?: -1
    }

    companion object {
        /**
         * These key names match the literals read in init.
         */
        const val SUBJECT_ID = "SUBJECT_ID"
        const val CLASS_ID = "CLASS_ID"
    }

    private fun getTvIvyAverageTree() {
        viewModelScope.launch {
        }
    }
}
