package com.ixrodor.features.dashboard.subject.library.ebookDetail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EBookInfoAnchor7(private val reference: ConstrainedLayoutReference) :
        Function1<ConstrainScope, Unit> {
        /**
         * Links e to the reference's e with a 16 dp margin; d and f link to c's b and d with none.
         */
        override fun invoke(constrainAs: ConstrainScope) {
            constrainAs.e.linkTo(reference.e, margin = 16.dp)
            constrainAs.d.linkTo(constrainAs.c.b, margin = 0.dp)
            constrainAs.f.linkTo(constrainAs.c.d, margin = 0.dp)
        }
    }
