/*
 * Constraint lambda for ConstraintLayout that places a composable just after the reference,
 * sharing its top edge and starting at its end.
 */
package com.ixrodor.components.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BulletEndConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.top)
        scope.start.linkTo(reference.end)
    }
}
