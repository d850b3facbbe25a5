/*
 * Renders a row of text tabs inside a rounded outlined frame, marking the selected tab by filling
 * its background with the primary color instead of drawing an underline. A single selected index
 * drives the TabRow and is reported to the caller through an effect. Each tab also keeps its own
 * remembered flag that controls its fill. A click sets the index, clears every tab's flag through
 * a list of setters, then marks the clicked tab.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixrodor.nepal.R

/**
 * Takes the titles in display order, a callback that receives the selected position, and a width
 * per tab in dp, which defaults to 32.
 */
@Composable
fun TabLayout(
    tabsTitle: List<String>,
    onTabSelect: (tabPosition: Int) -> Unit,
    tabWidth: Float = 32f
) {
    // Starts at 0, so the first tab is selected when the layout first appears.
    var selectedItemIndex by remember { mutableStateOf(0) }

    // Keyed on the index, so it reports 0 on first composition and runs again after each change;
    // clicking the tab that is already selected writes an equal value and reports nothing.
    LaunchedEffect(selectedItemIndex) {
        onTabSelect(selectedItemIndex)
    }

    val onTabClick: (Int) -> Unit = { index ->
        selectedItemIndex = index
    }

    val indicatorColor = colorResource(id = R.color.primary)

    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
    ) {
        // The indicator lambda looks up tabPositions[selectedItemIndex], so tabsTitle must have
        // more entries than the selected index.
        TabRow(
            selectedTabIndex = selectedItemIndex,
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, indicatorColor, RoundedCornerShape(8.dp)),
            indicator = { tabPositions ->
                // Zero-height indicator: the selected tab is marked by its background instead
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedItemIndex]),
                    height = 0.dp,
                    color = Color.Transparent
                )
            },
            tabs = {

                val tabIsSelectedList = ArrayList<(Boolean) -> Unit>()

                tabsTitle.forEachIndexed { index, text ->

                    var tabIsSelected by remember { mutableStateOf(selectedItemIndex == index) }
                    // An unspecified background paints no fill, so unselected tabs stay clear
                    // inside the frame.
                    var tabActivatedBackground by remember { mutableStateOf(Color.Unspecified) }
                    var tabTextActiveColor by remember { mutableStateOf(indicatorColor) }
                    // Runs whenever this tab's flag flips: selected sets the fill to the primary
                    // color, and unselected removes the fill.
                    LaunchedEffect(tabIsSelected) {
                        if (tabIsSelected) {
                            tabActivatedBackground = indicatorColor
                            tabTextActiveColor = Color.Unspecified
                        } else {
                            tabActivatedBackground = Color.Unspecified
                            tabTextActiveColor = indicatorColor
                        }
                    }

                    // The list is rebuilt on every run of the tabs lambda, so it holds one setter
                    // for each current tab for the click handler below.
                    tabIsSelectedList.add(index) { tabIsSelected = it }
                    // On click the shared index changes first, then every flag is cleared and only
                    // this tab's flag is set, so exactly one tab ends up filled.
                    Tab(
                        selected = selectedItemIndex == index,
                        onClick = {
                            onTabClick(index)
                            tabIsSelectedList.forEach { setSelected -> setSelected(false) }
                            tabIsSelected = true
                        },
                        modifier = Modifier
                            .width(tabWidth.dp)
                            .background(
                                color = tabActivatedBackground,
                                shape = when (index) {
                                    // Branches are checked top to bottom, so with a single tab,
                                    // index 0 takes this branch and only its left corners are
                                    // rounded; the 8.dp radius matches the frame's border.
                                    0 -> {
                                        MaterialTheme.shapes.small.copy(
                                            topStart = CornerSize(8.dp),
                                            bottomStart = CornerSize(8.dp),
                                            bottomEnd = CornerSize(0.dp),
                                            topEnd = CornerSize(0.dp)
                                        )
                                    }

                                    // For the last tab, for example index 2 of three titles, the
                                    // right corners are rounded.
                                    tabsTitle.size - 1 -> {
                                        MaterialTheme.shapes.small.copy(
                                            topEnd = CornerSize(8.dp),
                                            bottomEnd = CornerSize(8.dp),
                                            bottomStart = CornerSize(0.dp),
                                            topStart = CornerSize(0.dp)
                                        )
                                    }

                                    else -> {
                                        MaterialTheme.shapes.small.copy(
                                            topEnd = CornerSize(0.dp),
                                            bottomEnd = CornerSize(0.dp),
                                            bottomStart = CornerSize(0.dp),
                                            topStart = CornerSize(0.dp)
                                        )
                                    }
                                }
                            )
                            .drawBehind {

                                // Each tab except the last draws a 4-pixel line on its right edge
                                // as a separator; the frame's border closes off the last tab.
                                if (index != tabsTitle.size - 1) {
                                    // Draw line on the right side
                                    drawLine(
                                        color = indicatorColor,
                                        start = Offset(size.width, 0f),
                                        end = Offset(size.width, size.height),
                                        strokeWidth = 4f
                                    )
                                }
                            },
                        text = {
                            MstText(
                                text = text,
                                color = R.color.primary,
                                textType = TextType.LARGE_TEXT_SEMI_BOLD,
                            )
                        }
                    )
                }
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun TabLayoutPreview() {
    // Three titles give a left-rounded tab, a square tab and a right-rounded tab, with separators
    // after the first two.
    TabLayout(
        listOf("1 Month", "6 Months", "12 Months"),
        onTabSelect = {}
    )
}
