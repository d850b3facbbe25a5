/*
 * Draws a segmented tab bar. A bordered, rounded box measures its own width. An animated highlight
 * slides under the selected tab, and a row of equal-width clickable labels with thin dividers sits
 * on top. MstTabLayout holds the measured width and derives the indicator's offset and width from
 * it and the item count, while MyTabIndicator and MyTabItem only draw what they are given. The
 * selection is not stored here: a click reports its index through onSelectedTab, and the caller
 * must pass the new currentTabIndex back before the indicator moves.
 */
package com.ixrodor.chatroom.customcomposable

import android.content.res.Resources
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R

@Composable
fun MstTabLayout(
    modifier: Modifier,
    items: List<String>,
    currentTabIndex: Int,
    onSelectedTab: (Int) -> Unit,
) {
    // This starts at 0.dp, so tabs and indicator have zero width until onGloballyPositioned
    // reports the real size and triggers a recomposition.
    var tabWidth by remember { mutableStateOf(0.dp) }
    // Color of the divider lines drawn between tabs
    val dividerColor = colorResource(id = R.color.secondary)

    // The indicator offset is the share of the width that comes before the selected tab. For
    // example, a width of 300.dp with 3 items and index 2 gives 300 * 2/3 = 200.dp.
    // animateDpAsState eases between successive targets instead of jumping.
    val currentTabPosition: Dp by animateDpAsState(
        tabWidth * (currentTabIndex.toFloat() / items.size), label = ""
    )
    // The indicator is one tab wide, the same width each MyTabItem gets, so it covers exactly one
    // slot.
    val indicatorWidth: Dp by animateDpAsState(
        tabWidth / items.size, label = ""
    )
    Box(
        modifier = modifier
            .onGloballyPositioned {
                // Converts the measured pixel width to dp with the system display density, not the
                // composition's LocalDensity.
                tabWidth = (it.size.width / Resources.getSystem().displayMetrics.density).dp
            }
            .border(BorderStroke(1.dp, colorResource(id = R.color.secondary)), Shapes().medium)
            .background(colorResource(id = R.color.white), shape = Shapes().medium)
    ) {
        //Indicator Flag
        MyTabIndicator(
            Modifier.fillMaxHeight().width(indicatorWidth), currentTabPosition, currentTabIndex == 0,
            currentTabIndex == items.size - 1
        )

        //Tab Row
        Row(
            Modifier
                .width(LocalConfiguration.current.screenWidthDp.dp)
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center
        ) {
            // Each item gets tabWidth / items.size, so together the items span the measured width
            // of the outer box.
            items.forEachIndexed() { index, s ->
                val lineWidth = 1.dp
                MyTabItem(
                    Modifier
                        .fillMaxHeight()
                        .drawBehind {
                            // Skipping the last tab puts dividers only between tabs, each drawn as
                            // a 1dp strip along the tab's right edge.
                            if (index != items.size - 1)
                                drawRect(
                                    dividerColor,
                                    Offset(x = size.width - lineWidth.toPx(), y = 0f),
                                    Size(lineWidth.toPx(), size.height)
                                )
                        }
                        .width(tabWidth / items.size),
                    { onSelectedTab(index) },
                    s
                )
            }
        }
    }
}

/**
 * Rounds only the outer corners: the start pair when the tab is first and the end pair when it is
 * last, matching the outer box. A middle tab keeps square corners, and a single tab rounds all
 * four.
 */
@Composable
fun MyTabIndicator(
    modifier: Modifier,
    startPadding: Dp,
    isFirst: Boolean,
    isLast: Boolean,
) {
    // This box is drawn before the Row, so the labels paint on top of the highlight.
    Box(
        modifier = modifier
            .offset(x = startPadding)
            .clip(
                shape = RoundedCornerShape(
                    if (isFirst) 12.dp else 0.dp,
                    if (isLast) 12.dp else 0.dp,
                    if (isLast) 12.dp else 0.dp,
                    if (isFirst) 12.dp else 0.dp
                )
            )
            .background(color = colorResource(id = R.color.accentDimmed))
    )
}

@Composable
fun MyTabItem(
    modifier: Modifier,
    onClick: () -> Unit,
    text: String,
) {
    // With indication = null there is no ripple, so the only feedback for a tap is the indicator
    // moving once the caller updates currentTabIndex.
    Box(
        modifier = modifier
            .clip(Shapes().medium)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onClick.invoke() }
            ),
        contentAlignment = Alignment.Center
    ) {
        MstText(
            text = text,
            color = R.color.secondary,
            type = TextType.SMALL_TEXT_SEMI_BOLD
        )
    }
}

/**
 * Shows two tabs with the first selected. onSelectedTab ignores clicks, so the indicator stays on
 * the first tab.
 */
@Preview
@Composable
fun PreviewMstTabLayout() {
    MstTabLayout(
        modifier = Modifier
            .height(40.dp),
        items = listOf("Tab 1", "Tab 2"),
        currentTabIndex = 0,
        onSelectedTab = {}
    )
}
