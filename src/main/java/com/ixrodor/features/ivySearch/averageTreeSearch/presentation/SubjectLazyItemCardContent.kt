/*
 * Draws a subject card row on a white background: a 36dp image, then a column with a one-line
 * title and optional published and mastery labels. The image loads from photoUrl when it has
 * non-blank text and otherwise uses the bundled no_image drawable. padding sets both the image's
 * start inset and the column's inset on every side. topPadding adds vertical space around the
 * title only.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.mstcompose.components.PainterImageView
import coil.compose.AsyncImage
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotNullOrEmpty

internal class SubjectLazyItemCardContent(
    private val photoUrl: String?,
    private val padding: Dp,
    private val title: String?,
    private val topPadding: Dp,
    private val publishedLabel: String?,
    private val masteryLabel: String?
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white)),
        ) {
            // A null, empty or whitespace-only URL goes to the placeholder branch.
            if (photoUrl != null && !photoUrl.isBlank()) {
                // size is applied before padding, so the start inset is taken from inside the 36dp
                // box. With padding 8dp the picture gets 28dp of width and keeps 36dp of height.
                AsyncImage(
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .padding(start = padding),
                    model = photoUrl,
                    contentScale = ContentScale.Crop,
                )
            } else {
                PainterImageView(
                    painter = painterResource(R.drawable.no_image),
                    modifier = Modifier
                        .size(36.dp)
                        .padding(start = padding),
                    contentScale = ContentScale.Crop,
                )
            }
            // Fills the rest of the row and centres the title and labels vertically.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                verticalArrangement = Arrangement.Center,
            ) {
                // A null title shows as empty text, and a long title stays on one line ending in
                // an ellipsis.
                MstText(
                    text = title ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = topPadding),
                    maxLines = 1,
                    type = TextType.BASE_TEXT_SEMI_BOLD,
                    overflow = TextOverflow.Ellipsis,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Each label is drawn only when isNotNullOrEmpty accepts it, so a card shows
                    // both labels, one, or none. Published is tinted green and mastery uses the
                    // primary colour.
                    if (isNotNullOrEmpty(publishedLabel)) {
                        TextIconView(
                            text = publishedLabel ?: "",
                            iconResId = R.drawable.ic_published,
                            tint = colorResource(R.color.green),
                        )
                    }
                    if (isNotNullOrEmpty(masteryLabel)) {
                        TextIconView(
                            text = masteryLabel ?: "",
                            iconResId = R.drawable.ic_mastery,
                            tint = colorResource(R.color.primary),
                        )
                    }
                }
            }
        }
    }
}
