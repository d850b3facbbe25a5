package com.ixrodor.components.compose

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Move to the selected page on selector clicked
internal class ScrollToPageAction(
   private val scope: CoroutineScope,
   private val pagerState: PagerState,
   private val page: Int,
) : () -> Unit {
   override fun invoke() {
      // Runs g in a coroutine of the held scope; cancelling that scope stops it.
      scope.launch {
         pagerState.scrollToPage(page, 0f)
      }
   }
}
