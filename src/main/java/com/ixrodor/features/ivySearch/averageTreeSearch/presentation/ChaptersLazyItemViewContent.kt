/*
 * Draws one chapter entry inside a column: a 36dp thumbnail, either loaded from imageUrl or a
 * local placeholder, next to a details column with a one-line title, a row of counts and a row of
 * published and mastery tags. Every value comes from the constructor and is only read in invoke;
 * nothing is stored or changed while drawing. The two padding floats become dp here and are
 * reused. horizontalPadding sets the thumbnail's start inset and the details column's padding.
 * verticalPadding sets the title spacing, the dot size and the top gap of the labels row.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.content.Context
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.mstcompose.components.PainterImageView
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotNullOrEmpty

/**
 * Implements a composable lambda over ColumnScope, so an instance can be handed to a caller that
 * expects content for a Column.
 */
internal class ChaptersLazyItemViewContent(
    private val imageUrl: String?,
    private val horizontalPadding: Float,
    private val imageFlags: Int,
    private val title: String?,
    private val verticalPadding: Float,
    private val topicCount: Int?,
    private val context: Context,
    private val iconPadding: Float,
    private val videoCount: Int?,
    private val freemiumVideoCount: Int?,
    private val publishedLabel: String?,
    private val masteryLabel: String?
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        run {
            val companion = Modifier
            // The white background fills the whole row, so the item stays opaque over whatever
            // list it sits in.
            val rowModifier = companion.fillMaxSize().background(
                colorResource(R.color.white)
            )
            val verticalAlignment = Alignment.CenterVertically
            val horizontalArrangement = Arrangement.Start
            // These are copied into locals because inside the nested Row and Column lambdas, this
            // is the layout scope; fields read later are reached through
            // this@ChaptersLazyItemViewContent instead.
            val imageUrl = this.imageUrl
            val horizontalPadding = this.horizontalPadding
            val verticalPadding = this.verticalPadding
            // Outer row: chapter thumbnail followed by the details column
            Row(rowModifier, horizontalArrangement, verticalAlignment) {
            // isNullOrBlank treats null, empty and whitespace-only URLs alike, so a URL of " "
            // shows the no_image drawable and nothing is loaded.
            val showPlaceholder = imageUrl.isNullOrBlank()
            val contentScale = ContentScale.Crop
            if (showPlaceholder) {
                val painter = painterResource(R.drawable.no_image)
                // Padding comes after size, so the start inset is taken out of the 36dp box rather
                // than added to it; with horizontalPadding 8 the image is drawn in a 28dp-wide
                // area.
                PainterImageView(
                    modifier = companion.size(36.dp).padding(start = horizontalPadding.dp),
                    painter = painter, contentScale = contentScale
                )
            } else {
                // Uses the same size, padding and crop as the placeholder, so the row keeps the
                // same layout whether or not an image URL is present.
                AsyncImage(
                    model = imageUrl, contentDescription = null,
                    modifier = companion.size(36.dp).padding(start = horizontalPadding.dp), contentScale = contentScale
                )
            }
            // Details column: title, counts row and labels row
            val columnModifier = companion.fillMaxSize().padding(horizontalPadding.dp)
            val horizontalAlignment = Alignment.Start
            val verticalArrangement = Arrangement.Top
            // fillMaxSize with padding on all four sides, so the details block is inset from the
            // thumbnail and from the row's edges by the same amount.
            Column(columnModifier, verticalArrangement, horizontalAlignment) {
            val title = this@ChaptersLazyItemViewContent.title
            // A null title is drawn as empty text, so the title line and its vertical padding
            // still take up space.
            val titleText = title ?: ""
            val titleType = TextType.BASE_TEXT_SEMI_BOLD
            MstText(
                modifier = companion.fillMaxWidth().padding(vertical = verticalPadding.dp), text = titleText, maxLines = 1, type = titleType
            )
            // Counts row: topics, videos and freemium videos
            val countsModifier = companion.fillMaxWidth()
            Row(countsModifier, horizontalArrangement, verticalAlignment) {
            val topicCount = this@ChaptersLazyItemViewContent.topicCount
            // Whether the topics text appears is decided by isNotNullOrEmpty on the nullable
            // count, the same check used for the other segments.
            val hasTopics = isNotNullOrEmpty(topicCount)
            val countType = TextType.SMALL_TEXT_REGULAR
            val context = this@ChaptersLazyItemViewContent.context
            // The topics segment comes first and has no separator dot in front of it.
            if (hasTopics) {
                MstText(
                    text = getStringWithArgs(context, R.string.xTopics, *arrayOf<Any?>(topicCount)),
                    color = R.color.grayLightest, type = countType
                )
            }
            // This segment is tested against videoCount, the same value its text is formatted
            // with, so it appears only when there is a count to show.
            val showVideos = isNotNullOrEmpty(videoCount)
            val iconPadding = this@ChaptersLazyItemViewContent.iconPadding
            if (showVideos) {
                val dot = painterResource(R.drawable.ic_dot)
                // The dot's box is verticalPadding square with iconPadding on every side; with
                // verticalPadding 8 and iconPadding 2, the dot is drawn in a 4dp area.
                MstPainterIconView(
                    tint = colorResource(R.color.grayLightest),
                    modifier = companion.size(verticalPadding.dp).padding(iconPadding.dp), painter = dot
                )
                MstText(
                    text = getStringWithArgs(context, R.string.xVideos, *arrayOf<Any?>(videoCount)),
                    color = R.color.grayLightest, type = countType
                )
            }
            // The freemium segment is tested against freemiumVideoCount and uses the same
            // separator as the video segment. It is placed after the video segment.
            if (isNotNullOrEmpty(freemiumVideoCount)) {
                val dot = painterResource(R.drawable.ic_dot)
                // Each dot belongs to its own segment rather than sitting between segments, so
                // when the topics count is absent the row begins with a dot.
                MstPainterIconView(
                    tint = colorResource(R.color.grayLightest),
                    modifier = companion.size(verticalPadding.dp).padding(iconPadding.dp), painter = dot
                )
                // The count goes in through a spread array, so the string resource receives it as
                // its only format argument.
                MstText(
                    text = getStringWithArgs(
                        context, R.string.xFreemiumVideos, *arrayOf<Any?>(freemiumVideoCount)
                    ),
                    color = R.color.grayLightest, type = countType
                )
            }
            }
            // Labels row: published and mastery tags
            val labelsModifier = companion.fillMaxWidth().padding(top = verticalPadding.dp)
            Row(labelsModifier, horizontalArrangement, verticalAlignment) {
            val publishedLabel = this@ChaptersLazyItemViewContent.publishedLabel
            // The published tag comes before the mastery tag, and each one is shown or left out on
            // its own.
            if (isNotNullOrEmpty(publishedLabel)) {
                // The elvis gives TextIconView a non-null String even though the label is
                // nullable.
                val publishedText = publishedLabel ?: ""
                val publishedColor: Color = colorResource(R.color.green)
                TextIconView(
                    iconResId = R.drawable.ic_published, text = publishedText, tint = publishedColor
                )
            }
            val masteryLabel = this@ChaptersLazyItemViewContent.masteryLabel
            // Mastery uses the primary color where published uses green; otherwise the two tags
            // are drawn the same way.
            if (isNotNullOrEmpty(masteryLabel)) {
                val masteryText = masteryLabel ?: ""
                val masteryColor: Color = colorResource(R.color.primary)
                TextIconView(
                    iconResId = R.drawable.ic_mastery, text = masteryText, tint = masteryColor
                )
            }
            }
            }
            }
        }
    }
}
