/*
 * Builds a scrollable column with a sticky tab row as its header and one horizontal pager as its
 * only item, with one page per map entry. The map's keys, in iteration order, become tab labels,
 * and page i shows the composable stored under the i-th key. One shared pager state drives both
 * parts: the tab row's selection and indicator follow the current page, and a tab click animates
 * the pager to that tab's index. Each tab also keeps its own remembered selection flag and text
 * color, which page changes and clicks update.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch

/**
 * @param tabs Map<Tab_Label, ComposableFun>
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
@Composable
fun MstViewPager(
    modifier: Modifier,
    tabs: Map<String, @Composable () -> Unit>
) {
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    val selectedColor = colorResource(R.color.primary)
    val unSelectedColor = colorResource(R.color.grayestAlt)
    // A list of the keys in map iteration order, so the pager can turn a page index back into a
    // key.
    val titles = tabs.keys.map { it }

    LazyColumn(modifier = modifier) {
        stickyHeader {
            TabRow(
                // Our selected Tab is our current page
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = with(TabRowDefaults) {
                            // The current page indexes tabPositions directly, which relies on the
                            // tab count equalling the page count; both come from the same map.
                            Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        },
                        color = selectedColor
                    )
                }
            ) {
                // Rebuilt on every recomposition of the tab row. It collects each tab's selection
                // setter so that a click can clear every flag before setting its own.
                val tabSelectionChanges = arrayListOf<(enabled: Boolean) -> Unit>()
                // Add tabs for all of our pages
                titles.forEachIndexed { index, title ->
                    val (isTabSelected, selectionChangeListener) = remember {
                        // The selection flag starts from the current page. After that, tab
                        // clicks and page changes update it.
                        mutableStateOf(pagerState.currentPage == index)
                    }
                    // The text color is separate state that the effect below updates after the
                    // flag changes, so it settles one effect pass after the flag.
                    val (textColor, textColorListener) = remember {
                        mutableStateOf(unSelectedColor)
                    }
                    // Tabs are visited in order, so the index always equals the list's current
                    // size, and this insert works as an append.
                    tabSelectionChanges.add(index, selectionChangeListener)
                    // Restarts on each page change. Swiping to page 2, for example, sets tab 2's
                    // flag true and every other tab's flag false.
                    LaunchedEffect(pagerState.currentPage) {
                        selectionChangeListener(pagerState.currentPage == index)
                    }
                    LaunchedEffect(isTabSelected) {
                        textColorListener(if (isTabSelected) selectedColor else unSelectedColor)
                    }
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch {
                                // animateScrollToPage suspends, so it runs on the
                                // composition-bound scope instead of inside the click handler.
                                pagerState.animateScrollToPage(index)
                            }
                            tabSelectionChanges.forEach { it(false) }
                            selectionChangeListener(true)
                        },
                        text = {
                            Text(text = title, color = textColor)
                        }
                    )
                }
            }
        }
        item {
            // The page count is the map's size, so it matches the number of titles and tabs.
            HorizontalPager(
                // Explain to the Pager how many pages we have
                count = tabs.size,
                state = pagerState
            ) { index ->
                tabs[titles[index]]?.invoke()
            }
        }
    }
}
