/*
 * Converts an org.json object into a chat room entry.
 */
@file:JvmName("GetChatRoomsOfUserPojoKt")

package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import com.google.gson.Gson
import org.json.JSONObject

internal fun chatRoomFromJson(jsonObject: JSONObject): GetChatRoomsOfUserPojo {
    // Turns the object back into text first, then lets Gson parse it.
    return Gson().fromJson(jsonObject.toString(), GetChatRoomsOfUserPojo::class.java)
}
