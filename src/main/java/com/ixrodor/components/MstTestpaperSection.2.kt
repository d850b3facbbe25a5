package com.ixrodor.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixrodor.nepal.R

/**
 * Card with zero elevation, so it is set apart by its tinted background, not by a shadow.
 */
@Preview
@Composable
fun MstTestpaperSection() {
    Card(
        modifier = Modifier
            .padding(0.dp, 4.dp),
        backgroundColor = colorResource(R.color.blueTransparent),
        elevation = 0.dp,
    ) {

    }
}
