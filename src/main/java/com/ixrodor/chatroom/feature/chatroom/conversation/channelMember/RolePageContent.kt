/*
 * Renders the pager content for each role. The page index picks a role entry from the first map in
 * the member list, and the page lays out a column holding the member screen for that role. Into
 * that screen it passes a remembered role-update callback and a select callback that stores the
 * tapped member and opens the bottom sheet.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@OptIn(
    androidx.compose.material.ExperimentalMaterialApi::class,
    com.google.accompanist.pager.ExperimentalPagerApi::class
)
/**
 * Acts as the pager's page-content lambda, called with the pager scope and a page index.
 */
class RolePageContent(
    private val channelMemberList: androidx.compose.runtime.snapshots.SnapshotStateList<HashMap<String, com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.Role>>,
    private val membersState: androidx.compose.runtime.MutableState<ArrayList<com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser>>,
    private val memberNames: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    private val viewModel: ChannelMemberViewModel,
    private val conversationId: String,
    private val currentUser: com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo?,
    private val selectedRolePair: androidx.compose.runtime.MutableState<Pair<String, String>>,
    private val roleTriples: androidx.compose.runtime.snapshots.SnapshotStateList<Triple<String, RoleType, Int>>,
    private val roleDisplayNames: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val selectedMember: androidx.compose.runtime.MutableState<com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser?>,
    private val sheetState: androidx.compose.material.ModalBottomSheetState
) : @androidx.compose.runtime.Composable com.google.accompanist.pager.PagerScope.(Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(scope: com.google.accompanist.pager.PagerScope, page: Int) {
        // Only the first map is read, and an empty list throws here, so at least one map must
        // exist before the pager draws.
        val roleMap = channelMemberList[0]
        // The page index maps to a role by the map's key iteration order, which for a HashMap is
        // not tied to insertion order. An index at or beyond the key count throws.
        val roleName = roleMap.keys.elementAt(page)
        // The key came from this same map, so getValue finds it.
        val role = roleMap.getValue(roleName)
        // Only the current page writes this, so it holds the items of the visible page.
        if (page == scope.currentPage) {
            membersState.value = role.items
        }
        // Parsed from the same key as role, so the type and the items both belong to this page's
        // entry.
        val roleType = RoleType.fromRoleName(roleName)

        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing current user gives an empty id, which is passed on as the current user id.
            val userId: String = currentUser?.userId.orEmpty()
            // Kept across recompositions and rebuilt only when one of the four keys changes. Keys
            // are compared by equality, so a new but equal Role keeps the old handler.
            val updateRole = androidx.compose.runtime.remember(roleTriples, roleDisplayNames, role, selectedRolePair) {
                RoleUpdateHandler(roleTriples, roleDisplayNames, role, selectedRolePair)
            }
            // Reading selectedRolePair.value here makes a change to the pair recompose this page.
            // The select handler is built anew on each composition.
            ChannelMemberScreen(
                memberNames = memberNames,
                viewModel = viewModel,
                conversationId = conversationId,
                pageNo = page,
                roleType = roleType,
                currentUserId = userId,
                selectedRole = selectedRolePair.value,
                updateRole = updateRole,
                onSelect = SelectRoleMemberHandler(
                    currentUser = currentUser,
                    scope = coroutineScope,
                    selectedMember = selectedMember,
                    sheetState = sheetState
                )
            )
        }
    }
}
