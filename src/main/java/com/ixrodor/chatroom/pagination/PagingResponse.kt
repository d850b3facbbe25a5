/*
 * Holds one page of items and a count parsed from JSON; only the list is exposed.
 */
package com.ixrodor.chatroom.pagination

import com.google.gson.annotations.SerializedName

data class PagingResponse<T>(
    @SerializedName("data") private var data: List<T>? = null,
    @SerializedName("count") private var count: Int? = null,
) {
    fun getData() = data
}
