/*
 * Holder class with an empty companion object and no members of its own.
 */
package com.ixrodor.chatroom.utils

class PermissionUtil {
    companion object {
    }
}
