/*
 * Wraps a browse-users response: an optional count plus a list of BrowseUserData entries that has
 * no default.
 */
package com.ixrodor.chatroom.feature.chatroom.directMessage

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BrowseUserResponsePojo(
    var count: Int? = null,
    var data: List<BrowseUserData>
)
