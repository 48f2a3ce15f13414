/*
 * Extension helpers that load images into an ImageView through SdkConfigHolder.cacheConfig, plus a
 * lambda-based TextWatcher adapter for EditText. Every loader that calls the loader object first
 * checks isActivityDestroyed(context). That check walks the context's ContextWrapper chain through
 * findActivity to the hosting Activity, and the load is skipped if that Activity is destroyed. The
 * loaders without that check only pass fixed defaults, such as 0 or -1 for the default image or a
 * transformation list, to a checking loader, so every load still goes through the check.
 */
package com.lannevel.base.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import app.sdk.SdkConfigHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.Transformation as ImageTransformation

fun ImageView.loadImageWithDefault(url: String?, defaultImg: Int = -1) {
    // Returning here keeps a request from starting for a view whose Activity is already destroyed;
    // a context that unwraps to no Activity counts as not destroyed, so the load proceeds.
    if (isActivityDestroyed(context)) return
    val config = SdkConfigHolder.cacheConfig
    config.loadImageSimple(this, url, defaultImg)
}

/**
 * Uses the default of -1 for defaultImg.
 */
fun ImageView.loadPlainImage(url: String?) = loadImageWithDefault(url)

fun ImageView.loadImageWithBorder(url: String?, radius: Float, borderColor: Int, borderWidth: Int) {
    if (isActivityDestroyed(context)) return
    val config = SdkConfigHolder.cacheConfig
    config.loadRoundedImageWithBorder(this, url, radius, borderWidth, borderColor)
}

fun ImageView.loadImageSized(url: String?, width: Int = 0, height: Int = 0) {
    if (isActivityDestroyed(context)) return
    val config = SdkConfigHolder.cacheConfig
    // The config's defaultPlaceholder is passed for both image-resource arguments.
    config.loadImage(this, url, config.defaultPlaceholder, config.defaultPlaceholder)
}

fun ImageView.loadImageResized(url: String?, width: Int = 0, height: Int = 0) {
    if (isActivityDestroyed(context)) return
    val config = SdkConfigHolder.cacheConfig
    config.loadImage(this, url, config.defaultPlaceholder, config.defaultPlaceholder)
}

fun ImageView.loadImageWithRadius(url: String?, radius: Float, cornerType: Int, placeholder: Int) {
    if (isActivityDestroyed(context)) return
    val config = SdkConfigHolder.cacheConfig
    // The loader's own placeholder is shown in place of the one passed here.
    config.loadRoundedImage(this, url, radius, config.defaultPlaceholder)
}

fun ImageView.loadBlurImage(url: String?, radius: Float = 0f, downSample: Int = 0) {
    if (isActivityDestroyed(context)) return
    val config = SdkConfigHolder.cacheConfig
    config.loadImageSimple(this, url, config.defaultPlaceholder)
}

fun ImageView.loadTransformedImage(url: String?, defaultImg: Int, vararg transformation: ImageTransformation<Bitmap>) {
    if (isActivityDestroyed(context)) return
    val config = SdkConfigHolder.cacheConfig
    config.loadTransformed(this, url, defaultImg, *transformation)
}

fun ImageView.loadTransformedImageOrDefault(url: String?, defaultImg: Int, vararg transformation: ImageTransformation<Bitmap>) {
    if (isActivityDestroyed(context)) return
    val config = SdkConfigHolder.cacheConfig
    config.loadTransformedAsync(this, url, defaultImg, *transformation)
}

fun ImageView.loadImageWithDefaultTransform(url: String?, vararg transformation: ImageTransformation<Bitmap>) {
    // Fixes defaultImg at 0 and forwards the transformations in the order given.
    loadTransformedImageOrDefault(url, 0, *transformation)
}

fun ImageView.loadTransformedImageWithDefault(url: String?, vararg transformation: ImageTransformation<Bitmap>) {
    // Same as above but through loadTransformedImage, so config.loadTransformed is used instead of
    // loadTransformedAsync.
    loadTransformedImage(url, 0, *transformation)
}

fun ImageView.loadRoundedImage(url: String?, radius: Int = 0) {
    // A radius of 0 or less skips transformations entirely; for example, radius 8 passes
    // CenterCrop followed by RoundedCorners(8), in that order.
    if (radius > 0) {
        loadImageWithDefaultTransform(url, CenterCrop(), RoundedCorners(radius))
    } else {
        loadImageSized(url)
    }
}

fun ImageView.loadImageWithListener(
    url: String?,
    width: Int,
    height: Int,
    listener: RequestListener<Drawable>?
) {
    if (isActivityDestroyed(context)) return
    // The listener, which may be null, is passed straight to the loader together with the default
    // placeholder in both image slots.
    SdkConfigHolder.cacheConfig.loadWithListener(this, url, SdkConfigHolder.cacheConfig.defaultPlaceholder, SdkConfigHolder.cacheConfig.defaultPlaceholder, listener)
}

fun ImageView.loadStyledImage(
    url: String?,
    radius: Float = 0.5f,
    borderColor: Int = Color.parseColor("#e6e6e6"),
    borderWidth: Int = 1.dp(),
    circle: Boolean = false
) {
    // Default arguments such as 1.dp() are evaluated on each call.
    if (isActivityDestroyed(context)) return
    if (circle) {
        loadImageWithBorder(url, radius, borderColor, borderWidth)
    } else {
        loadImageWithBorder(url, radius, borderColor, borderWidth)
    }
}

fun EditText.addTextWatcher(
    beforeCallback: ((s: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
    changedCallback: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null,
    afterCallback: ((s: Editable?) -> Unit)? = null
) {
    // Each call registers a new watcher and returns no handle, so calling it twice on one EditText
    // makes every callback fire twice.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeCallback?.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            changedCallback?.invoke(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            afterCallback?.invoke(s)
        }
    })
}

/**
 * A context with no Activity in its wrapper chain yields null here, which maps to false.
 */
fun isActivityDestroyed(context: Context): Boolean =
    findActivity(context)?.isDestroyed ?: false

/**
 * Recurses through baseContext, so an Activity wrapped in any number of ContextWrapper layers is
 * still found; a context that is neither an Activity nor a ContextWrapper ends the search with
 * null.
 */
private fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}
