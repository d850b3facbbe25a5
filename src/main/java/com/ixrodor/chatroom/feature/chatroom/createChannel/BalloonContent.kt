/*
 * Renders a full-width row with a text label followed by an info tooltip. The Balloon composable
 * takes its style from the passed builder, shows privateChannelInfoLambda as the tooltip body and
 * infoBalloonLambda as the anchor it is attached to. The label is chosen from isEditMode and
 * isPublicState, and because the state's value is read during composition, the row recomposes when
 * isPublicState changes.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ixrodor.chatroom.feature.chatroom.createChannel.ComposableSingletons.CreateChannelComposeKt.infoBalloonLambda
import com.ixrodor.chatroom.feature.chatroom.createChannel.ComposableSingletons.CreateChannelComposeKt.privateChannelInfoLambda
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.Balloon

@Composable
internal fun BalloonContent(
    isEditMode: Boolean?,
    isPublicState: MutableState<Boolean>,
    builder: Balloon.Builder
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimensionResource(R.dimen.padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only an explicit true isEditMode consults the state: in edit mode a false isPublicState
        // shows publicChannel and a true one shows privateChannel, while create mode or null
        // always shows privateChannel.
        val text: String =
            if (isEditMode == true) {
                if (!isPublicState.value) stringResource(R.string.publicChannel)
                else stringResource(R.string.privateChannel)
            } else {
                stringResource(R.string.privateChannel)
            }
        // The end padding reuses the row's start padding dimension, keeping the label apart from
        // the tooltip anchor.
        MstText(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.padding)),
            text = text,
            color = R.color.blackAlt,
            type = TextType.BASE_TEXT_REGULAR
        )
        Box(contentAlignment = Alignment.Center) {
            Balloon(
                builder = builder,
                balloonContent = privateChannelInfoLambda,
                content = infoBalloonLambda
            )
        }
    }
}
