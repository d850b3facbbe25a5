/*
 * Draws one member row with an avatar on the left, the name beside it, and a button at the end.
 * The button switches between a remove-style owner button and an add-style button as isOwner
 * changes. ConstraintLayout aligns the name and button to the avatar's top and bottom. The button
 * slot is filled by two AnimatedVisibility blocks with opposite visibility, so one fades out while
 * the other fades in. No selection state is kept here: onButtonClick receives false from the owner
 * button and true from the add button.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixrodor.chatroom.customcomposable.mstAsyncImage
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.mstcompose.components.mstAddButton
import com.ixrodor.mstcompose.components.mstRemoveButton
import com.ixrodor.nepal.R

@Composable
fun PromoteUserView(
    profileImageUrl: String? = "",
    userName: String,
    isOwner: Boolean,
    buttonText: String?,
    onButtonClick: (Boolean) -> Unit,
) {
    ConstraintLayout(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.padding)),
    ) {
        // Three references link the pieces: the name is bounded by the avatar on one side and the
        // button slot on the other.
        val (profileImage, textRef, dynamicButton) = createRefs()
        // The same dimension sizes the avatar icon. Because padding comes after background in the
        // modifier chain, the 4dp gap sits inside the backdrop, which has 20 percent rounded
        // corners.
        val imageSize: Dp = dimensionResource(id = R.dimen.padding4)

        // Profile Image
        mstAsyncImage(
            profileImageUrl = profileImageUrl ?: "",
            placeHolderImage = R.drawable.ic_profile,
            iconSize = imageSize,
            modifier =
            Modifier
                .background(
                    colorResource(id = R.color.channelBackground),
                    RoundedCornerShape(20),
                )
                .padding(4.dp)
                .constrainAs(profileImage) {
                    // Linking both top and bottom to the parent centres the avatar vertically in
                    // the row; the other elements then align to its edges.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
        )

        // User Name Text
        MstText(
            text = userName,
            type = TextType.BASE_TEXT_REGULAR,
            maxLines = 5,
            modifier =
            Modifier.constrainAs(textRef) {
                // Sits between the avatar's end and the button slot's start, with 10dp margins on
                // each side, and is vertically centred on the avatar.
                start.linkTo(profileImage.end, margin = 10.dp)
                top.linkTo(profileImage.top)
                end.linkTo(dynamicButton.start, margin = 10.dp)
                bottom.linkTo(profileImage.bottom)
                // wrapContent keeps the name at its measured width instead of filling the gap
                // between its links; a shorter name is centred in that gap by the default bias.
                width = Dimension.wrapContent
            },
        )

        // Dynamic button
        AnimatedVisibility(
            visible = isOwner,
            modifier =
            Modifier
                .wrapContentSize()
                .constrainAs(dynamicButton) {
                    // Both button blocks use this same reference and constraint set, so whichever
                    // one is visible occupies the same slot at the row's end.
                    top.linkTo(profileImage.top)
                    end.linkTo(parent.end)
                    start.linkTo(textRef.end)
                    bottom.linkTo(profileImage.bottom)
                },
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Shown only while isOwner is true. Loading is fixed off, and a tap passes false to
            // onButtonClick.
            mstRemoveButton(
                title = stringResource(id = R.string.owner),
                isLoading = false,
                onClick = { onButtonClick(false) },
            )
        }

        // Dynamic button
        AnimatedVisibility(
            visible = !isOwner,
            modifier =
            Modifier
                .wrapContentSize()
                .constrainAs(dynamicButton) {
                    top.linkTo(profileImage.top)
                    end.linkTo(parent.end)
                    start.linkTo(textRef.end)
                    bottom.linkTo(profileImage.bottom)
                },
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Shown only while isOwner is false. A null buttonText falls back to the add string
            // resource, and a tap passes true.
            mstAddButton(
                title = buttonText ?: stringResource(id = R.string.add),
                isLoading = false,
                onClick = { onButtonClick(true) },
            )
        }
    }
}
