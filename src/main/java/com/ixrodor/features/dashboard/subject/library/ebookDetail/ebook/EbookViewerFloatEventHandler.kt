package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.chatroom.utils.Event

internal fun EbookViewerFloatEventHandler(
    inputEvent: Event,
    callback: (Float?) -> Unit,
) {
    val value = inputEvent.value
    // A null value is passed on as is; any non-float value becomes 0
    callback(if (value is Float?) value else 0f)
}
