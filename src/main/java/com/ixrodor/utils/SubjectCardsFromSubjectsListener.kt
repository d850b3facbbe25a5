/*
 * Once cached subjects arrive, passes them to LibraryHelper.handleSubjects together with the tree
 * in itemsRef and the given subject list, which may hold nulls. Errors go to the
 * SubjectCardsListener.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.utils.LibraryHelper.Companion.SubjectCardsListener
import com.ixrodor.utils.LibraryHelper.Companion.SubjectsListener
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class SubjectCardsFromSubjectsListener(
    private val scope: CoroutineScope,
    private val itemsRef: Ref.ObjectRef<List<LibraryAverageTreePojo>>,
    private val list: List<SubjectPojo?>,
    private val listener: SubjectCardsListener,
    private val filters: Triple<String?, String?, String?>?
) : SubjectsListener {
    override fun onSubjectsReceived(cache: List<SubjectPojo>) {
        LibraryHelper.handleSubjects(
            cache, scope, itemsRef.element, list,
            listener, filters?.first == null
        )
    }

    override fun onError(message: String?) {
       listener.onError(message)
    }
}
