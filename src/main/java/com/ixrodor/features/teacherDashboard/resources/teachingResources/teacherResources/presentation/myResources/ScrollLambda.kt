/*
 * Builds a suspend block that, once launched in a coroutine scope, scrolls the drag state's lazy
 * list by distance pixels, backward when distance is negative.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.gestures.scrollBy

import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState

import kotlinx.coroutines.CoroutineScope

fun scrollLambda(
    dragDropState: DragDropState,
    distance: Float
): suspend CoroutineScope.() -> Unit = {
    dragDropState.lazyListState.scrollBy(distance)
}
