/*
 * Fetches channel members for the search keyword and rebuilds two display lists from the role map
 * at index 0: name, role and count triples, and text labels for a dialog. The work runs in a
 * launched coroutine, so invoke returns before the request finishes or the lists change.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.Role
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChannelMemberRolesLoader(
    val coroutineScope: CoroutineScope,
    val loadingRoles: MutableState<Boolean>,
    val viewModel: ChannelMemberViewModel,
    val searchKeyword: String,
    val channelMemberRoles: SnapshotStateList<Map<String, Role>>,
    val filteredChannelMemberRoles: SnapshotStateList<Triple<String, RoleType, Int>>,
    val filteredChannelMemberRoleDialog: SnapshotStateList<String>
) {

    suspend operator fun invoke() {
        coroutineScope.launch {
            // Loading is set to false when the job starts, before the request is made.
            loadingRoles.value = false
            val response = viewModel.getChannelMembers(0, searchKeyword, "", "")

            val channelMembers = response?.body()?.let {
                parseRoles(it)
            }

            // If the response or its body is null, the map already at index 0 is kept and the
            // lists are rebuilt from it, so the list must already hold an element at index 0.
            channelMembers?.let { data ->
                channelMemberRoles[0] = data
            }

            // Both lists are cleared before they are refilled, so entries from an earlier keyword
            // do not remain.
            filteredChannelMemberRoles.clear()
            filteredChannelMemberRoleDialog.clear()

            channelMemberRoles[0].forEach {

                val role = RoleType.fromRoleName(it.key)

                val memberName = it.value.displayName

                // An entry whose display name is SEARCH, in any letter case, is left out of both
                // lists.
                if (memberName.lowercase() != "SEARCH".lowercase()) {
                    filteredChannelMemberRoles.add(
                        Triple(
                            memberName,
                            role,
                            it.value.totalCount
                        )
                    )

                    // For example, a role named Admin with totalCount 3 gives the label "Admin (3)
                    // ", with the trailing space kept.
                    filteredChannelMemberRoleDialog.add(memberName + " (" + it.value.totalCount + ") ")
                }
            }
        }
    }
}
