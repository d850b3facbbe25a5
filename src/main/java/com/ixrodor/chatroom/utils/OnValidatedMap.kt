package com.ixrodor.chatroom.utils

/**
 * Keys are strings; values may be of any type.
 */
class OnValidatedMap: HashMap<String, Any>() {
    init {
        // Construction always ends in a NullPointerException.
        null!!
    }
}
