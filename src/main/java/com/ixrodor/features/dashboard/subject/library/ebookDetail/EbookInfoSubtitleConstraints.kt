/*
 * Links the subtitle's top 4 dp below the given reference, which is the title in the panel, and
 * centres it between the parent's edges. Being a Function1, it can be passed straight to
 * constrainAs.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

public class EbookInfoSubtitleConstraints(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val parentReference = constrainScope.parent

        constrainScope.top.linkTo(
            this.reference.bottom,
            4.dp
        )

        constrainScope.start.linkTo(
            parentReference.start
        )

        constrainScope.end.linkTo(
            parentReference.end
        )
    }
}
