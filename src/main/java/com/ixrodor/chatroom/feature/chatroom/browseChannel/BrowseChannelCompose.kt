/*
 * Builds the channel browsing screen: a search bar writes the query into a view model, and the
 * view model's paged results fill a lazy list of channel rows. Tapping a row stores the channel in
 * channelDetails and raises showJoinChannelScreen, which PaginationScreen reads to show a passcode
 * dialog or to navigate at once. A socket listener for "joinedUserChannel" and the view model's
 * loading LiveData can also trigger navigation. Both use the same remembered states. The
 * composable returns a map of Signals keyed "back", "add" and "remove", so a host can react to
 * screen events.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel

import android.content.Context
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.ixrodor.chatroom.components.EmptyState
import com.ixrodor.chatroom.customcomposable.JoinChannelCompose
import com.ixrodor.chatroom.customcomposable.MSTSearchBar
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.noRippleClickable
import com.ixrodor.chatroom.utils.removeLeadingHash
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R
import com.ixrodor.utils.isEmpty
import io.socket.emitter.Emitter

/**
 * The HashMap and its Signals are built in the function body, not remembered, so each
 * recomposition returns a new map with new Signal instances. A caller holding an older map keeps
 * the Signals from that call.
 */
@Composable
fun BrowseChannelCompose(
    context: Context,
    onChannelNav: (GetChatRoomsOfUserPojo, Boolean) -> Unit
): HashMap<String, Signal<Any>> {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the query and
    // paging state outlive recomposition.
    val browseChannelViewModel: BrowseChannelViewModel = viewModel()
    val query by browseChannelViewModel.searchQueryState.collectAsState()
    // Collected items expose itemCount and loadState, which the empty-state branch below and
    // PaginationScreen both read.
    val channelFlow = browseChannelViewModel.pagingData.collectAsLazyPagingItems()
    val signals: HashMap<String, Signal<Any>> = HashMap()

    val onBackClick: Signal<Any> = Signal()
    val onAddClick: Signal<Any> = Signal()
    val onRemoveClick: Signal<Any> = Signal()

    signals["back"] = onBackClick
    signals["add"] = onAddClick
    signals["remove"] = onRemoveClick

    // These remembered states are handed to PaginationScreen, which writes them when a row is
    // tapped. The socket listener and the loading effect here also read and reset them.
    val isInvalidPassword = remember { mutableStateOf(false) }
    val showJoinChannelScreen = remember { mutableStateOf(false) }

    // Starts as a default object and is replaced by whichever channel row was tapped last.
    val channelDetails = remember {
        mutableStateOf(GetChatRoomsOfUserPojo())
    }

    // Keyed on a constant, so this runs once when the composable enters composition. It checks the
    // initial, default channelDetails, before any channel has been picked.
    LaunchedEffect(key1 = true) {
        // A null isPasscodeRequired does not equal false. The listener is registered only when the
        // default object reports false.
        if (channelDetails.value.isPasscodeRequired == false) {
            // The lambda reads channelDetails.value when the event arrives, not when it is
            // registered, so it navigates with the channel tapped most recently.
            SocketManager.addEventListener("joinedUserChannel", Emitter.Listener { data ->

                Log.d("SOCKET :: received :: joinedUserChannel ", "$data")

                // Returns before data[0] is read, which would otherwise throw on an empty argument
                // array.
                if (data.isEmpty())
                    return@Listener

                // Throws ClassCastException if the first argument is not a JSONObject.
                val gsonObject = data[0] as org.json.JSONObject

                // getBoolean throws JSONException if "success" is missing. With success false,
                // both flags become true, which reopens the dialog marked invalid. With success
                // true, both become false and navigation follows.
                isInvalidPassword.value = !gsonObject.getBoolean("success")
                showJoinChannelScreen.value = !gsonObject.getBoolean("success")

                if (gsonObject.getBoolean("success")) {
                    onChannelNav(channelDetails.value, true)
                }
            })
        }
    }

    // The initial value is the LiveData's current value, so the first composition does not start
    // from null when loading is already set.
    val isJoined by browseChannelViewModel.loading.observeAsState(browseChannelViewModel.loading.value)

    // Reruns each time isJoined changes. Setting mutableLoading back to false flips isJoined to
    // false, so the navigation below fires once per successful join and not on every later
    // recomposition.
    LaunchedEffect(isJoined) {
        if (isJoined == true) {
            isInvalidPassword.value = false
            showJoinChannelScreen.value = false
            browseChannelViewModel.mutableLoading.value = false
            browseChannelViewModel.mutableMessage.value = ""
            //Navigate to next screen
            onChannelNav(channelDetails.value, true)
        }
    }

    Column {
        NavBarCompose(
            primaryText = stringResource(id = R.string.browseChannels),
            onBackClick = { onBackClick.emit(true) }
        )

        MSTSearchBar(
            searchBarValue = query,
            onValueChange = browseChannelViewModel::onSearchTextChange,
            label = stringResource(id = R.string.searchForChannels),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )

        // This reads the append state, not the refresh state. Only the appended page's status
        // decides between spinner and empty result.
        val refreshState = channelFlow.loadState.append

        // Example: query "abc" with zero items and append NotLoading with endOfPaginationReached
        // true shows EmptyState. If append is Loading, the spinner shows instead. An empty query
        // always falls through to the list, even with zero items.
        if (query.isNotEmpty() && channelFlow.itemCount == 0) {
            if ((refreshState !is LoadState.NotLoading) || !refreshState.endOfPaginationReached) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally))
                }
            } else {
                // weight(1f) lets the empty state take the Column's remaining height below the
                // search bar.
                EmptyState(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.padding405),
                            vertical = 12.dp
                        ),
                    textRes = R.string.noResults,
                    iconRes = R.drawable.ic_no_search_results
                )
            }
        } else {
            PaginationScreen(
                context = context,
                channelFlow = channelFlow,
                isInvalid = isInvalidPassword,
                showAlertDialog = showJoinChannelScreen,
                onChannelNav = onChannelNav,
                channelData = channelDetails,
                browseChannelViewModel = browseChannelViewModel
            )
        }
    }

    return signals
}

