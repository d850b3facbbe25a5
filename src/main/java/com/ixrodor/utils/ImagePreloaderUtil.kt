/*
 * Preloads a list of image URLs through a Coil ImageLoader whose OkHttp client has a disk cache.
 * The composable remembers one loader per Context and, when the URL list changes, runs the private
 * loop on the IO dispatcher, which executes each request in turn with a circle crop and memory
 * caching enabled.
 */
package com.ixrodor.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient

@Composable
fun PreloadImages(imageUrls: List<String>) {
    val context = LocalContext.current
    // Keyed on context, so the loader and its OkHttp client survive recompositions.
    val loader = remember(context) {
        // The size cap is 100 × 1024 × 1024 = 104,857,600 bytes, stored in the app cache
        // directory.
        val cache = Cache(context.cacheDir, 100L * 1024 * 1024) // 100 MB
        val clientBuilder = OkHttpClient.Builder().cache(cache)
        val okHttpClient = clientBuilder.build()

        ImageLoader.Builder(context)
            .okHttpClient(okHttpClient)
            .build()
    }

    // An equal list doesn't restart the effect; a different list cancels the running loop and
    // starts again from the first URL.
    LaunchedEffect(imageUrls) {
        withContext(Dispatchers.IO) {
            preloadImages(context, loader, imageUrls)
        }
    }
}

suspend fun clearPreloadImageCache(context: Context, imageUrls: List<String>) {
    // Builds its own default loader, separate from the one remembered in PreloadImages.
    val loader = ImageLoader.Builder(context).build()


    imageUrls.forEach { url ->
        val request = ImageRequest.Builder(context)
            .data(url)
            .build()

        // Enqueue the request and dispose of it right away
        val disposable = loader.enqueue(request)
        disposable.apply {
            // Cancel the ongoing request
            dispose()
        }
    }
}

private suspend fun preloadImages(
    context: Context,
    loader: ImageLoader,
    imageUrls: List<String>
) {



    // execute suspends for each URL, so requests run one at a time.
    imageUrls.forEach { url ->
        val request = ImageRequest.Builder(context)
            .data(url)
            .transformations(CircleCropTransformation()) // Apply transformation
            .memoryCachePolicy(CachePolicy.ENABLED) // Enable memory caching
            .build()

        val imageResult = loader.execute(request)
        if (imageResult is SuccessResult) {

            loader.memoryCache?.clear()

        }
    }
}
