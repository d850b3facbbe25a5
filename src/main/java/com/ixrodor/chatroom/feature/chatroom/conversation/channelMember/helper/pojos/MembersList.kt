/*
 * Wraps a nullable map from string keys to nullable lists of OnlineUser, with equality, hash and
 * text all taken from that map alone.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos

import java.io.Serializable

class MembersList : Serializable {
    private var allMembers: HashMap<String, ArrayList<OnlineUser>?>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MembersList) return false

        if (allMembers != other.allMembers) return false

        return true
    }

    override fun hashCode(): Int {
        // A null map hashes to 0, which agrees with equals treating two null maps as equal.
        return allMembers?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MembersList(allMembers=$allMembers)"
    }
}
