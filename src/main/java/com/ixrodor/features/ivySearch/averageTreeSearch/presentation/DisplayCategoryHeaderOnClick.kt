/*
 * Adapts a required click callback to Function0 by calling it directly.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

internal class DisplayCategoryHeaderOnClick(
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
