/*
 * Adapts an optional click callback to Function0; a null callback makes invoking it a no-op.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

internal class EBookLazyItemViewOnClick(
    private val onClick: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}
