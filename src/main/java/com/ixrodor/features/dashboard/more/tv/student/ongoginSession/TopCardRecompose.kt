/*
 * Wraps OngoingSessionTopCardView as a composable function object and passes every field through
 * unchanged, except description, which becomes the view's label argument.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The arguments are held as fields, so the card can be built once and invoked later wherever
 * content is expected.
 */
class TopCardRecompose(
    private val modifier: Modifier,
    private val title: String?,
    private val subtitle: String?,
    private val category: String?,
    private val number: String?,
    private val description: String?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OngoingSessionTopCardView(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            category = category,
            number = number,
            label = description
        )
    }
}
