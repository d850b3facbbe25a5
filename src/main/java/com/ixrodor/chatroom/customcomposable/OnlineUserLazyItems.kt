/*
 * Shows online users in a lazily composed column whose height is capped at the categoryHeight
 * dimension. Each user that passes isPresent is drawn as a CategoryItemCompose row with a 32 dp
 * image and a profile placeholder icon. Tapping a row passes that user's id to onUserClick.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.feature.chatroom.conversation.channelMember.helper.pojos.OnlineUser
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.nepal.R

@Composable
fun OnlineUserLazyItems(
    users: List<OnlineUser?>?,
    onUserClick: (String) -> Unit = {},
    modifier: Modifier
) {
    LazyColumn(
        modifier = Modifier
            .heightIn(max = dimensionResource(R.dimen.categoryHeight))
            .then(modifier)
    ) {
        // A null list gives no rows, and a user failing isPresent keeps its slot but draws
        // nothing.
        items(users ?: emptyList()) { user ->
            if (isPresent(user)) {
                // A null username shows an empty title, and a null user or id makes the click pass
                // an empty string.
                CategoryItemCompose(
                    title = user?.username ?: "",
                    imageUrl = user?.photoUrl,
                    placeholderIcon = R.drawable.ic_profile,
                    imageSize = 32.dp,
                    onCategoryClick = { onUserClick(user?.userId ?: "") },
                    modifier = Modifier
                )
            }
        }
    }
}
