/*
 * Lays out the top card of an ongoing session as a padded column. It holds an optional title row
 * with an expand/collapse button, an optional subtitle, a location row with a description and a
 * footer, and a label that animates in and out. Every part reads one caller-owned expanded flag,
 * so another composable holding the same MutableState changes what this card shows. Each optional
 * text skips its whole section when null. Reading expandedState.value during composition makes the
 * card recompose whenever the flag changes.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.utlis.compose.IconButtonView
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstLineDivider
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType

/**
 * Every text parameter is nullable and decides whether its section is drawn at all. expandedState
 * belongs to the caller and is only toggled here.
 */
class TopCardContent(
    private val title: String?,
    private val subtitle: String?,
    private val label: String?,
    private val expandedState: MutableState<Boolean>,
    private val description: String?,
    private val footer: String?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {

            // The toggle button lives inside this row, so a null title also removes the only
            // in-card way to expand or collapse. The label then depends on outside writers of
            // expandedState.
            title?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title whatever width the button leaves, so a long title
                    // wraps instead of pushing the button out of the row.
                    MstText(
                        modifier = Modifier
                            .weight(1f),
                        text = it,
                        color = R.color.whiteColor,
                        textType = TextType.TITLE3
                    )

                    // The arrow points up while expanded and down while collapsed, which shows the
                    // direction the next tap will move the card.
                    val imageRes = if (expandedState.value) {
                        R.drawable.ic_baseline_keyboard_arrow_up_24
                    } else {
                        R.drawable.ic_baseline_keyboard_arrow_down_24
                    }
                    // Each tap flips the flag, false to true or true to false, and that same value
                    // drives the label's AnimatedVisibility further down.
                    IconButtonView(
                        icon = imageRes,
                        onClick = { expandedState.value = !expandedState.value }
                    )
                }
            }

            // Subtitle
            subtitle?.let {
                MstText(
                    text = it,
                    color = R.color.whiteColor
                )
            }

            // Icon row with description and footer
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The location icon is drawn even when both the description and the footer are
                // null, which leaves a lone 16dp icon in the row.
                MstIcon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.ic_baseline_location_on_24)
                )
                // The description sits beside the icon at 80% opacity with 4dp padding on each
                // side.
                description?.let {location->
                    MstText(
                        modifier = Modifier.padding(
                            horizontal = 4.dp
                        ),
                        text = location,
                        color = R.color.whiteColor,
                        textType = TextType.SMALL_TEXT_REGULAR,
                        colorAlpha = 0.8f
                    )
                }

                // Divider followed by the footer text
                footer?.let {info->
                    MstLineDivider(
                        modifier = Modifier.height(10.dp),
                        color = colorResource(id = R.color.whiteColor),
                        isVertical = true
                    )
                    // The 10dp vertical divider is drawn only together with the footer, so a
                    // footer without a description puts the divider directly after the icon.
                    MstText(
                        modifier = Modifier.padding(
                            horizontal = 4.dp
                        ),
                        text = info,
                        color = R.color.whiteColor,
                        textType = TextType.SMALL_TEXT_REGULAR,
                        colorAlpha = 0.8f
                    )
                }
            }

            // Label shown only while expanded
            label?.let {
                // The label appears only when it is non-null and the flag is true.
                // AnimatedVisibility fades and expands it in when the flag turns true, and fades
                // and shrinks it out when the flag turns false.
                AnimatedVisibility(
                    visible = expandedState.value,
                    enter = fadeIn(initialAlpha = 0f) + expandVertically(),
                    exit = fadeOut(targetAlpha = 0f) + shrinkVertically()
                ) {
                    MstText(
                        text = it,
                        color = R.color.whiteColor
                    )
                }
            }
        }
    }
}
