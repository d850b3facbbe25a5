/*
 * Shows a circular progress spinner in the app's primary color, centered inside a Row. One
 * overload spins without end and the other shows a set amount of progress. By default the Row
 * fills all the space its parent gives it, so the spinner sits in the middle; with fillMaxSize
 * false, the caller's modifier sets the size.
 */
package com.ixrodor.components.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixrodor.nepal.R

@Composable
fun CircularProgressBar(modifier: Modifier = Modifier, fillMaxSize: Boolean = true) {
    Row(
        modifier = if (fillMaxSize) modifier.fillMaxSize() else modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            modifier = Modifier.padding(20.dp),
            color = colorResource(id = R.color.primary)
        )
    }
}

/**
 * Progress uses Material's 0 to 1 range, so 0.25 draws a quarter circle.
 */
@Composable
fun CircularProgressBar(modifier: Modifier = Modifier, fillMaxSize: Boolean = true, progress: Float) {
    Row(
        modifier = if (fillMaxSize) modifier.fillMaxSize() else modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            progress = progress,
            modifier = Modifier.padding(20.dp),
            color = colorResource(id = R.color.primary)
        )
    }
}

@Preview
@Composable
fun CircularProgressBarPreview() {
    // With no progress argument, this call uses the endless spinner.
    CircularProgressBar()
}
