/*
 * Draws a one-row legend of session types: a heading followed by three entries, each a filled
 * colored dot and a caption. SessionTypes lays out the row and calls SingleSessionType once per
 * entry, which in turn draws the dot through SessionCircle.
 */
package com.ixrodor.features.timeTable.presentation.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.components.compose.MstText
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

@Composable
fun SessionCircle(colorRes: Int) {
    // Width and height both use this one dimension, so the circle shape gives a round dot rather
    // than an oval.
    val size = dimensionResource(id = R.dimen.padding1025)
    Box(
        modifier = Modifier
            .background(colorResource(id = colorRes), CircleShape)
            .width(size)
            .height(size)
    )
}

@Composable
fun SessionTypes(context: Context) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.padding205)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Labels are looked up through the passed Context with getStringForLocale, not through
        // composition string resources.
        MstText(text = context.getStringForLocale(R.string.sessionTypes))
        // Each entry pairs a string resource with a color resource; adding a session type means
        // adding another call here.
        SingleSessionType(context, R.string.inClass, R.color.chatroomDot)
        SingleSessionType(context, R.string.external, R.color.testpaperDot)
        SingleSessionType(context, R.string.mst, R.color.skyBlue)
    }
}

@Composable
fun SingleSessionType(context: Context, text: Int, colorRes: Int) {
    // SingleSessionType emits bare siblings with no wrapping layout, so they flow into the
    // caller's Row, and this leading spacer separates the entry from whatever comes before it.
    Spacer(Modifier.width(dimensionResource(id = R.dimen.padding105)))
    SessionCircle(colorRes)
    Spacer(Modifier.width(dimensionResource(id = R.dimen.padding05)))
    MstText(text = context.getStringForLocale(text))
}
