/*
 * Renders the chapter list of the TV teach flow and reuses the e-book row view for each chapter.
 * The caller supplies the data and the navigation callback, so the screen holds no state of its
 * own. Each row passes its chapter on, with the selected subject and class unchanged.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.eBooks.TvEbooksItemView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo

/**
 * Lists the Ivy chapters of the selected class and subject. Tapping a chapter opens its topics.
 */
@Composable
fun IvyChaptersViewScreen(
    context: Context,
    chapters: List<ChapterPojo>?,
    selectedClass: TvSpinnerPojo,
    selectedSubject: TvSpinnerPojo?,
    navigateToTopicScreen: (ChapterPojo, TvSpinnerPojo?, TvSpinnerPojo) -> Unit
) {
    // A null chapter list draws nothing at all, not even an empty state, while an empty list draws
    // an empty LazyColumn.
    chapters?.let { list ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each row gets the chapter photo, the chapter name and the subject name as its three
            // texts; a null subject or a missing field falls back to an empty string.
            items(list) { chapter ->
                TvEbooksItemView(
                    chapter.photoUrl.orEmpty(),
                    chapter.chapterName.orEmpty(),
                    selectedSubject?.name.orEmpty(),
                    onClick = { navigateToTopicScreen(chapter, selectedSubject, selectedClass) }
                )
            }
        }
    }
}
