/*
 * Draws one option of a bottom sheet as a white card with a thin gray border and small rounded
 * corners. An icon sits on top and a label of at most three lines sits under it. The whole padded
 * column reacts to taps, and each tap is forwarded to onClick when one is given. The press ripple
 * depends on rippleColor, a color resource id, while iconTint is passed to the icon view
 * unchanged.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R
import com.ixrodor.utils.isEmpty

/**
 * The click modifier is attached even when onClick is null, so the card still takes taps but they
 * do nothing.
 */
@Composable
fun BottomSheetItemView(
    modifier: Modifier = Modifier,
    label: String,
    icon: Painter,
    iconTint: Long = 0L,
    rippleColor: Int? = null,
    onClick: (() -> Unit)? = null
) {
    Card(modifier = modifier) {
        // Modifier order matters here: background and border are drawn before clickable, and
        // padding comes last, so the tap area and ripple also cover the padded space.
        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .border(
                    1.dp, colorResource(R.color.gray200),
                    shape = ShapeDefaults.ExtraSmall
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    // No ripple unless a ripple color is given
                    indication = if (rippleColor.isEmpty()) null else ripple(
                        color = colorResource(rippleColor ?: R.color.grayLightest)
                    ),
                    onClick = { onClick?.invoke() }
                )
                .padding(dimensionResource(R.dimen.padding105)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            MstPainterIconView(
                modifier = Modifier.size(dimensionResource(R.dimen.padding3)),
                painter = icon,
                tint = iconTint,
            )
            // The label sits below the icon with a top gap and is limited to three lines.
            MstText(
                modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.padding)),
                text = label,
                color = R.color.blackAlt,
                maxLines = 3,
                type = TextType.SMALL_TEXT_SEMI_BOLD,
            )
        }
    }
}
