/*
 * Implements the app.api image-loading interface by forwarding to view extension helpers. Some
 * helpers are imported twice under aliases, so methods that look different can reach the same
 * helper with arguments in different slots. The class holds no state, and each call starts its own
 * load.
 */
package app.host.services

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.api.ImageLoader as ImageLoadService
import com.bumptech.glide.request.RequestListener
import com.lannevel.poros.R
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCroppedRounded
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners as loadPlaceholderWithCorners
import com.lannevel.porostwo.utils.loadRoundedBuilder
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholder
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.bumptech.glide.load.Transformation as ImageTransformation

/**
 * Adapts ImageLoadService to the app's Glide-based helpers; each method forwards its arguments to
 * one helper (the helpers use one drawable as placeholder and error image).
 */
class ImageLoader : ImageLoadService {
    /**
     * A fixed avatar drawable, offered to callers as their default placeholder.
     */
    override val defaultPlaceholder get() = R.drawable.d_native_default_profile_avatar

    override fun loadImage(imageView: ImageView, url: String?, defRes: Int, errorRes: Int) {
        // The helper receives url and defRes. errorRes is not part of this call.
        imageView.loadPlaceholderAndCorners(url, defRes)
    }

    override fun loadImageSimple(imageView: ImageView, url: String?, errorRes: Int) {
        // errorRes is handed over as the helper's single drawable argument.
        imageView.loadWithPlaceholder(url, errorRes)
    }

    override fun loadRoundedImage(
        imageView: ImageView,
        headTxt: String?,
        thumbRatio: Float,
        defRes: Int
    ) {
        // headTxt is used as the image source, thumbRatio is passed through, and the third helper
        // argument is fixed at 0.
        imageView.loadRoundedBuilder(headTxt, thumbRatio, 0, defRes)
    }

    override fun loadCircleImage(
        imageView: ImageView,
        headTxt: String?,
        radius: Float,
        defRes: Int,
        errorRes: Int
    ) {
        // loadCroppedRounded is an alias of loadCroppedWithPlaceholder, so this method and
        // loadRoundedImageWithBorder call the same helper. Here the fourth argument is errorRes;
        // there it is bg.
        imageView.loadCroppedRounded(headTxt, radius, defRes, errorRes)
    }

    override fun loadRoundedImageWithBorder(
        imageView: ImageView,
        headTxt: String?,
        radius: Float,
        defRes: Int,
        bg: Int
    ) {
        imageView.loadCroppedWithPlaceholder(headTxt, radius, defRes, bg)
    }

    override fun loadImageWithError(imageView: ImageView, url: String?, defRes: Int, errorRes: Int) {
        // This uses the same helper as loadImage, through an alias, but puts errorRes in the
        // placeholder slot. For example, loadImageWithError(v, u, 1, 2) and loadImage(v, u, 2, 9)
        // make the same helper call.
        imageView.loadPlaceholderWithCorners(url, errorRes)
    }

    /**
     * In this signature errorRes comes before defRes; defRes is the placeholder.
     */
    override fun loadWithListener(
        imageView: ImageView,
        url: String?,
        errorRes: Int,
        defRes: Int,
        listener: RequestListener<Drawable>?
    ) {
        // Fully qualified so the call reaches the helper object and not this override of the
        // same name.
        com.lannevel.porostwo.utils.ImageLoader.loadWithListener(imageView, url, defRes, 0, listener)
    }

    override fun loadTransformed(
        imageView: ImageView,
        url: String?,
        errorRes: Int,
        vararg transformation: ImageTransformation<Bitmap>
    ) {
        // The spread operator passes each transformation as its own vararg element rather than as
        // one array argument.
        imageView.loadTransformedWithPlaceholder(url, errorRes, *transformation)
    }

    override fun loadTransformedAsync(
        imageView: ImageView,
        url: String?,
        errorRes: Int,
        vararg transformation: ImageTransformation<Bitmap>
    ) {
        // Takes the same arguments as loadTransformed but sends them to the helper's All variant.
        imageView.loadTransformedWithPlaceholderAll(url, errorRes, *transformation)
    }

}
