/*
 * Renders the notes pane of the ebook screen: a title, a divider, an optional search bar and a
 * scrollable list of notes. A search query held in local state drives a LaunchedEffect that
 * narrows the notes by comment text into notesState, which the list then reads. Each note is
 * matched to an active chapter by its section id, and only matched notes send the chapter and page
 * id to onNoteClick. Empty, null and no-match cases each show a different message instead of the
 * list.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixrodor.nepal.R
import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.components.compose.CircularProgressBar
import com.ixrodor.components.compose.MstLeadingIconSearchBar
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncNotePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.isNotEmptyValue
import java.util.Locale

/**
 * Draws the same ic_search drawable as bookmarksLambda, with an empty content description.
 */
val notesLambda = @Composable {
    Image(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = ""
    )
}

/**
 * A null notes argument renders only the title, divider and, when showNoResults is set, the
 * no-results message; a null chapters argument leaves every note unmatched.
 */
@Composable
fun EbookNotes(
    context: Context,
    modifier: Modifier,
    notes: MutableList<EbookSyncNotePojo>?,
    chapters: MutableList<EbookChapterPojo>?,
    onNoteClick: (Pair<EbookChapterPojo, String?>) -> Unit = {},
    showNoResults: Boolean = false
) {
    // Keyed on notes, so a new notes argument resets this state; the search effect then
    // reapplies the current query.
    val notesState = remember(notes) {
        mutableStateOf<MutableList<EbookSyncNotePojo>?>(notes)
    }
    // Not keyed, so the query survives a new notes argument.
    val searchText = remember {
        mutableStateOf("")
    }
    // Filters the notes by their comment (case-insensitive) whenever the search text or notes change
    LaunchedEffect(searchText.value, notes) {
        // Filtering always starts from the full notes.
        val allNotes = notes
        // Trimming only decides whether a query exists; matching uses the untrimmed text, so a
        // query of two spaces shows all notes while "photo " does not match a comment
        // "Photosynthesis".
        notesState.value = if (searchText.value.trim().isNotEmptyValue()) {
            // Both sides are upper-cased with Locale.ROOT, so "photo" matches "Photosynthesis"
            // because PHOTOSYNTHESIS contains PHOTO; notes whose comment is null are dropped
            // whenever a query is set.
            allNotes?.filter { value ->
                value.comment?.uppercase(Locale.ROOT)?.contains(searchText.value.uppercase(Locale.ROOT)) == true
            } as MutableList<EbookSyncNotePojo>?
        } else {
            notes
        }
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EbookMenuTitle(context, R.string.notes)
        Divider(
            Modifier
                .fillMaxWidth(),
            color = colorResource(R.color.divider)
        )
        // The search bar is shown only when notes passes isNotEmptyValue, and its third argument
        // is passed as a no-op lambda.
        if (notes?.isNotEmptyValue() == true) {
            val placeHolderText = context.getStringForLocale(R.string.searchForNotes)
            MstLeadingIconSearchBar(
                input = searchText.value,
                onInputChanged = { value ->
                    searchText.value = value
                },
                {},
                placeholder = placeHolderText,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.padding105))
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.padding105))
                    .border(
                        width = dimensionResource(R.dimen.divider_height),
                        color = colorResource(R.color.whiteAlt),
                        shape = RectangleShape
                    )
            )
        } else {
            if (showNoResults) {
                BookMarkErrorMessage(errorMessage = context.getStringForLocale(R.string.noNotesFound))
            }
        }
        // A progress indicator is added whenever notes passes isEmptyValue, independent of the
        // branches above and below.
        if (notes?.isEmptyValue() == true) {
            CircularProgressBar()
        }
        if (notes != null) {
            // An empty notes list shows the not-created message, while a query that filters every
            // note out shows the not-found message.
            if (notes.isEmpty()) {
                BookMarkErrorMessage(errorMessage = context.getStringForLocale(R.string.noNotesCreated))
            } else if (notesState.value?.isEmpty() == true) {
                BookMarkErrorMessage(errorMessage = context.getStringForLocale(R.string.noNotesFound))
            } else {
                Column(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.padding))
                        .verticalScroll(rememberScrollState())
                ) {
                    // Falls back to the unfiltered notes while notesState holds null.
                    val list = if (notesState.value?.size == null) {
                        notes
                    } else {
                        notesState.value
                    }
                    // map serves only to emit one item per note and its result is discarded; each
                    // note takes the first chapter whose id equals its sectionId and whose
                    // isActive is true, so an inactive or missing chapter leaves chapterValue
                    // null.
                    list?.map { note ->
                        val chapterValue = chapters?.find { chapterPojo ->
                            chapterPojo.id == note.sectionId &&
                                    chapterPojo.isActive == true
                        }
                        // Each row uses the page number as its label, always shows the date, and
                        // takes its locked flag from the chapter match.
                        bookmarkItem(
                            modifier = Modifier,
                            label = note.pageNumber,
                            bookmarkText = note.comment,
                            createdTimestamp = note.createdAt,
                            isLocked = chapterValue.isEmptyValue(),
                            isShowDate = true,
                            selection = note.selection,
                            chapterEmptyClick = {
                                getChapterEmpty()
                            },
                            bookMarkItemClicked = {
                                if (chapterValue != null) {
                                    // Fires only for notes with a matched chapter, passing that
                                    // chapter and the note's pageId, which may be null.
                                    onNoteClick(
                                        Pair(
                                            first = chapterValue,
                                            second = note.pageId
                                        )
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
