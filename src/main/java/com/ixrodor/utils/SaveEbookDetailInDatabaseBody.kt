/*
 * Saves an ebook detail locally, first fetching the full detail when the given one has no
 * completion value. Both paths end in saveEbookDetail with the same callbacks and forceRefresh
 * flag. A failed fetch goes to onError with the error's message, and nothing is saved.
 */
package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.EbookDetailModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import kotlinx.coroutines.CoroutineScope

internal suspend fun saveEbookDetailInDatabaseBody(
    ebookDetail: EbookDetailPojo?,
    forceRefresh: Boolean,
    scope: CoroutineScope,
    onSuccess: () -> Unit,
    onError: (String?) -> Unit
) {
    // A null ebookDetail also takes the fetch branch, because its completion reads as null.
    if (!ebookDetail?.completion.isNullOrEmpty()) {
        // The detail passed in is saved as is, without any network request.
        saveEbookDetail(ebookDetail, onSuccess, onError, scope, forceRefresh)
    } else {
        // Incomplete detail: fetch the full detail before saving
        when (
            val response: Result<EbookDetailPojo?> = EbookDetailModel().fetchEbookDetail(
                ebookDetail?.bookId, ebookDetail?.aPolloSubjectId.toString()
            )
        ) {
            is Result.Success -> saveEbookDetail(
                response.data, onSuccess, onError, scope, forceRefresh
            )

            is Result.Error -> onError(response.error.message)
        }
    }
}
