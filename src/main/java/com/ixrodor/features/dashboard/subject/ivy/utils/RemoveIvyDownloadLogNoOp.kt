/*
 * Zero-argument callback that does nothing, for ignoring success notifications.
 */
package com.ixrodor.features.dashboard.subject.ivy.utils

internal val removeIvyDownloadLogNoOp: () -> Unit = {
    /* no-op */
}
