/*
 * Chains two database writes. As a DBResult it waits for an earlier operation, and when that
 * succeeds it launches a coroutine that inserts the held ebook detail through a query built for
 * EbookDetailPojo. Errors from either step go to the same onError, and onSuccess fires only after
 * the second insert succeeds.
 */
package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveFullEbookDetailCallback(
    private val ebookDetail: EbookDetailPojo?,
    private val scope: CoroutineScope,
    private val onSuccess: () -> Unit,
    private val onError: (String?) -> Unit
) : DBResult<Void> {
    override fun onSuccess(r: Void?) {
        // The detail is unwrapped before the launch, so a null detail throws here in the caller's
        // callback and not inside the coroutine.
        val detail = ebookDetail!!
        scope.launch {
            val query = ChatComponentHelpers.buildQueryByClass(
                Unit, EbookDetailPojo::class.java
            )
            // If no query can be built, the insert is skipped.
            query?.insert(detail, object : DBResult<Void> {
                override fun onSuccess(r: Void?) {
                    onSuccess()
                }

                override fun onError(errorMessage: String?) {
                    onError.invoke(errorMessage)
                }
            }, false)
        }
    }

    override fun onError(errorMessage: String?) {
        onError.invoke(errorMessage)
    }
}
