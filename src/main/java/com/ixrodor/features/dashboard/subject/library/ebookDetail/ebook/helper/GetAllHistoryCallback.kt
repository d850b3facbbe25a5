/*
 * Adapts the database's DBResult interface to two lambdas. The result list, possibly null, goes to
 * onSuccess, and the error message goes unchanged to onError.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

import com.ixrodor.api.DBResult
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo

class GetAllHistoryCallback(val onSuccess: (List<EbookHistoryPojo>?) -> Unit, val onError:(String?) -> Unit) : DBResult<List<EbookHistoryPojo>> {
    override fun onSuccess(p0: List<EbookHistoryPojo>?) {
        onSuccess.invoke(p0)
    }

    override fun onError(p0: String?) {
        onError.invoke(p0)
    }
}
