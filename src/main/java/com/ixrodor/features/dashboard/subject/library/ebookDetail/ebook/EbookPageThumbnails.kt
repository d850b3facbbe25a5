/*
 * Builds a page-thumbnail panel for one ebook chapter in Jetpack Compose. EbookPageThumbnails
 * splits the chapter's pages into parallel lists of page numbers and thumbnail URLs and passes
 * them to EbookChapterThumbnail. That composable lays the thumbnails out three per row and keeps
 * the grid invisible behind a progress bar until the image callbacks have all arrived and a row
 * width has been measured. Each EbookThumbnail loads its image with Coil, reports the result
 * upward and sizes itself from the shared spacing value. A tap travels back up as a URL, or as
 * null to deselect, and is turned back into a page object.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import com.ixrodor.components.compose.CircularProgressBar
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookPagePojo
import com.ixrodor.nepal.R

/**
 * Holds the state shared by the whole grid: rows write spacing, and thumbnails read it and
 * increment the load counter. pageLabels and imageUrls are read by the same positions, so they
 * must have equal length.
 */
@Composable
fun EbookChapterThumbnail(
    context: Context,
    selectedUrl: String?,
    pageLabels: List<String?>?,
    imageUrls: List<String?>?,
    selectedIndex: Int,
    isLoaded: Boolean = false,
    onClick: (String?) -> Unit,
) {
    // Written only by the first thumbnail that measures itself while the value is still 0.dp.
    var thumbnailHeight by remember { mutableStateOf(0.dp) }
    // Keyed on imageUrls, so a new list restarts the count at zero instead of adding to the old
    // chapter's total.
    var imageLoadedCount by remember(imageUrls) { mutableStateOf(0) }
    // The effect below runs on first composition and overwrites this starting value. The value
    // therefore only lasts until that effect runs.
    var allLoaded by remember { mutableStateOf(!isLoaded) }
    var spacing by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // Success and error callbacks both increment the count, so failed images still finish loading.
    // With 7 URLs, the grid appears once 7 callbacks have arrived and spacing is non-zero. An
    // empty or null list never reaches this state, because no thumbnails exist to set spacing.
    LaunchedEffect(imageLoadedCount, spacing, imageUrls) {
        allLoaded = imageUrls?.let { imageLoadedCount == it.size } == true && spacing != 0.dp
    }

    // UI
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Shows the chapter name passed in by EbookPageThumbnails; a null becomes the text "null"
        // through toString.
        MstText(
            text = selectedUrl.toString(),
            modifier = Modifier.padding(top = 16.dp),
            color = R.color.grayLightest,
            type = TextType.HEADLINE
        )

        // Progress bar until every image in the chapter has loaded
        if (!allLoaded && !isLoaded) {
            CircularProgressBar(
                modifier = Modifier
                    .padding(
                        dimensionResource(R.dimen.padding3)
                    )
            )
        }
        // The grid is still composed while hidden by alpha 0, so images keep loading and rows are
        // still measured behind the progress bar.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight()
                .alpha(
                    if (allLoaded) 1f
                    else 0f
                )
        ) {
            // The lambda's chapterIndex is really the row index. Seven URLs give rows of 3, 3 and
            // 1.
            imageUrls?.chunked(3)
                ?.forEachIndexed { chapterIndex, list ->
                    val padding05 = dimensionResource(R.dimen.padding05)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned {
                                // Three thumbnails share the row after subtracting their start
                                // paddings. For a 360dp row and a 4dp padding05, (360 − 12) / 3 =
                                // 116dp per thumbnail. Every row writes the same value because all
                                // rows have the same width.
                                val totalWidth = with(density) { it.size.width.toDp() } - (padding05 * 3)
                                spacing = totalWidth / 3
                            }
                    ) {
                        // The flat index is row * 3 + column, so row 2, column 1 is page 7. That
                        // index drives selection and the first-row check, while the labels are
                        // chunked the same way to stay aligned.
                        list.forEachIndexed { pageIndex, url ->
                            EbookThumbnail(
                                context,
                                modifier = Modifier,
                                imageUrl = url.toString(),
                                page = pageLabels
                                    ?.chunked(3)?.get(chapterIndex)
                                    ?.get(pageIndex).toString(),
                                isRowComplete = imageUrls.size % 3 == 0,
                                isFirstRow = (chapterIndex * 3) + pageIndex < 3,
                                height = thumbnailHeight,
                                setHeight = { thumbnailHeight = it },
                                isSelected = ((chapterIndex * 3) + pageIndex) == selectedIndex,
                                spacing = spacing,
                                onClick = { onClick.invoke(it) },
                                imageLoaded = { imageLoadedCount += 1 }
                            )
                        }
                    }
                }
        }
    }
}

