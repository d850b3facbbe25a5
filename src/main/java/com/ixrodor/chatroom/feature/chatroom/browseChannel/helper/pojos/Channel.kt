/*
 * Enumerates the private and public channel kinds, each built with a lowercase label.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos

enum class Channel(label: String) {
    PRIVATE(label = "private"), PUBLIC(label = "public")
}