/**
 * Renders the full screen, so it depends on viewModel() being able to create
 * BrowseChannelViewModel in the preview environment.
 */
@Preview
@Composable
fun BrowseChannelComposePreview() {
    BrowseChannelCompose(context = LocalContext.current,
        onChannelNav = { _, _ -> })
}

/**
 * Draws one clickable channel row: an icon on the left, name, creator and description in the
 * middle, and a member count pinned top-right. The whole row reports the item through
 * onChannelClick.
 */
@Composable
fun ChannelView(
    item: GetChatRoomsOfUserPojo,
    onChannelClick: (GetChatRoomsOfUserPojo) -> Unit

) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding2),
                vertical = dimensionResource(id = R.dimen.padding0)
            )
            .noRippleClickable { onChannelClick(item) }
    ) {
        // Three refs tie the icon, the text column and the member count together inside the
        // ConstraintLayout.
        val (icon, middle, member) = createRefs()

        // A null isPasscodeRequired shows the public icon, and only true shows the lock.
        Image(
            painter = painterResource(id = if (item.isPasscodeRequired == true) R.drawable.ic_lock else R.drawable.ic_public),
            contentDescription = stringResource(id = R.string.channels),
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            contentScale = ContentScale.Crop
        )

        // A null name becomes an empty string, and removeLeadingHash strips the leading hash from
        // the shown name.
        val channelName = item.displayChannelName?.removeLeadingHash() ?: ""
        Column(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .constrainAs(middle) {
                    top.linkTo(icon.top)
                    start.linkTo(icon.end, margin = 18.dp)
                    bottom.linkTo(icon.bottom)
                }
        ) {
            MstText(text = channelName, textType = TextType.BASE_TEXT_SEMI_BOLD)

            val createdBy = item.creator?.userName ?: ""
            MstText(
                text = stringResource(id = R.string.createdBy, createdBy),
                textType = TextType.SMALL_TEXT_REGULAR,
                color = R.color.grayLightest,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.padding02))
            )
            val topic = item.channelDescription ?: ""
            MstText(
                text = topic,
                textType = TextType.SMALL_TEXT_SEMI_BOLD,
                color = R.color.grayLightest,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.padding02))
            )
        }

        // A null count shows as 0, formatted into the members string resource.
        val platformCount = item.count ?: 0
        MstText(
            text = stringResource(id = R.string.members, platformCount),
            color = R.color.grayLightest,
            textType = TextType.SMALL_TEXT_SEMI_BOLD,
            modifier = Modifier
                .constrainAs(member) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
        )
    }
}

