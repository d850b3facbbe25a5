package com.ixrodor.components.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.google.accompanist.pager.PagerState
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TabContent(
   scope: ColumnScope,
   pagerState: PagerState,
   page: Int,
   text: String,
   coroutineScope: CoroutineScope
) {
   // Text is coloured primary only when pagerState.j() equals this page, matching the tab the
   // indicator sits under.
   MstText(
      modifier = Modifier
         .padding(
            vertical = dimensionResource(R.dimen.padding)
         )
         .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
               coroutineScope.launch {
                  // Same move as ScrollToPageAction, launched from this tab's own click, which
                  // shows no ripple.
                  pagerState.scrollToPage(page, 0f)
               }
            }
         ),
      text = text,
      type = TextType.BASE_TEXT_SEMI_BOLD,
      color = if (pagerState.currentPage == page) R.color.primary else R.color.grayLightest
   )
}
