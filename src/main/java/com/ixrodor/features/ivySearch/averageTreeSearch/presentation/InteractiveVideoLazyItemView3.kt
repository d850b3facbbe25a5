/*
 * Draws one interactive-video search result as a clickable card, with a 125 by 96 dp thumbnail on
 * the left and a text column on the right. A non-blank URL is loaded remotely, while a null, empty
 * or whitespace-only URL shows a bundled placeholder. The column stacks an optional category line,
 * a title that is always drawn, and one row of metric chips for views, comments and mastery. Each
 * chip appears only when the shared isNotEmpty check passes for its value. Unlike the e-book row,
 * the category sits above the title here.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.mstcompose.components.PainterImageView
import com.ixrodor.mstcompose.components.asyncImageView
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotEmpty

@Composable
fun InteractiveVideoLazyItemView(
    imageUrl: String?,
    category: String?,
    itemTitle: String?,
    viewCount: Long?,
    commentCount: Long?,
    masteryText: String?,
    onClick: (() -> Unit)? = null
) {
    // One 12 dp value pads all four sides of the column and also separates the title from the
    // metric row below it.
    val contentPadding = 12.dp
    val titleTopPadding = 5.dp
    // A null onClick still leaves the card clickable, and the safe call just makes the tap a
    // no-op.
    Card(onClick = { onClick?.invoke() }) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
        ) {
            if (imageUrl.isNullOrBlank()) {
                PainterImageView(
                    painter = painterResource(id = R.drawable.no_image),
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .height(96.dp)
                        .width(125.dp)
                )
            } else {
                // imageUrl is smart-cast to String here. The thumbnail and the placeholder share
                // the same 125 by 96 dp box, so rows keep the same shape whichever branch runs.
                asyncImageView(
                    imageUrl = imageUrl,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .height(96.dp)
                        .width(125.dp)
                )
            }
            // fillMaxSize together with Arrangement.Center centres the stacked lines vertically
            // within the height the Row gives the column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                verticalArrangement = Arrangement.Center
            ) {
                // The category line has no top padding of its own, because the title below
                // supplies the 5 dp gap.
                if (category.isNotEmpty()) {
                    val textTemp = category.orEmpty()
                    val type = TextType.SMALL_TEXT_REGULAR
                    val grayLightest = R.color.grayLightest
                    MstText(
                        text = textTemp,
                        textType = type,
                        color = grayLightest,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // The title always renders, as an empty line when itemTitle is null. Its 12 dp
                // bottom padding keeps it apart from the metric row.
                MstText(
                    text = itemTitle.orEmpty(),
                    textType = TextType.BASE_TEXT_SEMI_BOLD,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = titleTopPadding, bottom = contentPadding)
                )
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Counts are shown as plain decimal text, so 1500 appears as "1500" with no
                    // grouping or abbreviation.
                    if (viewCount.isNotEmpty()) {
                        val textTemp = viewCount.toString()
                        textIconView(
                            icon = R.drawable.ic_view,
                            text = textTemp
                        )
                    }
                    // The comment count uses the dot drawable as its icon. The chips sit side by
                    // side in the order views, comments, mastery, with no spacing added here.
                    if (commentCount.isNotEmpty()) {
                        val textTemp = commentCount.toString()
                        textIconView(
                            icon = R.drawable.ic_dot,
                            text = textTemp
                        )
                    }
                    // Only the mastery chip sets an icon tint, the primary color, while the two
                    // count chips leave the tint to textIconView.
                    if (masteryText.isNotEmpty()) {
                        val textTemp = masteryText.orEmpty()
                        val primary = colorResource(id = R.color.primary)
                        textIconView(
                            icon = R.drawable.ic_mastery,
                            text = textTemp,
                            iconTint = primary
                        )
                    }
                }
            }
        }
    }
}
