/*
 * An empty class with an empty companion object and no members.
 */
package com.ixrodor.chatroom.utils

class DisplayUtil {

    companion object
}
