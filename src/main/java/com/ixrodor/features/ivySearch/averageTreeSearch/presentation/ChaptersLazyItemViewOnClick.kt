/*
 * Wraps an optional click callback as a Function0; invoking it does nothing when the callback is
 * null.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

internal class ChaptersLazyItemViewOnClick(
    private val onClick: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}
