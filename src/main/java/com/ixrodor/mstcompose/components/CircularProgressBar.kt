/*
 * Draws Material 3 circular progress spinners, centred inside a full-width row or a box, and a
 * modal dialog that pairs a spinner with a title and a message. Each composable reads its theme
 * values, such as the primary colour and the padding dimension, from app resources at composition
 * time. The dialog builds on the box-based spinner and the project's text composable, so changes
 * to those defaults carry into it.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ixrodor.nepal.R

/**
 * Shows an indeterminate spinner, because no progress value is passed to the indicator, pinned to
 * the top of a full-width row.
 */
@Composable
fun CircularProgressBar(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        CircularProgressIndicator(
            modifier = Modifier.padding(20.dp),
            color = colorResource(id = R.color.primary)
        )
    }
}

/**
 * Determinate version: the lambda hands the indicator the captured progress, so a new value must
 * come from recomposition with a different argument; Material 3 expects values from 0 to 1, for
 * example 0.25 draws a quarter arc.
 */
@Composable
fun CircularProgressBar(modifier: Modifier = Modifier, progress: Float) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        CircularProgressIndicator(
            progress = { progress },
            modifier = Modifier.padding(20.dp),
            color = colorResource(id = R.color.primary)
        )
    }
}

/**
 * Color.Unspecified serves as the "not given" marker for both colours, and only the bar colour is
 * swapped for the resource colour.
 */
@Composable
fun CircularProgressBarView(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    strokeWidth: Dp = 4.dp,
    trackColor: Color = Color.Unspecified,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    // Falls back to the primary colour when no colour is given
    val barColor = if (color == Color.Unspecified)
        colorResource(id = R.color.primary) else color
    // The caller's modifier comes before fillMaxSize, so any size limits the caller sets bound the
    // area the box fills.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Unspecified),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.padding(20.dp),
            color = barColor,
            strokeWidth = strokeWidth,
            trackColor = trackColor,
            strokeCap = strokeCap
        )
    }
}

@Preview(showBackground = true, locale = "en")
@Composable
private fun CircularProgressBarPreview() {
    CircularProgressBar()
}

/**
 * Renders the box spinner with all its defaults, including the resource primary colour.
 */
@Preview(showBackground = true, locale = "en")
@Composable
private fun ProgressIndicatorPreview() {
    CircularProgressBarView()
}

/**
 * Null title or message falls back to the built-in English texts, so passing null for both shows
 * "Processing" and "Please wait for processing".
 */
@Composable
fun ProgressingDialogView(
    title: String? = null,
    message: String? = null,
    onDismiss: (() -> Unit)? = null
) {
    // Read once and used both around the spinner and above the message line, keeping the two gaps
    // equal.
    val padding = dimensionResource(id = R.dimen.padding)
    // Back press and outside taps are disabled, so callers normally hide the dialog by no longer
    // composing it.
    Dialog(
        onDismissRequest = {
            onDismiss?.invoke()
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The minimum intrinsic width keeps the spinner narrow, even though
                // CircularProgressBarView fills its bounds, so the text column gets the rest of
                // the row.
                CircularProgressBarView(modifier = Modifier.padding(padding).width(IntrinsicSize.Min))
                Column (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    MstText(
                        text = title ?: "Processing",
                        type = TextType.TITLE4,
                    )
                    MstText(
                        modifier = Modifier.padding(top = padding),
                        text = message ?: "Please wait for processing",
                        type = TextType.BASE_TEXT_REGULAR
                    )
                }
            }
        }
    }
}
