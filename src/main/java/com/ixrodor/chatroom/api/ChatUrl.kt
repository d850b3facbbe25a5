/*
 * Empty class whose empty companion object is a place that extension members can attach to.
 */
package com.ixrodor.chatroom.api

class ChatUrl {
    companion object
}
