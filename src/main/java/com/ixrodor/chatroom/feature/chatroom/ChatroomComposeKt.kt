/*
 * Draws a profile card: a rounded, bordered white Card holding one row with an avatar image, the
 * username above an edit-nickname text button, and an icon button. The composable holds no state
 * of its own. Both buttons report through the single onBottomSheetOpen callback: the edit-nickname
 * button passes true and the icon button passes false, so the caller decides what each value
 * opens. Sizes, colors and the label all come from the nepal resource module.
 */
package com.ixrodor.chatroom.feature.chatroom

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.ixrodor.chatroom.customcomposable.mstAsyncImage
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.mstcompose.components.mstIconButton
import com.ixrodor.mstcompose.components.mstTextButton

@Composable
fun ChatroomProfile(
    imageUrl: String?,
    username: String,
    onBottomSheetOpen: (Boolean) -> Unit,
    modifier: Modifier
) {
    // The caller's modifier goes on the Card only. The inner layouts start fresh Modifier chains,
    // so padding or size passed in never reaches the row contents. Elevation reads a padding
    // dimension resource rather than a fixed value.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(com.ixrodor.nepal.R.dimen.padding05)),
        backgroundColor = colorResource(com.ixrodor.nepal.R.color.white),
        border = BorderStroke(
            width = dimensionResource(com.ixrodor.nepal.R.dimen.border_stroke),
            color = colorResource(com.ixrodor.nepal.R.color.whiteAlt)
        ),
        elevation = dimensionResource(com.ixrodor.nepal.R.dimen.padding0)
    ) {
        // SpaceBetween pushes the avatar to the start and the icon button to the end, with
        // leftover space shared around the text box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(com.ixrodor.nepal.R.dimen.padding1075),
                    vertical = dimensionResource(com.ixrodor.nepal.R.dimen.padding)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each of the three boxes sets alignByBaseline, which in a Row takes precedence over
            // the row's CenterVertically for those children.
            Box(modifier = Modifier.alignByBaseline()) {
                mstAsyncImage(
                    url = imageUrl,
                    cornerRadius = dimensionResource(com.ixrodor.nepal.R.dimen.padding4),
                    modifier = Modifier
                        .size(dimensionResource(com.ixrodor.nepal.R.dimen.padding205))
                        .padding(dimensionResource(com.ixrodor.nepal.R.dimen.padding0))
                )
            }
            // Takes 80% of the width the Row still offers after the avatar, leaving the rest for
            // the icon button; for example, a remaining 260dp gives this box 208dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .alignByBaseline()
                    .padding(horizontal = dimensionResource(com.ixrodor.nepal.R.dimen.padding075))
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A single line with an ellipsis keeps a long username from wrapping, so the
                    // edit button stays directly beneath it.
                    MstText(
                        text = username,
                        color = com.ixrodor.nepal.R.color.blackAlt,
                        type = TextType.BASE_TEXT_BOLD,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    mstTextButton(
                        text = stringResource(com.ixrodor.nepal.R.string.editNickname),
                        textColor = com.ixrodor.nepal.R.color.blue,
                        onClick = { onBottomSheetOpen(true) },
                        textType = TextType.SMALL_TEXT_SEMI_BOLD
                    )
                }
            }
            Box(modifier = Modifier.alignByBaseline()) {
                mstIconButton(
                    iconRes = com.ixrodor.nepal.R.drawable.ic_friends,
                    onClick = { onBottomSheetOpen(false) },
                    iconSizeDpRes = com.ixrodor.nepal.R.dimen.padding305,
                    colorRes = com.ixrodor.nepal.R.color.secondaryButtonPressed,
                    iconColorRes = com.ixrodor.nepal.R.color.blue,
                    modifier = Modifier
                )
            }
        }
    }
}
