/*
 * Runs the LibraryModel subject sync call and reports its Result: Success calls onSuccess, Error
 * passes the error's message to onError.
 */
package com.ixrodor.components

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.LibraryModel

internal class SubjectSyncRequest(val onSuccess: () -> Unit, val onError: (String?) -> Unit) {

    /**
     * Suspends for the call; the caller's scope picks the thread.
     */
    suspend fun postSubjectSync() {
        val libraryModel = LibraryModel()
        when(val response = libraryModel.postSubjectSync()) {
            is Result.Success -> {
                onSuccess.invoke()
            }

            is Result.Error -> {
                onError.invoke(response.error.message)
            }
        }
    }
}
