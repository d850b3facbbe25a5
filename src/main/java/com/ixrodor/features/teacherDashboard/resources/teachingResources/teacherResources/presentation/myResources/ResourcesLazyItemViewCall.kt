/*
 * Captures every argument of one ResourcesLazyItemView row and forwards them unchanged, under the
 * same names, when invoked. It adds no logic, defaults or conversions of its own, so the nullable
 * flags and the optional ripple color reach the view as given.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class ResourcesLazyItemViewCall(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val type: String,
    private val isSelected: Boolean?,
    private val isEnabled: Boolean?,
    private val isFavorite: Boolean?,
    private val backgroundColorRes: Int,
    private val rippleColorRes: Int?,
    private val dateText: String,
    private val painter: Painter,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val onMore: () -> Unit,
) {
    /**
     * Because invoke is composable, only another composable function can call it. The fields are
     * fixed at construction, so each call draws the row again with the same captured values.
     */
    @Composable
    operator fun invoke() {
        ResourcesLazyItemView(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            type = type,
            isSelected = isSelected,
            isEnabled = isEnabled,
            isFavorite = isFavorite,
            backgroundColorRes = backgroundColorRes,
            rippleColorRes = rippleColorRes,
            dateText = dateText,
            painter = painter,
            onClick = onClick,
            onLongClick = onLongClick,
            onMore = onMore
        )
    }
}
