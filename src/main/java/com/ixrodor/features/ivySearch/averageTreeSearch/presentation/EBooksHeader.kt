/*
 * Renders the header row for the e-books group of search results. It shows the eBooks total and
 * reports taps through onCategoryClick with the label "EBooks".
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo
import com.ixrodor.nepal.R

class EBooksHeader(
    private val ivySearchPojo: IvySearchPojo,
    private val onCategoryClick: (String, Long?) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A missing eBooks section counts as 0L, so the header count and the click argument are
        // never null.
        val total = ivySearchPojo.eBooks?.totalCount ?: 0L
        // The click lambda is remembered on onCategoryClick and total, so recomposition reuses it
        // until either value changes.
        DisplayCategoryHeader(
            category = stringResource(R.string.eBooks),
            count = total,
            remember(onCategoryClick, total) {
                { onCategoryClick("EBooks", total) }
            },
        )
    }
}
