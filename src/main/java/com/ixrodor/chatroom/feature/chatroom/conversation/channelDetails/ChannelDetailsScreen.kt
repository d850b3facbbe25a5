/*
 * Draws the channel details screen in a single column and gives its two tap signals back to the
 * caller, which hands them to a presenter. The title and creation date come from the view model's
 * LiveData, so they redraw whenever new values are posted. The description is read from
 * channelInfo on each composition.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelDetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.removeLeadingHash
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.mstcompose.components.mstLargeButton
import com.ixrodor.nepal.R

/**
 * The channel's details: its name (from the view model, which the fragment fills), description and
 * creation date, with a back arrow and a leave button. Returns the screen's signals: "back" and
 * "leaveAndDelete", each emitting true when tapped.
 */
@Composable
fun channelDetailsScreen(
    viewModel: ChannelDetailsViewModel,
    channelInfo: GetChatRoomsOfUserPojo?
): HashMap<String, Signal<Any>> {
    // remember keeps the same Signal objects across recompositions, so a listener attached to the
    // returned map keeps getting taps; without it each redraw would hand out new signals that
    // nobody watches.
    val backSignal = remember { Signal<Any>() }
    val leaveSignal = remember { Signal<Any>() }
    // Until the LiveData holds a value, the title falls back to the display name, then the plain
    // name, then an empty string; for example, a null displayChannelName with name "team" starts
    // as "team".
    val name = viewModel.name.observeAsState(channelInfo?.displayChannelName ?: channelInfo?.name ?: "")
    val createdDate = viewModel.createdDate.observeAsState("")
    // One margin resource pads every block on both sides, and on top wherever a block starts a new
    // section.
    val margin = dimensionResource(id = R.dimen.padding205)

    Column(modifier = Modifier.fillMaxWidth()) {
        NavBarCompose(
            primaryText = name.value.removeLeadingHash(),
            onBackClick = { backSignal.emit(true) }
        )
        MstText(
            modifier = Modifier.padding(start = margin, top = margin, end = margin),
            text = stringResource(id = R.string.description),
            textType = TextType.SMALL_TEXT_REGULAR,
            color = R.color.grayestAlt
        )
        MstText(
            modifier = Modifier.padding(start = margin, end = margin),
            text = channelInfo?.channelDescription ?: "",
            textType = TextType.BASE_TEXT_REGULAR
        )
        MstText(
            modifier = Modifier.padding(start = margin, top = margin, end = margin),
            text = createdDate.value,
            textType = TextType.SMALL_TEXT_REGULAR,
            color = R.color.grayestAlt
        )
        mstLargeButton(
            modifier = Modifier.padding(start = margin, top = margin, end = margin),
            text = stringResource(id = R.string.leaveChannel),
            onClick = { leaveSignal.emit(true) }
        )
    }
    // The map is remembered, so the caller gets the same instance on every recomposition, keyed by
    // the names the presenter's setClickListeners reads.
    return remember { hashMapOf("back" to backSignal, "leaveAndDelete" to leaveSignal) }
}
