/*
 * Draws a bordered row of fixed-width text tabs, marks the chosen one by swapping its background
 * and text colours, and reports the chosen index to the caller. The chosen index lives in
 * selectedIndex, and a LaunchedEffect keyed on it calls onTabSelect. Each tab also keeps its own
 * isActive flag and registers a setter in isActives. A click clears every flag, then sets its own,
 * and a per-tab effect turns that flag into colours.
 */
package com.ixrodor.components.compose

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixrodor.nepal.R

/**
 * tabWidth is in dp; every tab gets that width whatever the length of its title.
 */
@Composable
fun TabLayout(tabsTitle: List<String>,onTabSelect: (Int)-> Unit,tabWidth : Float=38f){
    var selectedIndex by remember { mutableStateOf(0) }
    // Runs on first composition, so onTabSelect(0) is reported before any click, then again after
    // each change, e.g. clicking the third tab reports 2.
    LaunchedEffect(key1 = selectedIndex) {
        onTabSelect(selectedIndex)
    }
    val likedColor = colorResource(id = R.color.primary)
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        TabRow(selectedTabIndex = selectedIndex,
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, likedColor, RoundedCornerShape(8.dp)),
            indicator = {
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(it[selectedIndex]),
                    height = 0.dp,
                    color = Color.Red
                )
            },
        ) {
            var tabIndex = 0
            // Rebuilt on every recomposition of the row, in tab order, so index i holds the
            // isActive setter of tab i.
            val isActives = ArrayList<(Boolean) -> Unit>()
            tabsTitle.forEach { title ->
                var isActive by remember { mutableStateOf(selectedIndex == tabIndex) }
                var tabBgColor by remember { mutableStateOf(Color.LightGray) }
                var textColor by remember { mutableStateOf(likedColor) }
                // Colours are swapped only when the flag changes, and are applied after the
                // composition that changed it.
                LaunchedEffect(isActive) {
                    if (isActive) {
                        tabBgColor = likedColor
                        textColor = Color.LightGray
                    } else {
                        tabBgColor = Color.LightGray
                        textColor = likedColor
                    }
                }
                isActives += {
                    isActive = it
                }
                // tabIndex keeps counting as the loop goes on, so the click handler and the
                // drawBehind block capture this fixed copy instead.
                val tabIndexCache = tabIndex
                val middleTabShape = MaterialTheme.shapes.small.copy(
                    topStart = CornerSize(0.dp),
                    topEnd = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp),
                    bottomStart = CornerSize(0.dp)
                )
                val firstTabShape = MaterialTheme.shapes.small.copy(
                    topStart = CornerSize(8.dp),
                    topEnd = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp),
                    bottomStart = CornerSize(8.dp)
                )

                val lastTabShape = MaterialTheme.shapes.small.copy(
                    topStart = CornerSize(0.dp),
                    topEnd = CornerSize(8.dp),
                    bottomEnd = CornerSize(8.dp),
                    bottomStart = CornerSize(0.dp)
                )
                // With one title, index 0 is also the last index; the first branch wins, so that
                // tab gets only its left corners rounded.
                val itemShape = if (tabIndexCache == 0) firstTabShape else if (tabIndexCache == tabsTitle.size - 1) lastTabShape else middleTabShape
                var tabModifier: Modifier = Modifier.width(tabWidth.dp).background(tabBgColor, itemShape)
                    .drawBehind {
                    // Vertical separator on the right edge of every tab but the last
                    if (tabIndexCache != tabsTitle.size - 1) {
                        // The line sits on the right edge at x = size.width, so half of the
                        // 4-pixel stroke falls outside the tab.
                        drawLine(
                            color = likedColor,
                            start = Offset(size.width,0f),
                            end = Offset(size.width,size.height),
                            strokeWidth = 4f
                        )
                    }
                }
                Tab(
                    selected = selectedIndex == tabIndex,
                    onClick = {
                        selectedIndex = tabIndexCache
                        isActives.map {
                            // Clears every tab's flag, this one included, before the next line
                            // turns this tab back on.
                            it.invoke(false)
                        }
                        isActive = true
                    },
                    modifier = tabModifier,
                    text = {
                        MstText(
                            annotatedText = AnnotatedString(title, SpanStyle(color = textColor)),
                            text = title,
                            textType = TextType.LARGE_TEXT_SEMI_BOLD
                        )
                    }
                )
                // Moves the counter on for the next title; it is read when that tab's remember
                // calls, Tab and shape choice run.
                tabIndex++
            }
        }
    }
}
@Preview
@Composable
private fun TabLayoutPreview(){
    // Three titles cover all three shapes: the first, a middle and the last.
    TabLayout(tabsTitle = listOf("1 Month", "6 Months", "12 Months"),
        onTabSelect = { })
}
