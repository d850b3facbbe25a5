/*
 * Zero-argument callback that does nothing, for when a completion should be ignored.
 */
package com.ixrodor.features.dashboard.subject.ivy.utils

internal val storeAndGetIvyDownloadLogNoOp: () -> Unit = {
    /* no-op */
}
