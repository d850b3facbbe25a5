/*
 * Constraint lambda that pins a composable to the parent's top and places it horizontally between
 * the reference's end and the parent's end.
 */
package com.ixrodor.components.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BulletMiddleConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(reference.end)
        scope.end.linkTo(scope.parent.end)
    }
}
