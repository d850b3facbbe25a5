/*
 * Turns a list index, given as a Number, into the key of the chat room at that index. The selector
 * always returns null.
 */
package com.ixrodor.chatroom.customcomposable

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo

internal class ItemKeyedLambda(
    private val items: List<GetChatRoomsOfUserPojo>
) : Function1<Any?, Nothing?> {
    private val keySelector: Function1<Any?, Any?> = NullKeySelector()

    override fun invoke(o: Any?): Nothing? {
        val index = (o as Number).toInt()
        return keySelector.invoke(items[index]) as Nothing?
    }
}
