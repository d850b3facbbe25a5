/*
 * Holds a composable lambda, stored in bookmarksLambda, that draws the ic_search drawable with an
 * empty content description.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixrodor.nepal.R

val bookmarksLambda = @Composable {
    Image(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = ""
    )
}
