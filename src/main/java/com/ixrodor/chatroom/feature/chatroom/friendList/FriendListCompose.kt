/*
 * Renders the friend list screen and its rows. FriendView lays out one row: an avatar with an
 * online marker, a name that fills the space between, and a button on the right. friendListCompose
 * reads the search text and the paged friends from FriendListViewModel, then shows an empty state,
 * a no-results state or a lazy list. User actions are emitted on Signals that it returns in a map
 * keyed by name. Removing a friend goes through a confirmation dialog: the row button stores the
 * friend's id and opens the dialog, and confirming emits the id and asks the view model to remove
 * that friend.
 */
package com.ixrodor.chatroom.feature.chatroom.friendList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.ixrodor.chatroom.components.EmptyState
import com.ixrodor.chatroom.customcomposable.MSTSearchBar
import com.ixrodor.chatroom.customcomposable.MstDialog
import com.ixrodor.chatroom.customcomposable.MstImage
import com.ixrodor.chatroom.customcomposable.OnlineImages
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.conversation.channelDetails.NameValue
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.clickableItem
import com.ixrodor.chatroom.utils.emptyString
import com.ixrodor.chatroom.utils.notEmptyString
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Only a true `online` shows the online marker, and a null `photoUrl` becomes an empty path. A
 * null `removeTxt` falls back to R.string.remove. `modifier` must not be null, because the
 * safe-call chain then yields null and `!!` throws.
 */
