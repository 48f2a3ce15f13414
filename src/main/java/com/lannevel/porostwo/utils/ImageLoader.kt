/*
 * Forwards calls to view extension functions, so callers can go through one object instead of
 * importing each extension. The object keeps no state, so calls are independent and may come in
 * any order. Only loadImage and loadWithListener choose between two loaders from their arguments;
 * each other method calls one extension, some with fixed or default arguments. Placeholder
 * defaults differ: -1 in loadImage and loadWithPlaceholder, 0 in the others that take one.
 */
package com.lannevel.porostwo.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Editable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestListener

/**
 * The loaders of GlideImageKt under the names that callers give them as ImageLoader.<name>(view, ...).
 */
object ImageLoader {

    /**
     * A radius above 0 picks the rounded loader, while 0 or a negative radius loads without
     * rounding: radius 8 rounds, radius 0 does not.
     */
    fun loadImage(ivView: ImageView, url: String?, @DrawableRes placeholder: Int = -1, radius: Int = 0) {
        if (radius > 0) ivView.loadWithPlaceholderAndRounded(url, placeholder, radius) else ivView.loadWithPlaceholder(url, placeholder)
    }

    /**
     * No placeholder is passed, so the extension's own default applies.
     */
    fun display(ivView: ImageView, url: String?) = ivView.loadWithPlaceholder(url)

    fun loadWithPlaceholder(ivView: ImageView, url: String?, @DrawableRes placeholder: Int = -1) =
        ivView.loadWithPlaceholder(url, placeholder)

    fun loadWithPlaceholderAndRounded(ivView: ImageView, url: String?, @DrawableRes placeholder: Int = 0, radius: Int = 0) =
        ivView.loadWithPlaceholderAndRounded(url, placeholder, radius)

    /**
     * With no listener this makes the same call as loadWithPlaceholderAndRounded; with one, the
     * listener goes on with placeholder and radius.
     */
    fun loadWithListener(ivView: ImageView, url: String?, @DrawableRes placeholder: Int = 0, radius: Int = 0, listener: RequestListener<Drawable>? = null) {
        if (listener == null) ivView.loadWithPlaceholderAndRounded(url, placeholder, radius)
        else ivView.loadWithPlaceholderAndListener(url, placeholder, radius, listener)
    }

    fun loadRounded(ivView: ImageView, url: String?, radius: Int = 0) = ivView.loadRounded(url, radius)

    fun loadWithCorners(ivView: ImageView, url: String?, @DrawableRes placeholder: Int = 0, radius: Int = 0) =
        ivView.loadPlaceholderAndCorners(url, placeholder, radius)

    fun loadWithBorder(ivView: ImageView, url: String?, borderWidth: Float = 0f, borderColor: Int = 0) =
        ivView.loadWithBorder(url, borderWidth, borderColor)

    fun loadWithSize(ivView: ImageView, url: String?, @DrawableRes placeholder: Int = 0, width: Int = 0, height: Int = 0) =
        ivView.loadWithSize(url, placeholder, width, height)

    /** Avatars: a circle with a thin border (GlideImageKt.loadAdaptive). */
    fun loadAdaptive(ivView: ImageView, url: String?, radius: Float = 0.5f, strokeColor: Int = android.graphics.Color.parseColor("#e6e6e6")) =
        ivView.loadAdaptive(url, radius, strokeColor)

    /**
     * Passes only url, so loadAdaptive's own defaults for radius and stroke colour apply.
     */
    fun loadAvatar(ivView: ImageView, url: String?) = ivView.loadAdaptive(url)

    /**
     * Same call as loadAvatar.
     */
    fun loadAvatarImage(ivView: ImageView, url: String?) = ivView.loadAdaptive(url)

    /**
     * Same call as loadAvatar.
     */
    fun loadRoundedAvatar(ivView: ImageView, url: String?) = ivView.loadAdaptive(url)

    /**
     * Calls loadAdaptive with url alone, like loadAvatar.
     */
    fun loadCircleAvatar(ivView: ImageView, url: String?, isFaceLogin: Boolean = false) = ivView.loadAdaptive(url)

    fun loadRoundedImage(ivView: ImageView, url: String?, radius: Float = 0.5f, strokeColor: Int = android.graphics.Color.parseColor("#e6e6e6")) =
        ivView.loadAdaptive(url, radius, strokeColor)

    /**
     * Same circle load as loadAvatar, but with isBitmap set to true.
     */
    fun loadBitmapRounded(ivView: ImageView, url: String?) = ivView.loadAdaptive(url, isBitmap = true)

    fun loadAdaptivePlaceholder(ivView: ImageView, url: String?) = ivView.loadAdaptivePlaceholder(url)

    fun loadRoundedWithDefaults(ivView: ImageView, url: String?) = ivView.loadRoundedWithPlaceholder(url)

    fun loadCroppedImage(ivView: ImageView, url: String?) = ivView.loadCroppedWithPlaceholder(url)

    /**
     * Same call as loadCroppedImage.
     */
    fun loadCroppedRounded(ivView: ImageView, url: String?) = ivView.loadCroppedWithPlaceholder(url)

    /**
     * Same call as display.
     */
    fun loadSpriteUrl(ivView: ImageView, url: String?) = ivView.loadWithPlaceholder(url)

    /**
     * The spread operator passes the vararg array on as separate transformations, here to
     * loadTransformedAll rather than loadTransformed.
     */
    fun load(ivView: ImageView, url: String?, vararg transformation: Transformation<Bitmap>) =
        ivView.loadTransformedAll(url, *transformation)

    fun loadTransformed(ivView: ImageView, url: String?, vararg transformation: Transformation<Bitmap>) =
        ivView.loadTransformed(url, *transformation)

    fun loadTransformedWithPlaceholderAll(ivView: ImageView, url: String?, @DrawableRes placeholder: Int, vararg transformation: Transformation<Bitmap>) =
        ivView.loadTransformedWithPlaceholderAll(url, placeholder, *transformation)

    /**
     * textView may be null; it is passed on as the nullable receiver of setHtmlText.
     */
    fun setHtmlText(textView: TextView?, html: String?) = textView.setHtmlText(html)

    /**
     * Only the after-change callback is passed, by name, so the extension's other parameters keep
     * their defaults.
     */
    fun addTextChangedCallbacks(editText: EditText, afterChange: ((Editable?) -> Unit)? = null) =
        editText.addTextChangedCallbacks(afterChange = afterChange)
}