/**
 * A single thumbnail: a cropped image with a selection border, and a page label below it once
 * spacing is known.
 */
@Composable
fun EbookThumbnail(
    context: Context,
    modifier: Modifier,
    imageUrl: String,
    page: String,
    isRowComplete: Boolean,
    isFirstRow: Boolean,
    height: Dp,
    setHeight: (Dp) -> Unit,
    isSelected: Boolean,
    spacing: Dp,
    onClick: (String?) -> Unit,
    imageLoaded: (Boolean) -> Unit
) {
    val padding05 = dimensionResource(R.dimen.padding05)
    // The first row gets a different top padding (padding) from the rows below it (padding2).
    val padding = dimensionResource(
        if (isFirstRow) R.dimen.padding
        else R.dimen.padding2
    )
    val density = LocalDensity.current
    val interactionSource = remember { MutableInteractionSource() }

    // Manage image loading
    val imageLoader = LocalImageLoader.current
    // The image loader comes from the composition. The result argument is passed through to the
    // parent, which counts both outcomes the same way.
    val painter = rememberAsyncImagePainter(
        model = imageUrl,
        imageLoader = imageLoader,
        onSuccess = { imageLoaded.invoke(true) },
        onError = { imageLoaded.invoke(false) },
        contentScale = ContentScale.Crop
    )


    // UI
    Column(
        modifier = modifier
            .padding(start = padding05, top = padding)
            .onGloballyPositioned {
                // Guards against repeated writes, so only the first thumbnail measured before the
                // parent height is set stores a value.
                if (height == 0.dp) {
                    val measuredHeight = with(density) {
                        it.size.height.toDp()
                    }
                    // When the last row is short, the padding is added on top of the measured
                    // height.
                    setHeight.invoke(measuredHeight + if (!isRowComplete) padding else 0.dp)
                }
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onClick.invoke(
                        if (isSelected) {
                            // Tapping the selected thumbnail sends null, which the caller treats
                            // as clearing the selection.
                            null
                        } else {
                            imageUrl
                        }
                    )
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The height is spacing × 1.276, so a 116dp-wide thumbnail is about 148dp tall.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .border(
                    width = if (isSelected) 3.dp else 0.dp,
                    color = colorResource(
                        if (isSelected) R.color.primary
                        else R.color.transparent
                    ),
                    shape = RectangleShape
                )
                .width(spacing)
                .height(spacing * 1.276f),
            contentScale = ContentScale.Crop
        )

        // Skips the label until the row has been measured, so a zero-width image never gets text
        // under it.
        if (spacing != 0.dp) {
            Spacer(
                modifier = Modifier
                    .height(padding05)
            )
            MstText(
                text = context.getStringWithArgs(R.string.pageX, page),
                type = if (isSelected) TextType.SMALL_TEXT_SEMI_BOLD else TextType.SMALL_TEXT_REGULAR,
            )
        }
    }
}

/**
 * Adapts a chapter object to the URL-based thumbnail grid and maps tapped URLs back to pages.
 */
@Composable
fun EbookPageThumbnails(
    context: Context,
    modifier: Modifier,
    chapter: EbookChapterPojo?,
    selectedIndex: Int,
    isLoaded: Boolean = false,
    onPageSelect: (EbookPagePojo?) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        EbookMenuTitle(
            context,
            R.string.pageThumbnails
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(R.color.divider)
        )
        // Both lists are mapped from the same pages, so the grid's index lookups into pageLabels
        // stay in bounds.
        EbookChapterThumbnail(
            context,
            chapter?.name,
            pageLabels = chapter?.pages?.map {
                it.pageNumber
            },
            imageUrls = chapter?.pages?.map {
                it.thumbnailUrl
            },
            selectedIndex,
            isLoaded = isLoaded,
        ) {
            // findLast means that when several pages share a thumbnail URL, the last of them is
            // chosen. A null URL, or no match, is passed on as null.
            onPageSelect.invoke(it?.let { url ->
                chapter?.pages?.findLast { page ->
                    url == page.thumbnailUrl
                }
            })
        }
    }
}
