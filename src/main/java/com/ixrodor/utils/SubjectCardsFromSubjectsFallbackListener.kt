/*
 * Once cached subjects arrive, builds subject cards by passing the current tree in itemsRef, the
 * subject list given at construction and the cache to
 * LibraryHelper.ifLoadingCompleteWithoutResources with the flag false. Errors go to the
 * SubjectCardsListener.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.utils.LibraryHelper.Companion.SubjectCardsListener
import com.ixrodor.utils.LibraryHelper.Companion.SubjectsListener
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class SubjectCardsFromSubjectsFallbackListener(
    private val itemsRef: Ref.ObjectRef<List<LibraryAverageTreePojo>>,
    private val list: List<SubjectPojo>,
    private val scope: CoroutineScope,
    private val listener: SubjectCardsListener
) : SubjectsListener {
    override fun onSubjectsReceived(cache: List<SubjectPojo>) {
        // itemsRef.element is read when the cache arrives, not when this listener is built.
        LibraryHelper.ifLoadingCompleteWithoutResources(
            itemsRef.element, list, cache,
            scope, listener, false
        )
    }

    override fun onError(message: String?) {
        listener.onError(message)
    }
}
