/*
 * A download outcome, either initiated with event data or failed; results holds the shared
 * notification titles.
 */
package com.ixrodor.ivy.helper

import com.ixrodor.ivy.api.ErrorPojo

open class DownloadResult {
    data class Initiate(val data: IVYEventPojo) : DownloadResult()
    data class Error(val error: ErrorPojo) : DownloadResult()
    companion object {
        val results = LinkedHashMap<String, String>()
    }
}
