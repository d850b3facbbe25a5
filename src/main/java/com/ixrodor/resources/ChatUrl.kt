package com.ixrodor.resources

/**
 * The empty companion object lets other files add members as companion extensions.
 */
class ChatUrl {
    companion object
}
