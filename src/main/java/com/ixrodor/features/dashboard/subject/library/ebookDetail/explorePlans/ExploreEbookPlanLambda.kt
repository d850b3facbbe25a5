/*
 * Supplies row content for a Compose slot: a white "MOST POPULAR" label padded 8dp on each side.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.explorePlans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ixrodor.nepal.R

/**
 * The RowScope receiver lets this be passed directly where a Row content lambda is expected.
 */
val exploreEbookPlanLambda: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(horizontal = 8.dp),
        text = "MOST POPULAR",
        color = colorResource(id = R.color.white)
    )
}
