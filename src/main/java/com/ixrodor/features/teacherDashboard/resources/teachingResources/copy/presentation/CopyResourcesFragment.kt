package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.nepal.R

/**
 * A null text shows as an empty string. A null onClick still leaves the row clickable, so it
 * ripples but does nothing.
 */
@Composable
fun CopyResourcesItemCardView(
    text: String? = null,
    onClick: (() -> Unit)? = null
) {
    // Only top padding is outside the card, so stacked items are spaced by padding105 and the last
    // item has no gap below it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.padding105)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.padding05))
    ) {
        // The Card's shape clips the ripple, and the border is drawn on top of the white
        // background.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.gray200),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.padding05))
                )
                .background(colorResource(id = R.color.white))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(
                        color = colorResource(id = R.color.gray200)
                    ),
                    onClick = { onClick?.invoke() }
                )
        ) {
            // The weight gives the text all the remaining width, which pins the icon to the end.
            // The horizontal 0.dp adds nothing beyond the start padding.
            MstText(
                text = text ?: "",
                color = R.color.grayDark,
                type = TextType.SMALL_TEXT_REGULAR,
                modifier = Modifier
                    .weight(1f, true)
                    .padding(start = dimensionResource(id = R.dimen.padding2))
                    .padding(
                        horizontal = 0.dp,
                        vertical = dimensionResource(id = R.dimen.padding2)
                    )
            )

            // The size is applied after the padding, so the icon takes padding plus twice padding2
            // in width and three times padding2 in height.
            com.ixrodor.mstcompose.components.MstIcon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                tint = colorResource(id = R.color.grayestAlt),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.padding),
                        end = dimensionResource(id = R.dimen.padding2)
                    )
                    .padding(vertical = dimensionResource(id = R.dimen.padding2))
                    .size(dimensionResource(id = R.dimen.padding2))
            )
        }
    }
}