@Composable
fun FriendView(
    online: Boolean? = false,
    photoUrl: String? = "",
    userName: String,
    removeTxt: String?,
    modifier: Modifier? = Modifier,
    onButtonClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier?.fillMaxWidth()?.padding(
            horizontal = dimensionResource(R.dimen.padding205),
            vertical = dimensionResource(R.dimen.padding)
        )!!
    ) {
        // One reference each for the avatar, the name and the button, so that the constraints
        // below can link them to one another.
        val (menuImage, friendName, removeBtn) = createRefs()

        OnlineImages(
            isOnline = (online == true),
            imagePath = photoUrl ?: "",
            imageRes = R.drawable.ic_profile,
            size = dimensionResource(R.dimen.padding4),
            modifier = Modifier
                .background(colorResource(R.color.white), RoundedCornerShape(32))
                .padding(4.dp)
                .constrainAs(menuImage) {
                    // The avatar is pinned to the start and centered vertically in the row.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                })

        MstText(
            modifier = Modifier.constrainAs(friendName) {
                // With fillToConstraints, the name takes exactly the width between the avatar and
                // the button, so a long name is bounded instead of pushing the button out of the
                // row.
                start.linkTo(menuImage.end, margin = 10.dp)
                width = Dimension.fillToConstraints
                top.linkTo(menuImage.top)
                end.linkTo(removeBtn.start, margin = 10.dp)
                bottom.linkTo(menuImage.bottom)
            },
            text = userName,
            type = TextType.BASE_TEXT_REGULAR,
        )

        // The button wraps its own width and sits between the name's end and the parent's end,
        // vertically aligned with the avatar.
        MstButton(
            modifier = Modifier
                .wrapContentWidth()
                .constrainAs(removeBtn) {
                    start.linkTo(friendName.end)
                    top.linkTo(menuImage.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(menuImage.bottom)
                },
            text = removeTxt ?: stringResource(R.string.remove),
            fullWidth = false,
            onClick = onButtonClick
        )
    }
}

/**
 * This composable returns a value. Each call builds four new Signals, and the click lambdas below
 * capture those same instances, so callers must subscribe to the map returned by the current
 * composition.
 */
@Composable
fun friendListCompose(
    viewModel: FriendListViewModel = viewModel(),
): HashMap<String, Signal<Any>> {
    val context = LocalContext.current
    // Holds the id of the friend whose remove button was tapped last. The dialog's confirm handler
    // reads it later, so it is remembered across the recomposition that opens the dialog.
    var removeFriendId by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    var userClicked by remember { mutableStateOf(Buddy()) }

    val friends = arrayListOf<NameValue>()
    val searchText by viewModel.searchTextState.collectAsState()
    // Paged friends from the view model. Reading an index below asks Paging to load the pages
    // around it.
    val friendList = viewModel.friends.collectAsLazyPagingItems()

    // Controls whether the confirmation dialog is shown. It is held as a MutableState and accessed
    // through `.value`.
    var confirmRemoveFriend = remember {
        mutableStateOf(false)
    }

    val back = Signal<Any>()
    val add = Signal<Any>()
    val remove = Signal<Any>()
    val directMessage = Signal<Any>()
    // Signals the caller listens to for navigation and friend actions
    val resultMap = hashMapOf <String, Signal<Any>>().apply {
        this["directMessage"] = directMessage
        this["back"] = back
        this["add"] = add
        this["remove"] = remove
    }

    friends.add(NameValue(stringResource(R.string.directMessage), R.drawable.ic_chat_chatroom, 0))
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Back and the action button only emit `true` on their Signals, and the caller decides
        // what navigation follows.
        NavBarCompose (
            title = stringResource(R.string.friendList),
            onBackClick = {
                back.emit(true)
            },
            onActionClick = {
                add.emit(true)
            }
        )
        if( confirmRemoveFriend.value) {
            // On confirm, the stored id is emitted on `remove` first, then the dialog flag is
            // cleared, then the view model removes the friend. Closing the dialog only clears the
            // flag.
            MstDialog(
                title = context.getStringX(R.string.remove_friend),
                message = context.getStringX(R.string.confirm_remove),
                removeText = context.getStringX(R.string.confirm),
                onPositiveButtonClick = {
                    remove.emit(removeFriendId)
                    confirmRemoveFriend.value = false
                    viewModel.removeFromFriendList(removeFriendId)
                },
                onClose = {
                    confirmRemoveFriend.value = false
                }
            )
        }
        // There are three cases. No items and no search text shows the empty-list state without a
        // search bar. No items with search text shows the search bar plus a no-results state, so a
        // query such as "zz" can still be edited. Anything else shows the list. While the first
        // page is still loading, itemCount is 0, so with no search text this first branch is
        // taken.
        if (friendList.itemCount == 0 && emptyString(searchText)) {
            EmptyState(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = dimensionResource(R.dimen.padding3)),
                iconRes = R.drawable.ic_conversation_friends,
                textRes = R.string.your_friend_list_is_empty
            )
        } else {
            // Each keystroke goes to onSearchTextChanged. The displayed value comes back through
            // searchTextState, so the field only changes once the view model updates that state.
            MSTSearchBar(
                searchBarValue = searchText,
                onValueChange = {
                    viewModel.onSearchTextChanged(it)
                },
                label = stringResource(R.string.searchForFriends),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
            if (friendList.itemCount == 0 && notEmptyString(searchText)) {
                EmptyState(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = dimensionResource(R.dimen.padding3)),
                    iconRes = R.drawable.ic_no_search_results,
                    textRes = R.string.noResults
                )
            } else {
                LazyColumn (modifier = Modifier.fillMaxSize()) {
                    // Keys and content types come from the paging items. Stable keys let rows keep
                    // their state when items are inserted or removed.
                    items(
                        count = friendList.itemCount,
                        key = friendList.itemKey(),
                        contentType = friendList.itemContentType()
                    ) { index ->
                        val friend = friendList[index]
                        // An entry that has not been loaded yet is null and draws nothing.
                        if (friend != null) {
                            Column(
                                modifier = Modifier.padding(0.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The nickname is shown unless it is null or empty, in which case
                                // the username is shown. `toString` yields the non-null String
                                // that `userName` requires.
                                val nickName = friend.nickname
                                FriendView(
                                    online = friend.isOnline,
                                    photoUrl = friend.photoUrl,
                                    userName = (if (nickName.isNullOrEmpty()) friend.username else nickName).toString(),
                                    removeTxt = stringResource(R.string.remove),
                                    onButtonClick = {
                                        confirmRemoveFriend.value = true
                                        removeFriendId = friend.userId.toString()
                                    },
                                    modifier = clickableItem(Modifier) {
                                            // Emitting happens in a coroutine on the remembered
                                            // scope. The tapped Buddy is stored in `userClicked`
                                            // and sent on `directMessage`.
                                            scope.launch {
                                                userClicked = friend
                                                directMessage.emit(friend)
                                            }
                                    }
                                )
                                // Dividers go only between rows. With 3 items, dividers follow
                                // indices 0 and 1 but not 2.
                                if (index != friendList.itemCount - 1) {
                                    Divider(thickness = 1.dp, color = colorResource(R.color.secondaryButtonDisabled))
                                }
                            }
                        }
                    }
                    // The refresh load state adds one extra item after the rows. Loading shows a
                    // progress indicator, and an error shows its message text. NotLoading adds
                    // nothing.
                    when (friendList.loadState.refresh) {
                        is LoadState.NotLoading -> Unit
                        androidx.paging.LoadState.Loading -> {
                            item {
                                LoadingIndicatorContent()
                            }
                        }
                        is androidx.paging.LoadState.Error -> {
                            item {
                                // The `when` subject is not bound to a name, so the state is read
                                // again and cast to get at its error.
                                val error =
                                    friendList.loadState.refresh as LoadState.Error
                                Text(
                                    text = error.error.message.toString()
                                )
                            }
                        }
                    }
                }
            }

        }
    }
    // The map is returned after the UI has been emitted. Its keys are "directMessage", "back",
    // "add" and "remove".
    return resultMap
}

@Preview(showBackground = true)
@Composable
fun FriendViewPreview() {
    // The preview gives the row a no-op click so that the clickable modifier path is rendered.
    val modifier = clickableItem(Modifier) {
    }
    FriendView(online = true, photoUrl = "", userName = "Alex", removeTxt = "Remove", modifier = modifier, onButtonClick = {})
}

@Preview(showBackground = true)
@Composable
fun Preview() {
    val viewModel: FriendListViewModel = FriendListViewModel()
    friendListCompose(FriendListViewModel())
    // Three Buddy values that differ only in their second argument, used as static preview data.
    val list = listOf(Buddy(null, "1", "Alex", null, null),Buddy(null, "2", "Alex", null, null),Buddy(null, "3", "Alex", null, null))
    // Wraps the fixed list as PagingData through PagingData.from and assigns it to the view
    // model's mutableFriends.
    viewModel.mutableFriends.value = PagingData.Companion.from(list)
}

/**
 * One user row with an action button (the ignore list's unblock rows).
 */
@Composable
fun FriendListCompose(
    isOnline: Boolean?,
    image: String?,
    fullname: String,
    type: String?,
    onClick: () -> Unit
) = FriendView(online = isOnline, photoUrl = image, userName = fullname, removeTxt = type, onButtonClick = onClick)
