/*
 * Error callback that ignores its message, for discarding failure reports.
 */
package com.ixrodor.features.dashboard.subject.ivy.utils

internal val removeIvyDownloadLogErrorNoOp: (String?) -> Unit = {
    /* no-op */
}
