/*
 * Renders the blocked-users screen and returns a map of signals that tell the host about back, add
 * and unblock actions. Data comes from IgnoreListViewModel: a LiveData search string and a paged
 * Buddy flow decide which of three bodies shows. These are an empty-list message, a no-results
 * message under the search bar, or the scrollable list. Tapping a row stores that user's id and
 * opens a confirmation dialog; confirming emits the id on the unblock signal and asks the view
 * model to remove it from the blocked list.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.ixrodor.chatroom.components.EmptyState
import com.ixrodor.chatroom.customcomposable.MSTSearchBar
import com.ixrodor.chatroom.customcomposable.MstDialog
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.friendList.FriendListCompose
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.utils.isEmptyString
import com.ixrodor.utils.isNotEmptyString
import com.ixrodor.nepal.R
import java.util.HashMap

@Composable
fun ignoreListCompose(): HashMap<String, Signal<Any>> {
    val viewModel = viewModel<IgnoreListViewModel>()

    // Starts as an empty string until the LiveData first emits, so the first frame counts as
    // having no search text.
    val searchTextState = viewModel.searchTextLiveData.observeAsState("")
    val pagingData: LazyPagingItems<Buddy> = viewModel.pagingDataFlow.collectAsLazyPagingItems()

    val ctx = LocalContext.current

    // Callers read the signals by the keys back, add and unblock; the map and its three signals
    // are created again each time this function recomposes.
    val signalMap = HashMap<String, Signal<Any>>()
    val backSignal = Signal<Any>()
    val addSignal = Signal<Any>()
    val unblockSignal = Signal<Any>()

    signalMap["back"] = backSignal
    signalMap["add"] = addSignal
    signalMap["unblock"] = unblockSignal

    // Dialog visibility and the chosen user id are remembered across recompositions; a row tap
    // sets both together and the dialog reads both.
    val showDialog = remember {
        mutableStateOf(false)
    }

    val buddyId = remember {
        mutableStateOf("")
    }

    Column {

        NavBarCompose(
            primaryText = stringResource(id = com.ixrodor.nepal.R.string.ignoreList),
            onBackClick = {
                backSignal.emit(true)
            },
            onActionClick = {
                addSignal.emit(true)
            }
        )

        if (showDialog.value) {
            // On confirm, the stored id is emitted before the dialog is hidden and before the view
            // model call; closing without confirming only hides the dialog and leaves the old id
            // in buddyId.
            MstDialog(
                title = ctx.getStringX(R.string.unblock_user),
                message = ctx.getStringX(R.string.confirm_unblock),
                removeText = ctx.getStringX(R.string.confirm),

                onPositiveButtonClick = {
                    unblockSignal.emit(buddyId.value)
                    showDialog.value = false
                    viewModel.removeFromBlockedList(buddyId.value)
                },

                onClose = {
                    showDialog.value = false
                },
            )
        }

        // Zero items with empty search text shows the ignore-list-empty state and no search bar.
        // Zero items with text, say "zz" matching nobody, keeps the search bar and shows no
        // results. Any items show the list.
        if (pagingData.itemCount == 0 && searchTextState.value.isEmptyString()) {
            // empty state
            EmptyState(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(
                        dimensionResource(id = com.ixrodor.nepal.R.dimen.padding3),
                        12.dp
                    ),
                iconRes = R.drawable.ic_friend_block,
                textRes = com.ixrodor.nepal.R.string.your_ignore_list_is_empty
            )
        } else {
            // loaded state
            MSTSearchBar(
                searchBarValue = searchTextState.value,
                onValueChange = {
                    viewModel.onSearchTextChanged(it)
                },
                label = stringResource(id = com.ixrodor.nepal.R.string.searchForBlockedUsers),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )

            if (pagingData.itemCount == 0 && searchTextState.value.isNotEmptyString()) {
                // no search results
                EmptyState(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(
                            dimensionResource(id = com.ixrodor.nepal.R.dimen.padding3),
                            12.dp
                        ),
                    iconRes = R.drawable.ic_no_search_results,
                    textRes = com.ixrodor.nepal.R.string.noResults
                )
            } else {
                // load blocked user list
                LazyColumn {
                    // Rows whose item is still null, as Paging returns for a placeholder that has
                    // not loaded yet, render nothing; reading pagingData[index] also prompts
                    // Paging to load around that index. The shown name is the nickname unless it
                    // is null or empty, so nickname "" with username "sam" shows "sam".
                    items(
                        count = pagingData.itemCount,
                        key = pagingData.itemKey(),
                        contentType = pagingData.itemContentType()
                    ) { index ->
                        pagingData[index]?.let { buddy ->
                            FriendListCompose(
                                isOnline = buddy.isOnline,
                                image = buddy.photoUrl,
                                fullname = (if (buddy.nickname
                                        .isNullOrEmpty()
                                ) buddy.username else buddy.nickname).toString(),
                                type = stringResource(id = com.ixrodor.nepal.R.string.unblock),
                                onClick = {
                                    showDialog.value = true
                                    buddyId.value = buddy.userId.toString()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    return signalMap
}
