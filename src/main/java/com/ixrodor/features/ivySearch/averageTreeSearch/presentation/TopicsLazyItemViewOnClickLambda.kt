/*
 * When invoked, runs the stored click handler if there is one and does nothing if it is null.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

internal class TopicsLazyItemViewOnClickLambda(
    private val onClick: (() -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}
