/*
 * Renders the header row for the subjects group of search results. It shows the subjects total and
 * reports taps through onCategoryClick with the label "Subjects".
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo
import com.ixrodor.nepal.R

class SubjectsHeader(
    private val ivySearchPojo: IvySearchPojo,
    private val onCategoryClick: (String, Long?) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A missing subjects section counts as 0L, so the count shown and the value sent on click
        // are never null.
        val total = ivySearchPojo.subjects?.totalCount ?: 0L
        // The click lambda is remembered on onCategoryClick and total, so it is rebuilt only when
        // one of them changes.
        DisplayCategoryHeader(
            category = stringResource(R.string.subject),
            count = total,
            remember(onCategoryClick, total) {
                { onCategoryClick("Subjects", total) }
            },
        )
    }
}
