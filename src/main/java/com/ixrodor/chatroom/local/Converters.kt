package com.ixrodor.chatroom.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo

object Converters {
    /**
     * A null list becomes the text null.
     */
    fun listToString(list: ArrayList<GetChatRoomsOfUserPojo>?): String {
        return Gson().toJson(list)
    }

    /**
     * Malformed JSON throws JsonSyntaxException, which callers catch. No text (no stored row, as
     * before the first save) is no rooms: Gson reads it as null.
     */
    fun stringToList(value: String?): ArrayList<GetChatRoomsOfUserPojo> {
        val listType = object : TypeToken<ArrayList<GetChatRoomsOfUserPojo?>?>() {}.type
        return Gson().fromJson(value, listType) ?: ArrayList()
    }
}
