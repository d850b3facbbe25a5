package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * Remote image of the TV screens (ebook covers, video thumbnails, subject and resource icons).
 * placeholder shows while loading (when showPlaceholder) and stands in for a failed load; fallback
 * is drawn for a null url. isBaseUrl tells that url already is a full address (the spinner's
 * options); the url is loaded as given either way.
 */
@Composable
fun AsyncImageLoadView(
    modifier: Modifier = Modifier,
    url: String?,
    isBaseUrl: Boolean = true,
    showPlaceholder: Boolean = true,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes fallback: Int? = placeholder,
    contentScale: ContentScale = ContentScale.Fit
) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        placeholder = if (showPlaceholder) placeholder?.let { painterResource(id = it) } else null,
        error = placeholder?.let { painterResource(id = it) },
        fallback = fallback?.let { painterResource(id = it) },
        contentScale = contentScale
    )
}
