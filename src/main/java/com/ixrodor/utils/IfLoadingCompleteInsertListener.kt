/*
 * Database-insert callback that, once the records are written, has LibraryHelper build the subject
 * cards from the trees, subjects and resource cards it was given. Either listener may be null.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo

internal class IfLoadingCompleteInsertListener(
    private val trees: List<LibraryAverageTreePojo>,
    private val subjectCards: List<SubjectPojo>?,
    private val resourceCards: MutableList<SubjectCardPojo>?,
    private val subjectCardsListener: LibraryHelper.Companion.SubjectCardsListener?,
    private val resourcesListener: LibraryHelper.Companion.ResourcesListener?
) : LibraryHelper.Companion.DatabaseInsertListener {

    override fun onInserted() {
        LibraryHelper.buildSubjectCards(
            subjectCards,
            trees,
            resourceCards,
            subjectCardsListener,
            resourcesListener
        )
    }

    /**
     * The error goes to each listener that is set, so both are told when both are given.
     */
    override fun onError(s: String?) {
        subjectCardsListener?.onError(s)
        resourcesListener?.onError(s)
    }

}
