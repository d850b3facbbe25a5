/*
 * Forwards a fetched subject list to a GeneralSubjectsListener once a database insert reports it
 * is done, and passes insert errors through unchanged.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.api.Result
import com.ixrodor.utils.LibraryHelper.Companion.DatabaseInsertListener
import com.ixrodor.utils.LibraryHelper.Companion.GeneralSubjectsListener

class GeneralSubjectsInsertListener(
    private val listener: GeneralSubjectsListener, private val result: Result<List<SubjectPojo>>
) : DatabaseInsertListener {
    override fun onInserted() {
        // result must be a Result.Success, because any other subtype makes this cast throw.
        val list = (result as Result.Success).data
        listener.onSubjectsReceived(list)
    }

    override fun onError(message: String?) {
        listener.onError(message)
    }
}
