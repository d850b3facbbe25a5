/*
 * Fetches student subjects from LibraryModel and hands either the data or the error message to the
 * subjects listener.
 */
package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.LibraryModel

internal suspend fun getSubjectsFromApiCall(
    ids: Triple<String?, String?, String?>?,
    listener: LibraryHelper.Companion.SubjectsListener
) {
    // The triple's elements are passed in reverse order, third first; a null triple passes three
    // nulls.
    when (val it = LibraryModel().getStudentSubjects(ids?.third, ids?.second, ids?.first)) {
        is Result.Success -> {
            listener.onSubjectsReceived(it.data)
        }
        is Result.Error -> {
            listener.onError(it.error.message)
        }
    }
}
