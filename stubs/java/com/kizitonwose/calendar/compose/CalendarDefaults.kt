// Stand-in for one class of com.kizitonwose.calendar:compose 2.5.0, the only version served: that build's
// CalendarDefaults snaps a paged calendar through the Compose 1.6 snapping API (SnapPositionInLayout), which the
// Compose 1.7.6 family of this build no longer has, so composing HorizontalCalendar threw NoClassDefFoundError.
// The versions built for Compose 1.7 (2.6.x) are not served. Same members, on the 1.7 snapping API: the library's
// calendars call CalendarDefaults.flingBehavior; this class comes first on the class path.
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

object CalendarDefaults {
    /** A paged calendar stops with a whole month (or week) at its start; otherwise it flings freely. */
    @Composable
    fun flingBehavior(isPaged: Boolean, state: LazyListState): FlingBehavior =
        if (isPaged) rememberSnapFlingBehavior(state, SnapPosition.Start) else ScrollableDefaults.flingBehavior()
}
