/*
 * Holds six nullable strings, device, room, alternate device, school and user ids plus wssToken,
 * all defaulting to null.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.helper

import com.google.errorprone.annotations.Keep

@Keep
data class TvEbookAuth(
    var deviceId: String? = null,
    var roomId: String? = null,
    var alternateDeviceId: String? = null,
    var schoolId: String? = null,
    var userId: String? = null,
    var wssToken: String? = null,
)
