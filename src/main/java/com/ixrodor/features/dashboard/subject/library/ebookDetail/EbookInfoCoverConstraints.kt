/*
 * Places the cover 14 dp below the parent's top and centres it horizontally by linking both start
 * and end to the parent's edges.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

public object EbookInfoCoverConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val parentReference = constrainScope.parent

        constrainScope.top.linkTo(parentReference.top, 14.dp)
        constrainScope.start.linkTo(parentReference.start)
        constrainScope.end.linkTo(parentReference.end)
    }
}
