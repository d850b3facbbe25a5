/*
 * Loads drawable resources and image URLs into ImageViews, using Coil with an SVG decoder when the
 * URL contains ".svg" and Glide for everything else. It also tints ImageViews from color
 * resources. The many loadImage, loadGlideImage and receiver-form functions only rename or narrow
 * parameters and forward to loadResourceIntoView, loadUrlIntoView or loadGlideImage, so behaviour
 * changes belong in those three. Each of those three first checks context and view with isNotEmpty
 * and does nothing when either check fails. Otherwise the load is queued, and the image reaches
 * the view later.
 */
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

/**
 * Loads a drawable resource id (passed as imageURL) through Glide, centre-cropping it when crop is
 * set.
 */
fun loadResourceIntoView(context: Context?, imageURL: Int, imageView: ImageView, crop: Boolean) {
    if (!isNotEmpty(context) || !isNotEmpty(imageView))
        return
    val builder =
        if (crop)
            Glide.with(context!!).load(imageURL).centerCrop()
        else
            Glide.with(context!!).load(imageURL)

    // disallowHardwareConfig keeps Glide from decoding into hardware bitmaps, and dontAnimate
    // drops the fade-in so the image appears at once.
    builder.disallowHardwareConfig().dontAnimate()
        .into(imageView)
}

fun loadUrlIntoView(
    context: Context?,
    url: String,
    view: ImageView? = null,
    crop: Boolean = false,
    @DrawableRes errorPlaceholder: Int? = null,
    cornerRadius: Int = 0,
    imageView: ImageView? = null,
    isCircle: Boolean = false, isCircular: Boolean = false, centercrop: Boolean = false, fullWidth: Boolean = false,
    roundCorners: Boolean = false, placeholderGradient: Boolean = false, isCornerRounded: Boolean = false,
    addGlide: Boolean = false,
    @DrawableRes defImage: Int? = null, @DrawableRes placeHolder: Int? = null, @DrawableRes placeholder: Int? = null,
    @DrawableRes errorRes: Int? = null, @DrawableRes placeholderRes: Int? = null, @DrawableRes errorPlaceHolder: Int? = null,
    @DrawableRes defaultImage: Int? = null, @DrawableRes errorResId: Int? = null
) {
    // Callers name the same parameters in several ways (and pass a corner radius, which this body
    // does not draw): every crop-like flag means crop, every drawable name means errorPlaceholder.
    val view = view ?: imageView
    // Any single true flag turns crop on: isCircle = true alone gives a centre crop, not a circle.
    val crop = crop || isCircle || isCircular || centercrop || fullWidth || roundCorners ||
        placeholderGradient || isCornerRounded || addGlide
    // The first non-null drawable in this order wins, so passing placeholder = A and errorRes = B
    // yields A.
    val errorPlaceholder = errorPlaceholder ?: defImage ?: placeHolder ?: placeholder ?: errorRes ?: placeholderRes
        ?: errorPlaceHolder ?: defaultImage ?: errorResId
    if (!isNotEmpty(context) || !isNotEmpty(view))
        return


    // This is a substring test, so a URL such as "x.svg?v=2" also goes to Coil. A new ImageLoader
    // with the SVG decoder is built for each such call. This path ignores crop and always shows
    // no_image while loading.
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
        // Returning here keeps the Glide request below from also targeting the same view.
        return
    }


    // skipMemoryCache(false) keeps the memory cache in use. DiskCacheStrategy.DATA stores the
    // downloaded source data on disk rather than the transformed result, so it can be decoded
    // again with other transformations. On this path errorPlaceholder is the drawable shown while
    // loading, and no error drawable is set.
    val builder = Glide.with(context!!).load(url).skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(
            errorPlaceholder ?: R.drawable.no_image
        )
    val target =
        if (crop)
            builder.centerCrop()
        else
            builder

    target.into(view!!)
}

/**
 * Resolves the color resource against the view's own context and applies it with
 * ImageView.setColorFilter, which tints in SRC_ATOP mode. applyTint and setTint below are aliases
 * of this.
 */
fun ImageView.tintImageWithColor(@ColorRes color: Int) {
    setColorFilter(ContextCompat.getColor(context, color))
}

// The screens load images under these names.

fun loadImage(context: Context?, imageURL: Int, imageView: ImageView, crop: Boolean) =
    loadResourceIntoView(context, imageURL, imageView, crop)

fun loadImage(
    context: Context?,
    url: String,
    view: ImageView?,
    crop: Boolean = false,
    @DrawableRes errorPlaceholder: Int? = null
) = loadUrlIntoView(context, url, view, crop, errorPlaceholder)

/**
 * The JvmName gives this receiver form its own name for Java callers. It passes no placeholder, so
 * the Glide path falls back to no_image.
 */
@JvmName("loadImageExt")
fun Context?.loadImage(url: String, view: ImageView?, crop: Boolean = false) =
    loadUrlIntoView(this, url, view, crop)

/** Loads url into imageView, cropped to a circle when circle is set. */
fun loadGlideImage(context: Context?, imageUrl: String, imageView: ImageView?, circle: Boolean = false) {
    if (!isNotEmpty(context) || !isNotEmpty(imageView))
        return
    // Unlike loadUrlIntoView, this always uses Glide, even for SVG URLs, sets no disk cache
    // strategy and uses circleCrop rather than centerCrop.
    val builder = Glide.with(context!!).load(imageUrl).placeholder(R.drawable.no_image)
    (if (circle) builder.circleCrop() else builder).into(imageView!!)
}

/**
 * Without its own JVM name, this extension would compile to the same signature (Context, String,
 * ImageView, boolean) as the top-level loadGlideImage.
 */
@JvmName("loadGlideImageExt")
fun Context?.loadGlideImage(imageUrl: String, imageView: ImageView?, circle: Boolean = false) =
    loadGlideImage(this, imageUrl, imageView, circle)

fun ImageView.applyTint(@ColorRes color: Int) = tintImageWithColor(color)

fun ImageView.setTint(@ColorRes color: Int) = tintImageWithColor(color)

/** Receiver form of [loadUrlIntoView] used from contexts (and `with(context)` blocks). */
fun Context?.loadUrlIntoView(
    url: String,
    view: ImageView? = null,
    centerCrop: Boolean = false,
    @DrawableRes placeholder: Int? = null,
    cornerRadius: Int = 0,
    roundCorners: Boolean = false,
    withCache: Boolean = true,
    imageView: ImageView? = null
): Unit = loadUrlIntoView(this, url, view ?: imageView, centerCrop || roundCorners, placeholder, cornerRadius)

/** The profile picture loader the toolbars call: [loadUrlIntoView] without crop, placeHolder as its drawable. */
fun Context?.loadProfileImage(
    url: String,
    view: ImageView?,
    skipMemoryCache: Boolean = false,
    @DrawableRes placeHolder: Int? = null
) = loadUrlIntoView(this, url, view, false, placeHolder)
