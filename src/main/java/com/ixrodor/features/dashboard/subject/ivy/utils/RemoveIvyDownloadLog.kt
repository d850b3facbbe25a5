/*
 * Deletes the stored Ivy download log rows whose videoId matches, then relays the database outcome
 * to onSuccess or onError.
 */
package com.ixrodor.features.dashboard.subject.ivy.utils

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper.Companion.buildQueryByClass
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyDownloadLogPojo

internal suspend fun removeIvyDownloadLog(
    videoId: String?,
    onSuccess: () -> Unit,
    onError: (String?) -> Unit
) {
    buildQueryByClass(
        IvyDownloadLogPojo::class
    )?.remove(
        "videoId", videoId.toString(), object : DBResult<Void?> {

            override fun onSuccess(data: Void?) {
                onSuccess()
            }

            override fun onError(p0: String?) {
                onError(p0)
            }

        }
    )
}
