/*
 * Sends the ids of the given local download logs, with the device's Android id, to deleteOtherLogs
 * in a GlobalScope coroutine, so invoke returns at once and the caller never waits. On Success,
 * local ebook history is cleared by removeAllEbookHistory, which gets the two callbacks under the
 * keys "SUCCESS" and "ERROR". On Error, returnOnError gets the error message.
 */
package com.ixrodor.utils

import android.content.Context
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EbookModel
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineHistorySyncUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoveAllLogsMapper(val context: Context?, val onSuccess: (() -> Unit)?, val returnOnError: ((String?) -> Unit)?) : (List<EbookDownloadLogPojo>?) -> Unit {
    override fun invoke(localLogs: List<EbookDownloadLogPojo>?) {
        // A null list throws here, in the caller, before any coroutine starts.
        val allLogIds = localLogs!!.map { it.id }
        GlobalScope.launch {
            val model = EbookModel()
            // A null context throws inside the coroutine, not in the caller.
            val result =
                model.deleteOtherLogs(DeviceUtil.getAndroidId(context!!), allLogIds as List<String>)

            when (result) {
                is Result.Success -> {
                    EbookOfflineHistorySyncUtil.removeAllEbookHistory(
                        mapOf(
                            "SUCCESS" to RemoveAllLogsSuccessCallback(
                                onSuccess!!
                            ), "ERROR" to RemoveAllLogsErrorCallback(
                                returnOnError!!
                            )
                        )
                    )
                }
                is Result.Error -> {
                    // The history is left alone when the server call fails.
                    returnOnError!!.invoke(result.error.message)
                }
                else -> {}
            }
        }
    }
}
