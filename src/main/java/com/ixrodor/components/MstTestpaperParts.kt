/*
 * Provides small Material Card and Text wrappers for test paper screens. The two cards share 4dp
 * outer padding, full width and 4dp corners, and differ only in fill versus outline. MstText wraps
 * Text in a Column so that a height given by the caller can be used to position the text
 * vertically.
 */
package com.ixrodor.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.ixrodor.nepal.R

/**
 * Filled test paper tile that NormalTestPaperCard draws its content in.
 */
@Composable
fun FilledCardContentTestPaper(content: @Composable () -> Unit) {
    // Default elevation and a white fill, with no border.
    Card(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = colorResource(R.color.white),
        content = content
    )
}

/**
 * Outlined section box that EditableSection draws its content in.
 */
@Composable
fun SectionOutlined(content: @Composable () -> Unit) {
    // Zero elevation drops the shadow, so the 1dp border alone outlines the box.
    Card(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, colorResource(R.color.dimmedDivider)),
        elevation = 0.dp,
        content = content
    )
}

/**
 * Text of the test paper tile: maxFont is the font size, verticalArrangement places the text in
 * the height the modifier gives.
 */
@Composable
fun MstText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    fontWeight: FontWeight = FontWeight.Normal,
    clickable: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    color: Color = Color.Black,
    maxFont: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE
) {
    // With clickable true, the Column takes clicks through an empty handler, so taps are consumed
    // but do nothing.
    Column(modifier = modifier.clickable(enabled = clickable) {}, verticalArrangement = verticalArrangement) {
        // TextUnit.Unspecified leaves the font size to the text style; text past maxLines ends in
        // an ellipsis.
        Text(
            text = text,
            textAlign = textAlign,
            fontWeight = fontWeight,
            color = color,
            fontSize = maxFont,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis
        )
    }
}
