/*
 * Fills a lazy list from paged search results and shows only the entries whose type matches the
 * chosen category. invoke is the list content. It emits one slot per paged index and draws each
 * matching entry with a view chosen by its sealed type, with a click action that holds the
 * NavController. It then adds a footer for the append load state.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.ivySearch.averageTreeSearch.helper.IvySearchDataItem
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.SnackBarUtil

/**
 * Implements Function1 so an instance can be passed directly as a lazy list's content lambda.
 */
internal class IvySearchPagingListContent(
    private val pagingItems: LazyPagingItems<IvySearchDataItem>,
    private val category: String,
    private val navController: NavController,
    private val activity: FragmentActivity
) : Function1<LazyListScope, Unit> {
    /**
     * The last append Error that already produced a snackbar. It is compared by reference, so one
     * error object shows one snackbar even when its footer effect restarts.
     */
    private var shownAppendError: LoadState? = null

    override fun invoke(LazyColumn: LazyListScope) {
        // One slot per paged index, including placeholders. Reading pagingItems[index] lets paging
        // fetch around that index, and a null placeholder reaches the else branch and draws
        // nothing.
        LazyColumn.items(count = pagingItems.itemCount) { index ->
            when (val item = pagingItems[index]) {
                is IvySearchDataItem.Ivy -> {
                    // Entries outside the category still take a slot but draw nothing. With
                    // category "EBooks", two Ivy and three EBook items give five slots and three
                    // cards.
                    if (category == "Interactive Videos") InteractiveVideoLazyItemView(
                        imageUrl = item.ivyItem.thumbnailURL ?: "",
                        title = item.ivyItem.title ?: "",
                        onClick = OpenIvyVideoAction(
                            item = item,
                            navController = navController
                        )
                    )
                }
                is IvySearchDataItem.EBook -> {
                    if (category == "EBooks") EBookLazyItemView(
                        imageUrl = item.eBookItem.photoURL ?: "",
                        title = item.eBookItem.bookName ?: "",
                        onClick = OpenEbookAction(
                            navController = navController,
                            item = item.eBookItem
                        )
                    )
                }
                is IvySearchDataItem.Chapter -> {
                    // A null chapter or topic payload draws nothing, even in its matching
                    // category.
                    if (category == "Chapters") item.chapterItem?.let { chapter ->
                        ChaptersLazyItemView(
                            imageUrl = chapter.photoURL,
                            title = chapter.chapterName,
                            context = activity,
                            onClick = OpenChapterAction(
                                item = chapter,
                                navController = navController
                            )
                        )
                    }
                }
                is IvySearchDataItem.Topic -> {
                    if (category == "Topics") item.topicItem?.let { topic ->
                        TopicsLazyItemView(
                            text = topic.topicName ?: "",
                            onClick = OpenTopicChapterAction(
                                item = topic,
                                navController = navController
                            )
                        )
                    }
                }
                is IvySearchDataItem.Subject -> {
                    if (category == "Subjects") SubjectLazyItemView(
                        photoUrl = item.subjectItem.photoURL,
                        name = item.subjectItem.subjectName,
                        onClick = OpenSubjectAction(
                            navController = navController,
                            item = item.subjectItem
                        )
                    )
                }
                else -> Unit
            }
        }

        // Only the append state chooses the footer. Refresh and prepend are not examined.
        when (pagingItems.loadState.append) {
            is LoadState.Loading -> LazyColumn.item { CircularProgressIndicator() }
            is LoadState.NotLoading -> LazyColumn.item { }
            is LoadState.Error -> {
                LazyColumn.item {
                    // The host activity must be a TeacherDashboardActivity, or this cast throws.
                    val coordinatorLayout =
                        (activity as TeacherDashboardActivity).coordinatorLayout
                    val error = pagingItems.loadState.append
                    // Keyed on the Error instance, so a new append failure restarts the effect and
                    // plain recomposition does not.
                    LaunchedEffect(error) {
                        if (shownAppendError !== error) {
                            shownAppendError = error
                            SnackBarUtil.showErrorSnackBar(
                                layout = coordinatorLayout,
                                message = (error as LoadState.Error).error.message.toString()
                            )
                        }
                    }
                }
            }
        }
    }
}
