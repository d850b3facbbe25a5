/*
 * Reacts to subjects read from the database: saved subjects are delivered as they are, and
 * otherwise, if the listener is still active, a coroutine fetches general subjects through
 * LibraryModel and delivers them or an error. An inactive listener gets onSkipped instead.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.LibraryModel
import com.ixrodor.ivy.utils.isNotEmptyList
import com.ixrodor.utils.LibraryHelper.Companion.GeneralSubjectsDatabaseListener
import com.ixrodor.utils.LibraryHelper.Companion.GeneralSubjectsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetGeneralSubjectsDatabaseListener(
    private val listener: GeneralSubjectsListener,
    private val scope: CoroutineScope,
    private val filters: Triple<String?, String?, String?>?,
    private val forceReload: Boolean
) : GeneralSubjectsDatabaseListener {
    override fun onSubjectsLoaded(list: List<SubjectPojo>) {
        if (list.isNotEmptyList()){
            // The list holds saved subjects here.
            listener.onSubjectsReceived(list!!)
        }else{
            if (listener.isActive()) {
                scope.launch {
                    val model = LibraryModel()
                    // The filters are passed in reverse order, third then second then first, and
                    // null filters give three nulls.
                    val result =
                        model.getGeneralSubjects(
                            filters?.third,
                            filters?.second,
                            filters?.first
                        )
                    // A failed fetch is reported through onError.
                    if (result is Result.Success<List<SubjectPojo>>) {
                        val list = result.data
                        // With forceReload the result goes through
                        // GeneralSubjectsInsertListener.onInserted, which unwraps the same Success
                        // data and calls onSubjectsReceived, so both branches deliver the same
                        // list.
                        if (forceReload) {
                            val helper =
                                GeneralSubjectsInsertListener(listener, result)
                            helper.onInserted()
                        } else {
                            listener.onSubjectsReceived(list)
                        }
                    } else {
                        // If the result is neither Success nor Error, the safe cast yields a null
                        // message.
                        listener.onError((result as? Result.Error)?.error?.message)
                    }
                }
            }else{
                listener.onSkipped()
            }
        }
    }

    override fun onError(message: String?) {
        listener.onError(message)
    }
}
