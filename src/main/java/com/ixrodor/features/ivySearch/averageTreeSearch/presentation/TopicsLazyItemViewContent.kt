/*
 * Draws one full-width row on a white background, with a fixed topics icon followed by a single
 * line of semi-bold title text. Sizes and paddings arrive as plain Float numbers and become dp
 * only when drawn, so 24f for iconSize gives a 24.dp square icon.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R

internal class TopicsLazyItemViewContent(
    private val verticalPadding: Float,
    private val iconSize: Float,
    private val title: String?,
    private val startPadding: Float
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Background comes before padding in the chain, so the white fill also covers the vertical
        // padding above and below the row.
        val modifier =
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .padding(vertical = verticalPadding.dp)
        val nullableText = title
        // A null title becomes an empty string, so the row still draws its icon with an empty text
        // slot instead of failing.
        val nonNullText = nullableText ?: ""
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The icon is always the same drawable, sized as a square from iconSize.
            MstPainterIconView(
                modifier = Modifier.size(iconSize.dp),
                painter = painterResource(id = R.drawable.ic_topics),
            )
            // One line with ellipsis overflow means a long title is cut off with an ellipsis
            // instead of wrapping and growing the row.
            MstText(
                modifier = Modifier.fillMaxHeight().padding(start = startPadding.dp),
                text = nonNullText,
                maxLines = 1,
                type = TextType.BASE_TEXT_SEMI_BOLD,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
