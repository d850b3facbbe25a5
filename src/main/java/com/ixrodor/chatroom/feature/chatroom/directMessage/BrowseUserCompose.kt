/*
 * Shows a paged list of users for direct messages and keeps each row's online dot in step with
 * socket events. UserPaginationScreen registers a "userOnlineStatus" listener once. It parses each
 * event into UserOnlineStatus and writes its isOnline onto the matching loaded items. While
 * building rows, it hands the latest event's status as "true" or "false" text only to the row
 * whose userId matches. DMUsers keeps its own state, seeded from the item's isOnline, and lets
 * that text override it. A click returns the row's BrowseUserData to the caller, and the refresh
 * load state adds a trailing loading or error item.
 */
package com.ixrodor.chatroom.feature.chatroom.directMessage

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.google.gson.Gson
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.customcomposable.onlineImages
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.UserOnlineStatus
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.chatroom.utils.noRippleClickable
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One row: the avatar sits at the left, the name sits beside it and a divider runs underneath, and
 * the whole row is clickable without a ripple.
 */
@Composable
fun DMUsers(
    browseUserData: BrowseUserData,
    isOnline: Boolean,
    updateOnlineStatus: String,
    @DrawableRes placeholderRes: Int = R.drawable.ic_profile,
    modifier: Modifier = Modifier,
    onItemClick: (BrowseUserData) -> Unit
) {
    // Online state, seeded from isOnline
    val isOnlineState = remember { mutableStateOf(isOnline) }

    // Update online state when updateOnlineStatus changes
    LaunchedEffect(updateOnlineStatus) {
        // Blank text means no event for this user, so the seeded value stays. "true" sets the user
        // online, and "false" or any other non-blank text sets them offline.
        if (updateOnlineStatus.isNotBlank()) {
            isOnlineState.value = updateOnlineStatus == "true"
        }
    }

    ConstraintLayout(
        modifier = modifier
            .fillMaxHeight()
            .noRippleClickable {
                onItemClick(browseUserData)
            }
    ) {
        val (userImageRef, itemNameRef, divider) = createRefs()

        // User Image
        onlineImages(
            isOnline = isOnlineState.value,
            imageUrl = if (browseUserData.photoUrl.isPresent()) browseUserData.photoUrl else null,
            placeholderRes = placeholderRes,
            imageSize = 32.dp,
            modifier = Modifier
                .background(
                    colorResource(id = R.color.white),
                    RoundedCornerShape(32.dp)
                )
                .constrainAs(userImageRef) {
                    // The avatar is centred vertically in the row and inset 20dp from the start.
                    start.linkTo(parent.start, 20.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
        )

        // User Name
        MstText(
            modifier = Modifier
                .constrainAs(itemNameRef) {
                    start.linkTo(userImageRef.end, 10.dp)
                    top.linkTo(userImageRef.top)
                    bottom.linkTo(userImageRef.bottom)
                    width = Dimension.fillToConstraints
                },
            text = (if (browseUserData.apolloNickName.isNullOrEmpty()) {
                browseUserData.userName
            } else {
                browseUserData.apolloNickName ?: ""
            }).toString(),
            textAlign = TextAlign.Start,
            type = TextType.BASE_TEXT_REGULAR
        )

        // Divider
        HorizontalDivider(
            modifier = modifier
                .constrainAs(divider) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    // The divider spans the full width and sits 8dp below the avatar's bottom
                    // edge.
                    top.linkTo(userImageRef.bottom, margin = 8.dp)
                },
            color = colorResource(id = R.color.secondaryButtonDisabled)
        )
    }
}

@Composable
fun UserPaginationScreen(
    channelFlow: LazyPagingItems<BrowseUserData>,
    onUserClick: (data: BrowseUserData) -> Unit
) {
    // State for user online status
    val stateUserOnline = remember { mutableStateOf(UserOnlineStatus()) }
    // This holds the status text given to the matching row. It starts blank, so no row is
    // overridden before the first event arrives.
    val updateOnlineStatus = remember { mutableStateOf("") }

    // Listen for online status updates
    LaunchedEffect(key1 = true) {
        // The key true means the listener is registered when this composable first enters
        // composition, not on each recomposition.
        SocketManagerWrapper.listenForEvent("userOnlineStatus") { args ->
            val data = args[0] as JSONObject
            // Replacing the state object makes every row that reads stateUserOnline recompose.
            stateUserOnline.value = Gson().fromJson(data.toString(), UserOnlineStatus::class.java)
            // The snapshot is read and changed on the main dispatcher, not on the socket
            // callback's thread.
            CoroutineScope(Dispatchers.Main).launch {
                channelFlow.itemSnapshotList.forEach {
                    // Only loaded items are checked, and null placeholders are skipped. Changing
                    // isOnline in place means rows built later seed from the new value.
                    if (it?.userId == stateUserOnline.value.userId) {
                        it?.isOnline = stateUserOnline.value.isOnline
                    }
                }
            }
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    ) {
        items(
            count = channelFlow.itemCount,
            key = channelFlow.itemKey(),
            contentType = channelFlow.itemContentType()
        ) { index ->
            // Safely access item with bounds checking
            if (index < channelFlow.itemCount) {
                // Reading through LazyPagingItems, rather than the snapshot, also tells Paging
                // which index is in view, so more pages load near the end.
                val data = channelFlow[index]
                if (data != null) {
                    // One status string is written when a row matches the latest event's userId;
                    // only that row receives it, other rows get a blank value.
                    if (stateUserOnline.value.userId == data.userId) {
                        updateOnlineStatus.value = stateUserOnline.value.isOnline.toString()
                    }
                    // For example, an event {userId: 7, isOnline: false} gives "false" to user 7's
                    // row and "" to every other row.
                    DMUsers(
                        browseUserData = data,
                        isOnline = data.isOnline == true,
                        updateOnlineStatus = if (stateUserOnline.value.userId == data.userId) updateOnlineStatus.value else "",
                        onItemClick = {
                            onUserClick.invoke(it)
                        }
                    )
                }
            }
        }

        // Only the refresh state is shown. Loading adds a spinner item after the rows. An error
        // shows its message, which reads "null" when the exception has no message.
        when (channelFlow.loadState.refresh) {
            LoadState.Loading -> item { loadingItemLambda() }
            is LoadState.Error -> item {
                MstText(text = (channelFlow.loadState.refresh as LoadState.Error).error.message.toString())
            }

            is LoadState.NotLoading -> {}
        }
    }
}
