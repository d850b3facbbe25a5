/*
 * Shows one chat image from a URL in a fixed-size box, picking a loading placeholder, an error
 * placeholder with a message, or the image itself from the Coil painter's current state. Each
 * change of that state recomposes the when branch. Only the branches that draw the image pass taps
 * to onClick; the placeholders ignore taps.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.size.Size
import coil.transition.CrossfadeTransition
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.utils.noRippleClickable
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R

/**
 * width and height are plain numbers read as dp, so 120f gives a 120.dp side; scale applies only
 * when the image itself is drawn.
 */
@Composable
fun ConversationImageView(
    url: String,
    width: Float,
    height: Float,
    scale: ContentScale = ContentScale.Crop,
    onClick: (String) -> Unit
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier.width(width.dp).height(height.dp),
        contentAlignment = Alignment.Center
    ) {
        // Using the URL as both the disk and memory cache key lets every view with the same URL
        // share one cache entry; Size.ORIGINAL loads the full-resolution image rather than one
        // fitted to the box, and arrival crossfades over 500 ms.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context).data(url)
                .diskCacheKey(url)
                .memoryCacheKey(MemoryCache.Key(url))
                .size(Size.ORIGINAL)
                .transitionFactory(CrossfadeTransition.Factory(500))
                .build()
        )
        // Reading painter.state here subscribes this composable, so a move from Loading to Success
        // or Error swaps the branch.
        when(painter.state) {
            is AsyncImagePainter.State.Loading -> {
                // The gray background fills the box so the layout keeps its size while loading.
                Column(
                    modifier = Modifier.fillMaxSize().background(colorResource(id=R.color.gray200)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_loading
                        ),
                        contentDescription = getStringX(
                            context,
                            R.string.description,
                            null
                        ),
                        modifier = Modifier.height(24.dp).width(24.dp),
                        tint = colorResource(id = R.color.grayestAlt)
                    )
                }
            }
            is AsyncImagePainter.State.Error -> {
                // Same box, background and icon styling as loading, plus a short text under the
                // icon.
                Column(
                    modifier = Modifier.fillMaxSize().background(colorResource(id=R.color.gray200)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_image_not_found
                        ),
                        contentDescription = getStringX(
                            context,
                            R.string.description,
                            null
                        ),
                        modifier = Modifier.height(24.dp).width(24.dp),
                        tint = colorResource(id = R.color.grayestAlt)
                    )
                    MstText(
                        text = getStringX(context, R.string.imageNotFound, null),
                        color = R.color.grayestAlt,
                        textType = TextType.SMALL_TEXT_REGULAR
                    )
                }
            }
            is AsyncImagePainter.State.Success -> {
                // The tap reports the URL the image was loaded from, so the caller needs no other
                // record of which view was tapped.
                Image(
                    painter = painter,
                    contentDescription = "", modifier = Modifier
                        .fillMaxSize()
                        .noRippleClickable { onClick(url) },
                    contentScale = scale
                )
            }
            else -> {
                // Other states, such as Empty before any result, draw the painter exactly like
                // Success, so the image and its click handler are already in place.
                Image(
                    painter = painter,
                    contentDescription = "", modifier = Modifier
                        .fillMaxSize()
                        .noRippleClickable { onClick(url) },
                    contentScale = scale
                )
            }
        }
    }
}
