/*
 * Renders an ebook's bookmarks panel in Jetpack Compose: a title, a divider, an optional search
 * bar, then either an empty-state message or a scrollable list of bookmark rows. EbookBookmarks
 * keeps the search query and a filtered copy of the bookmarks in Compose state, and a
 * LaunchedEffect recomputes the copy whenever either input changes. BookmarkItem uses
 * ConstraintLayout to draw each row: page number, comment, optional note text parsed from JSON,
 * and a formatted creation time. Tapping a row passes the matching active chapter and the
 * bookmark's page id to onBookmarkClicked. BookMarkErrorMessage draws every empty-state line.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.google.gson.Gson
import com.ixrodor.components.compose.MstLeadingIconSearchBar
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNoteSelectionPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncBookmarkPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNullOrEmptyValue
import com.ixrodor.utils.InteractionDateTimeUtil

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Centred small gray text with horizontal and vertical padding, used for each "no bookmarks"
 * message in the panel.
 */
@Composable
fun BookMarkErrorMessage(errorMessage: String) {
    MstText(
        text = errorMessage,
        type = TextType.SMALL_TEXT_REGULAR,
        color = R.color.grayLightest,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.padding105),
                vertical = dimensionResource(R.dimen.padding3)
            )
    )
}

/**
 * A null bookmarks list draws only the header (plus the optional message). An empty list shows the
 * "created" message, and a non-empty list shows the search bar and rows. onBookmarkClicked fires
 * only for bookmarks whose section matches an active chapter.
 */
