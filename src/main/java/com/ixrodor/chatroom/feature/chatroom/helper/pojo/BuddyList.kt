/*
 * Wraps a list of Buddy entries, empty by default but nullable.
 */
package com.ixrodor.chatroom.feature.chatroom.helper.pojo

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

@Keep
data class BuddyList(
    var buddyList: ArrayList<Buddy>? = arrayListOf()
) : Serializable
