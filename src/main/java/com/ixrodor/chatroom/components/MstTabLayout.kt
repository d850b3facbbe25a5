/*
 * Draws a segmented tab bar: a bordered box holding a highlight that slides under the selected
 * tab, and a row of equal-width labelled tabs separated by thin dividers. The box's measured width
 * is kept in state, and both the highlight's animated offset and width and each tab's width are
 * derived from it. A tap only reports its index through onSelectedTab. The highlight moves only
 * when the caller passes that index back as selectedIndex, since this composable holds no
 * selection of its own.
 */
package com.ixrodor.chatroom.components

import android.content.res.Resources
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R

@Composable
fun MstTabLayout(
    items: List<String>,
    modifier: Modifier,
    selectedIndex: Int = 0,
    onSelectedTab: (Int) -> Unit
) {
    // Parent width in dp, remembered across recompositions. It starts at 0 until the first layout
    // pass, so the first frame has zero-width tabs and the highlight at offset 0.
    val mParentWidthValue = remember { mutableStateOf(0.dp) }
    // Returns the raw Float behind the Dp so it can be used in plain arithmetic.
    fun parentWidthValue() = mParentWidthValue.value.value
    val dividerColor = colorResource(id = R.color.secondary)
    // Offset is the selected tab's fraction of the full width, for example a 300 dp width, 3 items
    // and index 2 give 300 * (2 / 3) = 200 dp. Changes animate rather than jump.
    val tabIndicatorOffset =
        animateDpAsState(
            targetValue = (parentWidthValue() * (selectedIndex / (items.count().toFloat()))).dp
        )
    // Each tab gets an equal share of the width, for example 300 dp over 3 items gives 100 dp.
    val tabItemWidth =
        animateDpAsState(targetValue = (mParentWidthValue.value.value / (items.count())).dp)
    Box(
        modifier = modifier
            .onGloballyPositioned {
                // Converts the measured pixel width to dp by dividing by the system display
                // density, so 1080 px at density 2.75 gives about 392.7 dp.
                val density = Resources.getSystem().displayMetrics.density
                val widthDp = it.size.width / density
                mParentWidthValue.value = widthDp.dp
            }
            .border(
                BorderStroke(1.dp, colorResource(id = R.color.secondary)),
                Shapes().medium,
            )
            .background(
                colorResource(id = R.color.white),
                Shapes().medium
            ),
    ) {
        //indicator
        MyTabIndicator(
            modifier = Modifier
                .fillMaxHeight()
                .width(tabItemWidth.value),
            offset = tabIndicatorOffset.value.value,
            isFirst = selectedIndex == 0,
            isLast = selectedIndex == items.count() - 1
        )
        //tabs
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            items.forEachIndexed { index, name ->
                MyTabItem(
                    modifier = Modifier
                        .fillMaxHeight()
                        .drawBehind {
                            // The divider is one dp wide, converted to pixels because drawRect
                            // works in pixels.
                            val borderSize = 1.dp.toPx()
                            // vertical divider on the right edge of every tab but the last
                            if (index != items.count() - 1)
                                // Drawn inside the tab's own bounds at its right edge, so it takes
                                // no extra layout space.
                                drawRect(
                                    color = dividerColor,
                                    topLeft = Offset(size.width - borderSize, 0F),
                                    size = Size(borderSize, size.height),
                                )
                        }
                        .width((mParentWidthValue.value.value / (items.count())).dp),
                    onClick = {
                        onSelectedTab(index)
                    },
                    text = name,
                )
            }
        }
    }
}

/**
 * Only the outer side of the highlight is rounded, matching the container's corners. With a single
 * item both flags are true and all four corners are rounded.
 */
@Composable
fun MyTabIndicator(modifier: Modifier, offset: Float, isFirst: Boolean, isLast: Boolean) {
    // The offset arrives as a Float and is turned back into dp here, shifting the box right from
    // the container's start.
    Box(
        modifier = modifier
            .offset(x = offset.dp)
            .clip(
                RoundedCornerShape(
                    topStart = (if (isFirst) 12 else 0).dp,
                    topEnd = (if (isLast) 12 else 0).dp,
                    bottomEnd = (if (isLast) 12 else 0).dp,
                    bottomStart = (if (isFirst) 12 else 0).dp,
                )
            )
            .background(colorResource(id = R.color.accentDimmed))
    )
}

@Composable
fun MyTabItem(modifier: Modifier, onClick: () -> Unit, text: String) {
    // A null indication means a tap shows no visual feedback. A new MutableInteractionSource is
    // created on each recomposition.
    Box(modifier = modifier
        .clip(Shapes().medium)
        .clickable(
            interactionSource = MutableInteractionSource(),
            indication = null,
            onClick = { onClick() },
        ),
        contentAlignment = Alignment.Center
    ) {
        // The label is centred by the Box's contentAlignment.
        MstText(
            text = text,
            color = R.color.secondary,
            type = TextType.SMALL_TEXT_SEMI_BOLD
        )
    }
}
