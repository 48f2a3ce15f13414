package com.lannevel.porostwo.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import app.glide.GlideApp

/** A round image with a border strokeWidthDp wide in strokeColor. */
fun ImageView.loadRoundedWithBorder(url: String?, strokeWidthDp: Float, strokeColor: Int) =
    loadWithBorder(url, ConvertUtils.dp2px(strokeWidthDp).toFloat(), strokeColor)

/** A plain image; a failed load leaves the view as it was. */
fun ImageView.loadWithPlaceholderAndError(url: String?) = loadWithPlaceholder(url)

/** An image with errorId shown while it loads and when it fails. */
fun ImageView.loadImageWithDefaults(url: String?, @DrawableRes errorId: Int) = loadWithPlaceholder(url, errorId)

/** The view's background: fallbackColor at once, then the image at url once it has loaded. */
fun View.setBackgroundUrl(url: String?, fallbackColor: Int) {
    setBackgroundColor(fallbackColor)
    if (url.isNullOrBlank()) return
    GlideApp.with(context).load(url).into(object : CustomViewTarget<View, Drawable>(this) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onResourceCleared(placeholder: Drawable?) {}
    })
}
