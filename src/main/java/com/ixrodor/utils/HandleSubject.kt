/*
 * Fetches one subject's average tree, appends it to the shared tree list when the response has
 * one, and then asks LibraryHelper whether loading has completed.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.InteractiveVideoModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun handleSubject(
    it: SubjectPojo,
    trees: MutableList<LibraryAverageTreePojo>,
    cards: MutableList<SubjectCardPojo>,
    subjects: List<SubjectPojo>,
    scope: CoroutineScope,
    listener: LibraryHelper.Companion.SubjectCardsListener,
    refresh: Boolean
) {
    when (val response = InteractiveVideoModel().getAverageTree(it.subjectId.toString())) {
        is Result.Success -> {
            // A null body adds nothing, but the completion check below still runs.
            response.data?.let { tree -> trees.add(tree) }
            // Runs once for each successful fetch; on an error the listener gets the message and
            // the completion check is skipped.
            LibraryHelper.ifLoadingCompleteWithoutResources(trees, cards, subjects, scope, listener, refresh)
        }
        is Result.Error -> listener.onError(response.error.message)
    }
}
