/*
 * Constraint block that links all four edges of an element to its parent, centring the element
 * inside the parent on both axes.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import androidx.constraintlayout.compose.ConstrainScope

internal object EbookViewerConstrainScope7 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
