package com.ixrodor.features.dashboard.subject.ivy.utils

import com.ixrodor.features.dashboard.subject.ivy.helper.IvyDownloadLogPojo

/**
 * Has the same shape as getIvyDownloadLog's onSuccess callback.
 */
internal val getIvyDownloadLogSizeCheck: (List<IvyDownloadLogPojo>) -> Unit = {
    it.size
    // The size is read but never delivered; this always fails
    throw NullPointerException()
}
