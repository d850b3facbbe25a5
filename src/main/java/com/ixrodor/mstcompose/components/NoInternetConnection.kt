/*
 * Shows a full-screen notice that there is no internet connection, with everything stacked and
 * centred in one column: an image, a bold title, a shorter explanation, and optionally a button
 * for viewing downloads. Whether that button appears depends only on whether the caller passes
 * onClick, and pressing it calls that handler.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ixrodor.mstcompose.utils.isNotNull
import com.ixrodor.nepal.R

/**
 * The caller's modifier comes first, with fillMaxSize and horizontal padding chained after it, so
 * the notice fills its parent whatever modifier is passed.
 */
@Composable
fun NoInternetConnection(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.padding405)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(R.drawable.ic_no_internet), contentDescription = "")
        // The Spacer's padding is what sets the vertical gap between the image and the title.
        Spacer(Modifier.padding(top = dimensionResource(R.dimen.padding3)))

        MstText(
            text = stringResource(R.string.noInternetConnection),
            type = TextType.LARGE_TEXT_BOLD,
            color = R.color.blackAlt
        )
        Spacer(Modifier.padding(top = dimensionResource(R.dimen.padding)))

        MstText(
            text = stringResource(R.string.itSeemsNoInternetShort),
            type = TextType.BASE_TEXT_REGULAR,
            color = R.color.grayestAlt
        )

        // The downloads button is only offered when a click handler is given
        if (isNotNull(onClick)) {
            Spacer(Modifier.padding(top = dimensionResource(R.dimen.padding3)))

            mstButton(
                text = stringResource(R.string.viewDownloads),
                onPress = { onClick?.invoke() },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun NoInternetConnectionPreview() {
    // Uses every default, so the preview shows no button.
    NoInternetConnection()
}
