/*
 * Links the title's top 30 dp below the given reference, which is the cover in the panel, and
 * centres it between the parent's start and end edges.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

public class EbookInfoTitleConstraints(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val parentReference = constrainScope.parent

        constrainScope.top.linkTo(
            this.reference.bottom,
            30.dp
        )

        constrainScope.start.linkTo(parentReference.start)
        constrainScope.end.linkTo(parentReference.end)
        // fillToConstraints sets the width to the span between the start and end links, so text
        // wraps within the parent instead of sizing to its content.
        constrainScope.width = Dimension.fillToConstraints
    }
}
