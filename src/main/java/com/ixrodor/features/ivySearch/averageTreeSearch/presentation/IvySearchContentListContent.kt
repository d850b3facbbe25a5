/*
 * Turns one search response into the rows of a lazy list when invoked with a LazyListScope. It
 * checks five sections in a fixed order: e-books, ivys, subjects, chapters and topics. A section
 * is added only when the pojo, the section and its items are all present and the items pass
 * isNotEmptyList, so a null pojo adds nothing. Each header receives the pojo, callback and index
 * unchanged, and each row builder receives the view model, query and NavController.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController

import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo
import com.ixrodor.utils.isNotEmptyList

// Each non-empty section gets a header item followed by at most five result rows.
internal class IvySearchContentListContent(
    private val pojo: IvySearchPojo?,
    private val itemContent: (Any?, Any?) -> Unit,
    private val index: Int,
    private val viewModel: SearchViewModel,
    private val query: String,
    private val navController: NavController
) : (LazyListScope) -> Unit {
    /**
     * The order of these blocks sets the order of sections on screen, so moving a block moves its
     * section.
     */
    override fun invoke(scope: LazyListScope) {
        pojo?.eBooks?.items?.takeIf { it.isNotEmptyList() }?.let {
            scope.ebooksHeader(pojo, itemContent, index)
            // take(5) returns the whole list when it is shorter: 3 items give 3 rows, and 12 items
            // give 5.
            val listToShow = it.take(5)
            // With key = null, Compose keys each row by its position, so rows are not tied to
            // result identity.
            scope.items(
                count = listToShow.size,
                key = null,
                itemContent = listToShow.ebookItemContent(viewModel, query, navController)
            )
        }
        pojo?.ivys?.items?.takeIf { it.isNotEmptyList() }?.let {
            scope.ivysHeader(pojo, itemContent, index)
            val listToShow = it.take(5)
            scope.items(
                count = listToShow.size,
                key = null,
                itemContent = listToShow.ivyItemContent(viewModel, query, navController)
            )
        }
        pojo?.subjects?.items?.takeIf { it.isNotEmptyList() }?.let {
            scope.subjectsHeader(pojo, itemContent, index)
            val listToShow = it.take(5)
            // The subject row builder also receives the full list it, not only the five rows
            // shown.
            scope.items(
                count = listToShow.size,
                key = null,
                itemContent = listToShow.subjectItemContent(viewModel, query, it, navController)
            )
        }
        pojo?.chapters?.items?.takeIf { it.isNotEmptyList() }?.let {
            scope.chaptersHeader(pojo, itemContent, index)
            val listToShow = it.take(5)
            scope.items(
                count = listToShow.size,
                key = null,
                itemContent = listToShow.chapterItemContent(viewModel, query, navController)
            )
        }
        pojo?.topics?.items?.takeIf { it.isNotEmptyList() }?.let {
            scope.topicsHeader(pojo, itemContent, index)
            val listToShow = it.take(5)
            scope.items(
                count = listToShow.size,
                key = null,
                itemContent = listToShow.topicItemContent(viewModel, query, navController)
            )
        }
    }

}