/**
 * Shows the channel list and handles a tapped channel. When showAlertDialog is true, a passcode
 * channel opens JoinChannelCompose with the shared isInvalid flag, and any other channel clears
 * the flag and navigates with false. Rows come from channelFlow, with a footer that follows the
 * append load state.
 */
@Composable
fun PaginationScreen(
    context: Context,
    channelFlow: LazyPagingItems<GetChatRoomsOfUserPojo>,
    isInvalid: MutableState<Boolean>,
    showAlertDialog: MutableState<Boolean>,
    onChannelNav: (GetChatRoomsOfUserPojo, Boolean) -> Unit,
    channelData: MutableState<GetChatRoomsOfUserPojo>,
    browseChannelViewModel: BrowseChannelViewModel
) {
    val showJoinChannel = remember {
        mutableStateOf(false)
    }

    // showAlertDialog is set by a row tap here, or by the socket listener in BrowseChannelCompose
    // when a join fails.
    if (showAlertDialog.value) {
        if (channelData.value.isPasscodeRequired == true) {
            JoinChannelCompose(
                text = context.getStringX(
                    id = R.string.joinChannelName,
                    arrayOf((channelData.value.displayChannelName ?: "").removeLeadingHash())
                ),
                channelId = channelData.value.id.toString(),
                hint = context.getStringX(id = R.string.enter4Digits),
                isInvalidPassword = isInvalid,
                postJoinData = {
                    println("Channel Joined")
                    showJoinChannel.value = false
                    showAlertDialog.value = false
                }, browseChannelViewModel = browseChannelViewModel,
            )
        } else {
            // Keyed on Unit, so this runs once each time the branch enters composition. Clearing
            // showAlertDialog removes the branch, so the next tap can enter it again.
            LaunchedEffect(Unit) {
                showAlertDialog.value = false
                onChannelNav(channelData.value, false)
            }
        }
    }


    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.padding2),
            vertical = dimensionResource(id = R.dimen.padding)
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding2))
    ) {
        // itemKey and itemContentType take their key and type from the paging items, so rows keep
        // their identity as pages load.
        items(
            count = channelFlow.itemCount,
            key = channelFlow.itemKey(),
            contentType = channelFlow.itemContentType()
        ) {
            // Indexing the paging items can trigger loading of further pages. A null placeholder
            // draws no row.
            val channelItem = channelFlow[it]
            channelItem?.let { searchModel ->
                ChannelView(item = searchModel) { pickedChannel ->
                    channelData.value = pickedChannel
                    showAlertDialog.value = true
                }
            }
        }
        // Adds a footer item after the rows: a spinner while the next page loads, or the error
        // text if it failed.
        when (val state = channelFlow.loadState.append) {
            LoadState.Loading -> {
                item {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = dimensionResource(id = R.dimen.padding2)
                            )
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                }
            }

            is LoadState.Error -> {
                item {
                    // A null error message is shown as the text "null", because toString is called
                    // on it.
                    Text(text = state.error.message.toString())
                }
            }

            else -> Unit
        }
    }
}
