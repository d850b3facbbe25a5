package com.ixrodor.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixrodor.nepal.R

fun loadResourceIntoView(context: Context?, imageURL: Int, imageView: ImageView, crop: Boolean) {
    // Returns without loading when the context or view is empty; the `!!` uses below depend on
    // this check.
    if (!isNotEmpty(context) || !isNotEmpty(imageView))
        return
    val builder =
        if (crop)
            Glide.with(context!!).load(imageURL).centerCrop()
        else
            Glide.with(context!!).load(imageURL)

    builder.g().f()
        .into(imageView)
}

fun loadUrlIntoView(
    context: Context?,
    url: String,
    view: ImageView?,
    crop: Boolean = false,
    @DrawableRes errorPlaceholder: Int? = null
) {
    if (!isNotEmpty(context) || !isNotEmpty(view))
        return


    // Any URL containing ".svg" anywhere, even in a query string, is loaded by Coil with an SVG
    // decoder and never reaches Glide, so crop is ignored for it.
    if (url.contains(".svg")) {
        // Create an ImageLoader.
        val imageLoader = ImageLoader.Builder(context!!)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()

        // Create an ImageRequest.
        val request = ImageRequest.Builder(context)
            .error(errorPlaceholder ?: R.drawable.no_image)
            .placeholder(R.drawable.no_image)
            .data(url)
            .target(view!!)
            .build()

        // Execute the ImageRequest.
        imageLoader.enqueue(request)
        return
    }


    // Here errorPlaceholder is only the loading placeholder and falls back to no_image.
    val builder = Glide.with(context!!).load(url).skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.c).placeholder(
            errorPlaceholder ?: R.drawable.no_image
        )
    val target =
        if (crop)
            builder.centerCrop()
        else
            builder

    target.into(view!!)
}

fun ImageView.tintImageWithColor(@ColorRes color: Int) {
    setColorFilter(ContextCompat.getColor(context, color))
}
