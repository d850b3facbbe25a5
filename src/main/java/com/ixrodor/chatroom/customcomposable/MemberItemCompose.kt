/*
 * A clickable list row for a member, with the avatar and online dot at the start, the name filling
 * the middle and an optional trailing icon. The row fills the width at the padding6 dimension's
 * height.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.nepal.R

/**
 * A member row: the member's picture (placeholderImage when there is none) with the online dot,
 * then the title; a selected row ends with the block icon, as in CategoryItemCompose.
 */
@Composable
fun CategoryItemCompose(
    title: String?,
    imageUrl: String?,
    @DrawableRes placeholderImage: Int,
    imageSize: Dp,
    onClick: () -> Unit,
    isOnline: Boolean,
    isSelected: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is chained after the width, height and click modifiers, so it adds to
    // them and cannot remove them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.padding6))
            .clickable { onClick() }
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar gets 20dp of start padding and is sized to imageSize on both axes.
        OnlineImages(
            isOnline = isOnline,
            imagePath = imageUrl,
            imageRes = placeholderImage,
            size = imageSize,
            modifier = Modifier.padding(start = 20.dp).size(imageSize)
        )
        // The weight of 1f gives the title all the width left between the avatar and the icon. A
        // long name is cut to one line ending in an ellipsis, and a null title shows as empty
        // text.
        MstText(
            modifier = Modifier.weight(1f).padding(horizontal = 10.dp),
            text = title ?: "",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (isSelected) {
            // With url null, mstAsyncImage passes a null model. Its fallback chain, from
            // drawableRes to placeHolderImage to resId to placeHolder, resolves to
            // ic_friend_block, so that drawable is what this draws.
            mstAsyncImage(
                null,
                drawableRes = R.drawable.ic_friend_block,
                size = dimensionResource(id = R.dimen.padding3),
                modifier = Modifier.padding(end = 10.dp).size(dimensionResource(id = R.dimen.padding3))
            )
        }
    }
}
