/*
 * Reads a Gson JSON tree and builds an ordered map of role groups, each with its online users,
 * display name and counts.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.Role

// Turns each entry of the "data" object into a Role, keyed by the entry's name
fun parseRoles(obj: JsonObject): LinkedHashMap<String, Role> {
    // A LinkedHashMap keeps the roles in the order they appear in the "data" object.
    val resultMap = linkedMapOf<String, Role>()

    // The cast throws if "data" is absent or not an object, and so do the item and count reads
    // below if their fields are missing.
    val mainObject = obj.get("data") as JsonObject

    mainObject.entrySet().forEach { (key, value) ->

        val items = arrayListOf<OnlineUser>()
        val itemsArray = value.asJsonObject.get("items") as JsonArray
        val totalCount = value.asJsonObject.getAsJsonPrimitive("totalCount").asInt
        val searchCount = value.asJsonObject.getAsJsonPrimitive("searchCount").asInt
        val displayName = value.asJsonObject.getAsJsonPrimitive("displayName").asString

        for (item in itemsArray) {
            // Each array element is deserialized separately into an OnlineUser.
            items.add(Gson().fromJson(item, OnlineUser::class.java))
        }

        // Counts are copied as given and not checked against the list, so
        // {"admin":{"items":[a,b],"totalCount":5,...}} gives a Role with 2 items and totalCount 5.
        resultMap[key] = Role(items = items, displayName = displayName, totalCount = totalCount, searchCount = searchCount)
    }

    return resultMap
}
