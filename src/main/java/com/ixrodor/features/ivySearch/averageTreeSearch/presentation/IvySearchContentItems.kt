/*
 * Adds the search result sections to a LazyColumn. ivySearchContentItems wraps
 * IvySearchContentListContent, turns its untyped category and total into strings for
 * onClickShowAll, and applies the result to the current LazyListScope. Each header helper adds one
 * list item that draws a section header and passes its show-all click on as (category, total).
 * Each item-content helper builds the content object for a section's list once. It returns a
 * lambda that draws the row at a given index, so every row of the section shares that one object.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.SubjectsItem
import com.ixrodor.nepal.R

/**
 * The search result sections of IvySearchContent; IvySearchContentListContent adds them.
 */
fun LazyListScope.ivySearchContentItems(
    pojo: IvySearchPojo?,
    onClickShowAll: (String?, String?) -> Unit,
    model: SearchViewModel,
    searchQuery: String,
    navController: NavController,
) {
    // Category and total arrive as Any?. The safe toString keeps a null as null, so a missing
    // total reaches onClickShowAll as null and not as the text "null".
    IvySearchContentListContent(
        pojo,
        { category, total -> onClickShowAll(category?.toString(), total?.toString()) },
        0,
        model,
        searchQuery,
        navController
    ).invoke(this)
}

internal fun LazyListScope.ebooksHeader(pojo: IvySearchPojo, itemContent: (Any?, Any?) -> Unit, index: Int) {
    item { EBooksHeader(pojo) { category, total -> itemContent(category, total) }(this) }
}

internal fun LazyListScope.ivysHeader(pojo: IvySearchPojo, itemContent: (Any?, Any?) -> Unit, index: Int) {
    item { InteractiveVideosHeader(pojo) { category, total -> itemContent(category, total) }(this) }
}

internal fun LazyListScope.subjectsHeader(pojo: IvySearchPojo, itemContent: (Any?, Any?) -> Unit, index: Int) {
    item { SubjectsHeader(pojo) { category, total -> itemContent(category, total) }(this) }
}

internal fun LazyListScope.chaptersHeader(pojo: IvySearchPojo, itemContent: (Any?, Any?) -> Unit, index: Int) {
    item { ChaptersHeader(pojo) { category, total -> itemContent(category, total) }(this) }
}

/**
 * Unlike the other headers, this one is built inline, so its label is a translated resource while
 * the click always carries the same key.
 */
internal fun LazyListScope.topicsHeader(pojo: IvySearchPojo, itemContent: (Any?, Any?) -> Unit, index: Int) {
    item {
        // A missing totalCount shows as 0; "Topics" is the fixed category key.
        val total = pojo.topics?.totalCount ?: 0L
        DisplayCategoryHeader(
            category = stringResource(R.string.topics),
            count = total,
            onClickShowAll = { itemContent("Topics", total) },
        )
    }
}

internal fun List<*>.ebookItemContent(
    viewModel: SearchViewModel, query: String, navController: NavController
): @Composable LazyItemScope.(Int) -> Unit {
    val content = EbooksItemContent(this, viewModel, query, navController)
    // The content object is created once per call, not once per row. The returned lambda passes
    // its own LazyItemScope receiver through, along with the row index.
    return { index -> content(this, index) }
}

internal fun List<*>.ivyItemContent(
    viewModel: SearchViewModel, query: String, navController: NavController
): @Composable LazyItemScope.(Int) -> Unit {
    val content = IvysItemContent(this, viewModel, query, navController)
    return { index -> content(this, index) }
}

@Suppress("UNCHECKED_CAST")
internal fun List<*>.subjectItemContent(
    viewModel: SearchViewModel, query: String, relatedSubjects: List<*>, navController: NavController
): @Composable LazyItemScope.(Int) -> Unit {
    // The unchecked cast types relatedSubjects as SubjectsItem for the content object. Its
    // elements are not checked at this point.
    val content = SubjectsItemContent(this, viewModel, query, relatedSubjects as List<SubjectsItem>, navController)
    return { index -> content(this, index) }
}

internal fun List<*>.chapterItemContent(
    viewModel: SearchViewModel, query: String, navController: NavController
): @Composable LazyItemScope.(Int) -> Unit {
    val content = ChaptersItemContent(this, viewModel, query, navController)
    return { index -> content(this, index) }
}

internal fun List<*>.topicItemContent(
    viewModel: SearchViewModel, query: String, navController: NavController
): @Composable LazyItemScope.(Int) -> Unit {
    val content = TopicsItemContent(this, viewModel, query, navController)
    return { index -> content(this, index) }
}
