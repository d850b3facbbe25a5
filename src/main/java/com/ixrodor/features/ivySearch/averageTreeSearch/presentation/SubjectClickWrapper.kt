/*
 * Function0 that runs the optional click handler and does nothing when it is null.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

internal class SubjectClickWrapper(
    private val onClick: (() -> Unit)?
): Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}
