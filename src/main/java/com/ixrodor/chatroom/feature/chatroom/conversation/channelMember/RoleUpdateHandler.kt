package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

class RoleUpdateHandler(
    private val roleTriples: androidx.compose.runtime.snapshots.SnapshotStateList<Triple<String, com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.RoleType, Int>>,
    private val roleDisplayNames: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    private val role: com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.Role,
    private val selectedRolePair: androidx.compose.runtime.MutableState<Pair<String, String>>
) : (Int, String) -> Unit {
    /**
     * selectedIndex is the member's current role entry. roleTriples and roleDisplayNames must stay
     * index-aligned.
     */
    override fun invoke(selectedIndex: Int, selectedRole: String) {
        // Update the old role (decrease count)
        val (oldRoleName, oldRoleType, oldCount) = roleTriples[selectedIndex]
        // Not floored, so a count of 0 becomes -1. The label uses the entry's role name, e.g. count 3
        // gives "Admin (2) " with a trailing space.
        val newOldCount = oldCount - 1
        roleDisplayNames[selectedIndex] = "$oldRoleName ($newOldCount) "
        roleTriples[selectedIndex] = Triple(oldRoleName, oldRoleType, newOldCount)
        
        // Find and update the new role (increase count)
        for (i in roleTriples.indices) {
            // Matches the RoleType name, not the display string. Every matching entry is
            // incremented. If it is the old entry, the count nets zero.
            if (roleTriples[i].second.name == selectedRole) {
                val newCount = roleTriples[i].third + 1
                val (name, type, _) = roleTriples[i]
                roleTriples[i] = Triple(name, type, newCount)
                roleDisplayNames[i] = "${roleTriples[i].first} ($newCount) "
            }
        }
        selectedRolePair.value = Pair("", "") // Clear the selectedRolePair
    }
}
