package com.ixrodor.components.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.ixrodor.nepal.R

@Composable
fun TabRowIndicator(
   pagerState: PagerState,
   tabPositions: List<TabPosition>
) {
   // tabPositions is indexed by pagerState.j(), which must stay within the list's range or this
   // throws. Clip comes before padding, so the rounding sits on the full-width bounds while the
   // colour is inset by padding305 on each side.
   Box(
      modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]) }
         .height(2.dp)
         .clip(
            RoundedCornerShape(
               dimensionResource(R.dimen.padding)
            )
         )
         .padding(horizontal = dimensionResource(R.dimen.padding305))
         .background(colorResource(R.color.primary))
   )
}
