/*
 * Fills a lazy list with one PromoteUserView per user, marking a row as owner when its user id
 * appears in selectedIds. Tapping promote makes that user the only selected id; tapping the owner
 * button removes it. isChecked and selectedIds belong to the caller and are mutated here.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.mstcompose.utils.isNotNull
import com.ixrodor.nepal.R

internal class PromoteUserList(
    private val users: ArrayList<OnlineUser>,
    private val isChecked: MutableState<Boolean>,
    private val selectedIds: MutableList<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {

        p1.items(users.size) { index ->
            val user = users[index]
            val id = selectedIds.firstOrNull { it -> it == user.userId }
            // Selection is re-derived from selectedIds each time an item composes rather than
            // remembered per row.
            isChecked.value = id.isNotNull()
            // A user with no nickname still takes an index but composes nothing.
            user.nickname?.let {
                PromoteUserView(
                    profileImageUrl = "",
                    userName = it,
                    isOwner = isChecked.value,
                    buttonText = stringResource(id = R.string.promote),
                    onButtonClick = { selected ->
                        if (selected) {
                            isChecked.value = true
                            if (!selectedIds.contains(user.userId)) {
                                // Clearing first keeps a single selection: with selectedIds ["a"],
                                // promoting "b" leaves ["b"], and a null userId leaves the list
                                // empty.
                                selectedIds.clear()
                                user.userId?.let {
                                    selectedIds.add(it)
                                }
                            }
                        } else {
                            // Removing only when present leaves state untouched for a row that was
                            // not selected.
                            if ((selectedIds.contains(user.userId))) {
                                isChecked.value = false
                                selectedIds.remove(user.userId)
                            }
                        }
                    },
                )
            }
        }
    }
}
