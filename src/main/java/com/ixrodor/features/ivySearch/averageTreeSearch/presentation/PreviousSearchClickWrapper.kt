/*
 * Function0 that runs the wrapped click handler each time it is invoked.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

internal class PreviousSearchClickWrapper(
    private val onClick: () -> Unit
): Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
