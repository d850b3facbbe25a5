/*
 * Constraint lambda that aligns a composable vertically with the reference, linking top to top and
 * bottom to bottom, and pins its start to the parent's start.
 */
package com.ixrodor.components.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BulletStartConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(reference.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
