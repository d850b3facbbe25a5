/*
 * Deletes every stored IvyDownloadLogPojo row without a result callback, so its outcome goes
 * unreported.
 */
package com.ixrodor.features.dashboard.subject.ivy.utils

import com.ixrodor.api.DatabaseHelper.Companion.buildQueryByClass
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyDownloadLogPojo

internal suspend fun removeAllIvyDownloadLog() {
    buildQueryByClass(
        IvyDownloadLogPojo::class
    )?.removeAll(null)
}
