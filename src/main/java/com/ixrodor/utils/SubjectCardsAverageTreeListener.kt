/*
 * Handles the average-tree response on the subject-card path. A non-empty list replaces the tree
 * list held in treesRef and then either fetches subjects first or goes straight to the completion
 * check. An empty or missing list clears LibraryHelper.isLoadingComplete and starts per-subject
 * tree loading, either from the given subjects or from a fresh subjects fetch.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.ivy.utils.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class SubjectCardsAverageTreeListener(
    private val subjects: List<SubjectPojo>,
    private val scope: CoroutineScope,
    private val treesRef: Ref.ObjectRef<MutableList<LibraryAverageTreePojo>?>,
    private val cards: MutableList<SubjectCardPojo>,
    private val listener: LibraryHelper.Companion.SubjectCardsListener,
    private val ids: Triple<String?, String?, String?>?,
    private val firstLoad: Boolean?,
    private val refresh: Boolean
) : LibraryHelper.Companion.LibraryAverageTreeListener {

    override fun onAverageTreeReceived(list: List<LibraryAverageTreePojo>?) {
        val item = list != null && list.isNotEmpty()
        if (item) {
            treesRef.element = list.toMutableList()

            // On first load without subjects, fetch them before building the cards
            if (subjects.isNullOrEmpty() && firstLoad == true && list.isNotNullOrEmpty() && listener.isActive()) {
                scope.launch {
                    getSubjectsFromApiCall(ids, SubjectsRefreshListener(treesRef, cards, scope, listener))
                }
            } else {
                LibraryHelper.ifLoadingCompleteWithoutResources(
                    treesRef.element,
                    cards,
                    subjects,
                    scope,
                    listener,
                    refresh
                )
            }
        } else {
            // The flag is cleared before the per-subject loading starts.
            LibraryHelper.isLoadingComplete = false

            if (subjects.isNotNullOrEmpty()) {
                // This passes true to handleSubjects, whatever the refresh field holds.
                LibraryHelper.handleSubjects(subjects, scope, treesRef.element, cards, listener, true)

            } else if (listener.isActive()) {
                scope.launch {
                    getSubjectsFromApiCall(
                        ids,
                        SubjectsBatchListener(scope, treesRef, cards, listener, ids)
                    )
                }
            }
        }
    }

    override fun onError(s: String?) {
        listener.onError(s)
    }

}
