package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.animatedClick

/**
 * Full-width row card with text and a trailing chevron. A null text shows as empty, and a null
 * onClick makes taps do nothing.
 */
@Composable
fun CopyResourcesItemCardView(
    text: String? = null,
    onClick: (() -> Unit?)? = null
) {
    val corner = dimensionResource(id = R.dimen.large_container_corner)
    val verticalPadding = dimensionResource(id = R.dimen.lil_margin)
    val iconStartPadding = dimensionResource(id = 2131166103)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = verticalPadding),
        shape = RoundedCornerShape(corner)
    ) {
        // Border comes before background in the chain, so the stroke draws over the rectangular
        // fill. The Card's rounded shape trims that fill's corners. The click covers the whole
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.sin),
                    shape = RoundedCornerShape(corner)
                )
                .background(
                    color = colorResource(id = R.color.snow_white),
                    shape = RectangleShape
                ).animatedClick(
                    onClick = {
                        onClick?.invoke()
                    },
                    useDefaultAnimation = true
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val spacing = dimensionResource(id = R.dimen.lil_expanded_margin)
            // A weight of 1 with fill gives the text all remaining width, so the chevron stays at
            // the end even for long names.
            MstText(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(vertical = spacing)
                    .padding(start = spacing),
                text = text ?: "",
                textColor = R.color.grey_76,
                textType = TextType.SMALL_TEXT_REGULAR
            )

            // The same spacing value sets both the icon's size and its padding, so changing it
            // also resizes the chevron.
            MstIcon(
                icon = painterResource(id = R.drawable.ic_chevron_right),
                tint = colorResource(id = 2131099901),
                modifier = Modifier
                    .padding(start = iconStartPadding, end = spacing)
                    .padding(vertical = spacing)
                    .size(spacing)
            )

        }
    }
}
