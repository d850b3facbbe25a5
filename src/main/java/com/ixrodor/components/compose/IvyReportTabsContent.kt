/*
 * Renders one material Tab per title and drives selection from a pager state, so tabs and pages
 * stay in step. The selected tab follows pagerState.currentPage. A click launches a coroutine in
 * the given scope that animates the pager to that page, and the pager's new page then updates the
 * selection.
 */
package com.ixrodor.components.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.google.accompanist.pager.PagerState
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IvyReportTabsContent(
    private val tabs: List<String>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) {
    /**
     * Must be called from inside a composable scope, since it emits Tabs and reads resources.
     */
    @Composable
    operator fun invoke() {
        // The compose compiler skips this when the inputs are unchanged
        run {
            tabs.mapIndexed { index, item ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch {
                            // animateScrollToPage suspends, so it runs in scope rather than
                            // directly in the click handler.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    modifier = Modifier.padding(
                        vertical = dimensionResource(id = R.dimen.padding)
                    )
                ) {
                    // For tabs ["Day","Week"] with currentPage 1, "Week" is bold in the label
                    // color and "Day" is normal in disabled_label.
                    Text(
                        text = item,
                        style = MaterialTheme.typography.body1,
                        fontWeight = if (pagerState.currentPage == index) {
                            FontWeight.Bold
                        } else {
                            FontWeight.Normal
                        },
                        color = if (pagerState.currentPage == index) {
                            colorResource(id = R.color.label)
                        } else {
                            colorResource(id = R.color.disabled_label)
                        }
                    )
                }
            }
        }
    }
}
