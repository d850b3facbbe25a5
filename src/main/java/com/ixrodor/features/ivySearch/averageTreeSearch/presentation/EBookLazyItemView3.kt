/*
 * Draws one e-book search result as a clickable card, with a fixed 88 by 128 dp cover on the left
 * and a text column on the right. The cover loads from the URL when it has non-blank text and
 * otherwise uses a bundled placeholder drawable. The title line is always drawn. The subtitle, the
 * category and the divider-plus-status line each appear only when the shared isNotEmpty check
 * passes for that value. Every text line is held to a single line and ends in an ellipsis when too
 * long.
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
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.mstcompose.components.PainterImageView
import com.ixrodor.mstcompose.components.asyncImageView
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotEmpty

@Composable
fun EBookLazyItemView(
    imageUrl: String?,
    category: String?,
    itemTitle: String?,
    subtitle: String?,
    statusText: String?,
    onClick: (() -> Unit)? = null
) {
    // These paddings are reused below. The column gets 16 dp left and right and 8 dp top and
    // bottom, and the same 8 dp also spaces the status line and the category's bottom edge.
    val horizontalPadding = 16.dp
    val verticalPadding = 8.dp
    val titleTopPadding = 5.dp
    // The Card always gets a click handler. When onClick is left null, the safe call makes a tap
    // do nothing rather than fail.
    Card(onClick = { onClick?.invoke() }) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
        ) {
            // isNullOrBlank is true for null, "" and whitespace-only text such as "  ", so all
            // three show the placeholder instead of trying a remote load.
            if (imageUrl.isNullOrBlank()) {
                PainterImageView(
                    painter = painterResource(id = R.drawable.no_image),
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .height(128.dp)
                        .width(88.dp)
                )
            } else {
                // imageUrl is smart-cast to a non-null String by the check above. It uses the same
                // 88 by 128 dp box as the placeholder, so rows keep the same shape whichever
                // branch runs.
                asyncImageView(
                    imageUrl = imageUrl,
                    loadUrl = true,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .height(128.dp)
                        .width(88.dp)
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = horizontalPadding,
                        vertical = verticalPadding
                    ),
                verticalArrangement = Arrangement.Center
            ) {
                // The title is drawn even when itemTitle is null, because orEmpty turns null into
                // an empty string and the line still takes its place.
                MstText(
                    text = itemTitle.orEmpty(),
                    textType = TextType.BASE_TEXT_SEMI_BOLD,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.fillMaxWidth()
                )
                if (subtitle.isNotEmpty()) {
                    MstText(
                        text = subtitle.orEmpty(),
                        color = R.color.grayLightest,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textType = TextType.SMALL_TEXT_REGULAR,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = titleTopPadding)
                    )
                }
                // The category line adds 8 dp of bottom padding, which separates it from the
                // divider that follows when a status is present.
                if (category.isNotEmpty()) {
                    MstText(
                        text = category.orEmpty(),
                        color = R.color.grayLightest,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textType = TextType.SMALL_TEXT_REGULAR,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = titleTopPadding, bottom = verticalPadding)
                    )
                }
                // The divider and the status are drawn together, so a row without status text
                // shows neither.
                if (statusText.isNotEmpty()) {
                    val dividerColor = colorResource(id = R.color.secondaryButtonDisabled)
                    MstDivider(color = dividerColor)
                    val textTemp = statusText.orEmpty()
                    val green = colorResource(id = R.color.green)
                    // The status gets a published icon tinted green and is indented 8 dp at start,
                    // top and end. No bottom padding is added here, so the Column's own 8 dp
                    // vertical padding sits below it.
                    textIconView(
                        icon = R.drawable.ic_published,
                        text = textTemp,
                        iconTint = green,
                        modifier = Modifier.padding(
                            start = verticalPadding,
                            top = verticalPadding,
                            end = verticalPadding
                        )
                    )
                }
            }
        }
    }
}