@Composable
fun EbookBookmarks(
    context: Context?,
    modifier: Modifier,
    bookmarks: List<EbookSyncBookmarkPojo>?,
    chapters: List<EbookChapterPojo>?,
    onBookmarkClicked: (Pair<EbookChapterPojo, String?>) -> Unit = {},
    showEmptyMessage: Boolean = false
) {

    // Seeded from the bookmarks value and reseeded whenever a new bookmarks argument arrives.
    var filteredBookmarks by remember(bookmarks) { mutableStateOf(bookmarks) }
    // Kept without a key, so the typed query survives a new bookmarks argument and is reapplied by
    // the effect below.
    val (searchQuery, setSearchQuery) = remember { mutableStateOf("") }

    // Runs again whenever the query text or the bookmarks change, including once at first
    // composition with the empty query.
    LaunchedEffect(searchQuery, bookmarks) {
        // The search always starts from all bookmarks.
        val originalList = bookmarks

        // Only whether the query is blank is judged on the trimmed text; the match itself uses the
        // untrimmed query, so a leading space must also appear in the comment. Matching is a
        // case-insensitive substring test on the comment only: "ch" becomes "CH" and matches
        // "Chapter 3" as "CHAPTER 3". Bookmarks with a null comment never match a non-blank query.
        filteredBookmarks = if (searchQuery.trim().isNotNullOrEmpty()) {
            originalList?.filter { bookmark ->
                bookmark.comment?.uppercase()
                    ?.contains(searchQuery.uppercase()) == true
            }
        } else {
            bookmarks
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EbookMenuTitle(
            context = context,
            title = R.string.bookmarks
        )

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.divider)
        )

        // Show the search bar only when bookmarks exist
        if (bookmarks?.isNotNullOrEmpty() == true) {
            // onSearchClicked does nothing because filtering already happens on every keystroke
            // through the LaunchedEffect keyed on searchQuery.
            MstLeadingIconSearchBar(
                text = searchQuery,
                onTextChange = {
                    setSearchQuery(it)
                },
                onSearchClicked = {},
                hints = getStringForLocale(context, R.string.searchForBookmarks, null),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.padding105))
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.padding105))
                    .border(
                        width = dimensionResource(R.dimen.divider_height),
                        color = colorResource(R.color.whiteAlt),
                        shape = RectangleShape
                    ),
            )
        } else {
            if (showEmptyMessage)
                BookMarkErrorMessage(getStringForLocale(context, R.string.noBookmarksFound, null))
        }

        // With bookmarks null, no list or per-case message is drawn below this point.
        if (bookmarks != null) {
            // Case 1: No bookmarks exist at all
            if (bookmarks.isEmpty()) {
                BookMarkErrorMessage(getStringForLocale(context, R.string.noBookrmarksCreated, null))
            }
            // Case 2: Bookmarks exist, but current search returns nothing
            else if (filteredBookmarks?.isEmpty() == true) {
                BookMarkErrorMessage(getStringForLocale(context, R.string.noBookmarksFound, null))
            }
            // Case 3: Results found -> Show the list
            else {
                Column(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.padding))
                        .verticalScroll(rememberScrollState()),
                ) {
                    (if (filteredBookmarks?.size == null) bookmarks else filteredBookmarks)?.map {
                        // A chapter matches only when its id equals the bookmark's sectionId and
                        // isActive is exactly true. Otherwise matchingChapter stays null.
                        val matchingChapter =
                            chapters?.find { chapter ->
                                chapter.id == it.sectionId && chapter.isActive == true
                            }

                        // The bookmark's comment is shown as the row title. No noteJson is passed,
                        // so these rows never show a note line.
                        BookmarkItem(
                            modifier = Modifier,
                            pageNumber = it.pageNumber,
                            chapterName = it.comment,
                            createdAt = it.createdAt,
                            isDisabled = matchingChapter.isNullOrEmptyValue(),
                            onSettingsClicked = {

                            },
                            onItemClicked = {
                                matchingChapter?.let { chap ->
                                    onBookmarkClicked(
                                        Pair(chap, it.pageId)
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

/**
 * The whole row is clickable, and the trailing icon has its own click handler. noteJson is
 * optional and adds a note line only when it parses to non-empty text.
 */
@Composable
fun BookmarkItem(
    modifier: Modifier,
    pageNumber: String?,
    chapterName: String?,
    createdAt: String?,
    isDisabled: Boolean = false,
    isSemiBold: Boolean = false,
    noteJson: String? = null,
    onSettingsClicked: () -> Unit,
    onItemClicked: () -> Unit
) {
    val paddingBetweenRefs = dimensionResource(R.dimen.padding105)
    val paddingRefs = dimensionResource(R.dimen.padding05)

    ConstraintLayout(
        modifier
            .clickable {
                onItemClicked()
            }
            .fillMaxWidth()
            .padding(paddingBetweenRefs)
    ) {

        // All five references are created up front, even though the comment and note rows are
        // composed only conditionally.
        val (pageNumberRef, chapterNameRef, createdAtRef, settingsRef, noteRef) = createRefs()

        MstText(
            text = "Pg $pageNumber",
            type = TextType.SMALL_TEXT_REGULAR,
            color = R.color.grayLightest,
            modifier = Modifier.constrainAs(pageNumberRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        )

        // Taps on the icon are handled by its own clickable with no ripple, so they run
        // onSettingsClicked instead of the row's onItemClicked.
        Image(
            modifier = Modifier
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    onSettingsClicked()
                }
                .constrainAs(settingsRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            painter = painterResource(R.drawable.ic_dot_vertical),
            contentDescription = null,
        )

        // The non-null assertion below relies on this check.
        if (chapterName.isNotNullOrEmpty()) {
            MstText(
                text = chapterName!!,
                type = if (isSemiBold) TextType.BASE_TEXT_SEMI_BOLD else TextType.BASE_TEXT_REGULAR,
                color = if (isDisabled) R.color.disabled else R.color.blackAlt,
                modifier = Modifier.constrainAs(chapterNameRef) {
                    top.linkTo(pageNumberRef.bottom, margin = paddingRefs)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            )
        }
        // Declared outside the note branch so the date's constraint can tell whether a note line
        // was laid out.
        var noteData = ""

        if (noteJson.isNotNullOrEmpty()) {
            try {
                // Malformed JSON throws and is caught below, leaving noteData empty so no note
                // line appears.
                val noteResult = Gson().fromJson(
                    noteJson!!,
                    EbookNoteSelectionPojo::class.java
                )
                noteData = noteResult?.getText() ?: ""
            } catch (e: Exception) {
                noteData = ""
            }
            if (noteData.isNotEmpty())
                MstText(
                    text = noteData,
                    modifier = Modifier.constrainAs(noteRef) {
                        // Anchored under the comment reference.
                        top.linkTo(chapterNameRef.bottom, margin = paddingRefs)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                )
        }

        // First tries the shared formatter with "fullDateTime". A null createdAt reaches it as the
        // text "null" through toString.
        val dateTimeText = try {
            InteractionDateTimeUtil.formatDate(createdAt.toString(), "fullDateTime")

        } catch (e: Exception) {
            // Fall back to parsing "MM/dd/yyyy HH:mm:ss"
            val isoFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
            val date = isoFormat.parse(createdAt.toString())!!

            val formattedDate = SimpleDateFormat("MMM d, yyyy").format(date)
            val formattedTime = SimpleDateFormat("h:mm aa").format(date)

            "$formattedDate at $formattedTime"
        }

        // Placed under the lowest line above it: under the page number when the comment is empty
        // (even if a note exists), under the comment when there is no note, and otherwise under
        // the note.
        MstText(
            text = dateTimeText,
            type = TextType.SMALL_TEXT_REGULAR,
            color = R.color.grayLightest,
            modifier = Modifier.constrainAs(createdAtRef) {
                // Place below the lowest visible element above it
                top.linkTo(
                    (if (chapterName.isNullOrEmpty()) pageNumberRef
                    else if (noteData.isEmpty()) chapterNameRef
                    else noteRef).bottom,
                    margin = paddingRefs
                )
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        )
    }
}
