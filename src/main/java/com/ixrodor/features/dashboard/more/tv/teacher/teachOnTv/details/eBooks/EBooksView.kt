/*
 * Draws a vertical list of ebook cards on a TV teaching screen, built from the ebooks of the first
 * item in an EbookTvPojo. Each card shows a cover image, a title and a subject label. The subject
 * label prefers the selected subject spinner's name over the ebook's own subject. Tapping a card
 * emits an "ongoingEbook" JSON event through TvSocketManager, but only while it reports a
 * connection. It then calls navigateToEbook whether or not the event was sent.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.eBooks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.utlis.compose.AsyncImageLoadView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.EbookTvPojo
import com.ixrodor.utils.customClickable
import org.json.JSONObject

@Composable
fun EBooksViewScreen(
    subjectSpinner: TvSpinnerPojo? = null,
    currentClass: TvSpinnerPojo,
    ebookPojo: EbookTvPojo? = null,
    navigateToEbook: (String, Int) -> Unit,
    model: EBookViewModel = viewModel()
) {

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {

        // Only the first item's ebooks are used. If ebookPojo, its items or their ebooks are null,
        // or items is empty, getOrNull yields null and the column stays empty.
        val eBookList = ebookPojo?.items?.getOrNull(0)?.ebooks

        eBookList?.let { list ->

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each ebook becomes one card, and a missing photo URL, name or subject falls back
                // to an empty string. For example, with spinner name "Math" and ebook subject
                // "Science", the card shows "Math".
                items(list) { ebook ->
                    TvEbooksItemView(
                        ebook.photoUrl.orEmpty(),
                        ebook.ebookName.orEmpty(),
                        subjectSpinner?.name ?: ebook.ebookSubjectName.orEmpty(),
                        onClick = {

                            val selectedClassId = ebook.ebookId.orEmpty()
                            val selectedGradeName = ebook.gradeName.orEmpty()

                            val selectedClassName =
                                currentClass?.name ?: ebookPojo?.items?.get(0)?.className.orEmpty()

                            val selectedSubjectId =
                                ebookPojo?.items?.get(0)?.classId ?: currentClass?.id ?: 0

                            val selectedSubjectName = subjectSpinner?.id ?: 0

                            if (TvSocketManager.isConnected()) {
                                // The values are read at click time. className is the currentClass
                                // name, else the first item's className. classId is the first
                                // item's classId, else the currentClass id, else 0. subjectId is
                                // the subject spinner id, else 0. bookId is the ebook's ebookId.
                                val request = JSONObject()
                                request.put("className", selectedClassName)
                                // Both ids are sent as strings, so classId 7 goes out as "7".
                                request.put("classId", selectedSubjectId.toString())
                                request.put("subjectId", selectedSubjectName.toString())
                                request.put("bookId", selectedClassId)
                                request.put("gradeName", selectedGradeName)

                                // The event is only sent while connected. Navigation below runs
                                // either way, with the ebook id and the subject spinner id (0 when
                                // there is no spinner).
                                TvSocketManager.emit("ongoingEbook", request)
                            }
                            navigateToEbook(selectedClassId, selectedSubjectName)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Each card is a bordered, rounded row with the cover on the left and the text column filling the
 * rest.
 */
@Composable
fun TvEbooksItemView(
    url: String,
    title: String,
    subjectName: String,
    onClick: () -> Unit
) {
    // Clipping before the background and border keeps all three on the same 8dp corners. The click
    // wrapper is remembered keyed on onClick, so it is only rebuilt when onClick changes.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Unspecified, RectangleShape)
            .border(
                width = 1.dp,
                color = Color.Gray,
                shape = RoundedCornerShape(8.dp)
            )
            .customClickable(remember(onClick) { { onClick() } }, true)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // The cover has a fixed 88 by 118 dp size, and a placeholder resource is passed with
            // showPlaceholder enabled.
            AsyncImageLoadView(
                modifier = Modifier.height(118.dp).width(88.dp),
                url = url,
                showPlaceholder = true,
                placeholder = 2131231286,
            )

            // weight(1f) gives the text column whatever width the cover leaves.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(12.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Setting both minLines and maxLines to 2 makes every title take exactly two
                // lines, so short and long titles give cards of the same height.
                MstText(
                    text = title,
                    color = com.ixrodor.R.color.whiteOnTv,
                    maxLines = 2,
                    minLines = 2,
                    type = TextType.BASE_TEXT_SEMI_BOLD
                )
                MstText(
                    text = subjectName,
                    color = com.ixrodor.R.color.whiteOnTv,
                    type = TextType.SMALL_TEXT_REGULAR
                )
            }
        }
    }
}

/**
 * Shows two identical cards with fixed sample text and no-op clicks.
 */
@Composable
fun EbooksItemPreview() {

    val url =
        "https://s3-alpha-sig.figma.com/img/1d33/39ad/2d9b6d6c0aef4dd407fa25c98c9eb951?Expires=1740960000&Key-Pair-Id=YOUR_KEY_PAIR_ID&Signature=YOUR_SIGNATURE"
    val title = "Chapter 1: General Physics"
    val subject = "Science"

    // The 12dp spacing matches the gap used between cards in the real list.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        TvEbooksItemView(url, title, subject, onClick = {})
        TvEbooksItemView(url, title, subject, onClick = {})
    }
}
