/*
 * Contract for loading an image from a possibly null URL into an ImageView, with placeholder and
 * error drawables given as resource ids. Variants add rounded corners with or without a border,
 * circle crops, and a Glide request listener. Two methods take Glide bitmap transformations
 * directly as varargs, so callers can stack any number of them.
 */
package app.api

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.Transformation as ImageTransformation

interface ImageLoader {
    fun loadImage(view: ImageView, url: String?, placeholder: Int, errorImg: Int)
    fun loadImageSimple(view: ImageView, url: String?, placeholder: Int)
    fun loadImageWithError(view: ImageView, url: String?, placeholder: Int, errorImg: Int)
    /**
     * The listener is nullable and typed on Drawable, matching Glide's drawable requests.
     */
    fun loadWithListener(view: ImageView, url: String?, placeholder: Int, errorImg: Int, listener: RequestListener<Drawable>?)
    fun loadRoundedImage(view: ImageView, url: String?, radius: Float, placeholder: Int)
    fun loadRoundedImageWithBorder(view: ImageView, url: String?, radius: Float, borderWidth: Int, borderColor: Int)
    fun loadCircleImage(view: ImageView, url: String?, borderWidth: Float, borderColor: Int, placeholder: Int)
    val defaultPlaceholder: Int
    fun loadTransformed(imageView: ImageView, url: String?, defaultImg: Int, vararg transformation: ImageTransformation<Bitmap>)
    fun loadTransformedAsync(imageView: ImageView, url: String?, defaultImg: Int, vararg transformation: ImageTransformation<Bitmap>)
}
