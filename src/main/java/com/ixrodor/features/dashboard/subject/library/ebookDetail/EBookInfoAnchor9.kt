package com.ixrodor.features.dashboard.subject.library.ebookDetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EBookInfoAnchor9(private val reference: ConstrainedLayoutReference) :
        Function1<ConstrainScope, Unit> {
        /**
         * Links top to the reference's bottom with a 20 dp margin; start and end link to the parent's with none.
         */
        override fun invoke(constrainAs: ConstrainScope) {
            constrainAs.top.linkTo(reference.bottom, margin = 20.dp)
            constrainAs.start.linkTo(constrainAs.parent.start, margin = 0.dp)
            constrainAs.end.linkTo(constrainAs.parent.end, margin = 0.dp)
        }
    }
