/*
 * Loads images into ImageViews through the app's generated Glide API, and adds a few View,
 * EditText and TextView helpers. Each loader first calls isActivityDestroyed, which unwraps the
 * view's Context to its Activity, and returns without starting a request when that Activity is
 * destroyed. It then picks a loader: width 160, 360 or 720, webp drawable, bitmap, plain load, or
 * resource. A placeholder id above zero is set as both the placeholder and the error image. Crop,
 * corner or border transformations are then added in the order passed, and into on the receiver
 * finishes the request. Many short functions only forward fixed arguments to these loaders.
 */
package com.lannevel.porostwo.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.lannevel.porostwo.R

import border.BorderTransformation
import com.bumptech.glide.load.resource.gif.GifDrawable as FrameDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation as FrameDrawableTransformation
import app.glide.GlideApp
import app.glide.GlideRequest
import app.glide.loadBitmapWidth360
import app.glide.loadWebpDrawable
import app.glide.loadWidth160
import app.glide.loadBitmapWidth160 as loadWidth160Request
import app.glide.loadWidth360
import app.glide.loadWidth720
import com.bumptech.glide.load.Transformation as ImageTransformation

/**
 * Follows the ContextWrapper chain through baseContext until it reaches an Activity. A context
 * that is neither, such as an application context, yields null.
 */
private fun findActivity(context: Context): Activity? {
    return when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}

/**
 * A context with no Activity behind it counts as not destroyed, so loads from such contexts still
 * run.
 */
fun isActivityDestroyed(context: Context): Boolean {
    return findActivity(context)?.isDestroyed ?: false
}

/**
 * Returns the receiver with the given Bitmap transformations applied through transform, in the
 * order passed. The callers below use it for CenterCrop plus RoundedCorners, and for CircleCrop
 * with an optional border.
 */
@SuppressLint("CheckResult")
private fun GlideRequest<Drawable>.applyTransformations(
    vararg transformations: ImageTransformation<Bitmap>
): GlideRequest<Drawable> {
    var request = this
    // 同时为 FrameDrawable 资源注册对应的变换
    transformations.forEach { transformation ->
        request = request.optionalTransform(transformation)
            .optionalTransform(FrameDrawable::class.java, FrameDrawableTransformation(transformation))
    }
    return transform(*transformations)
}

// ============= 基础加载方法 =============

fun ImageView.loadWithPlaceholder(url: String?, @DrawableRes placeholder: Int = -1) {
    // Ids of zero or below, including the default -1, mean no placeholder. Otherwise the same
    // drawable shows while loading and on failure. The request uses the width-160 loader.
    if (isActivityDestroyed(context)) return
    GlideApp.with(context).loadWidth160(url)
        .let { if (placeholder > 0) it.placeholder(placeholder).error(placeholder) else it }
        .into(this)
}

/**
 * Loads through the width-360 loader with the listener attached first. A radius above zero takes
 * the CenterCrop then RoundedCorners branch.
 */
fun ImageView.loadWithPlaceholderAndListener(
    url: String?,
    @DrawableRes placeholder: Int,
    radius: Int,
    listener: RequestListener<Drawable>
) {
    if (isActivityDestroyed(context)) return
    val request = GlideApp.with(context).loadWidth360(url)
        .addListener(listener)
    val withPlaceholder = if (placeholder > 0) request.placeholder(placeholder).error(placeholder) else request
    (if (radius > 0) request.applyTransformations(CenterCrop(), RoundedCorners(radius)) else withPlaceholder)
        .into(this)
}

/**
 * A positive radius goes through loadTransformedAll with CenterCrop then RoundedCorners. Otherwise
 * loadPlaceholderAndCorners runs with its defaults, so there is no placeholder and no
 * transformation. Both paths use the webp drawable loader.
 */
fun ImageView.loadRounded(url: String?, radius: Int = 0) {
    if (radius > 0) {
        loadTransformedAll(url, CenterCrop(), RoundedCorners(radius))
    } else {
        loadPlaceholderAndCorners(url)
    }
}

/**
 * Uses plain load rather than a width-limited loader. A borderWidth of zero or below drops the
 * border and leaves only the circle crop.
 */
fun ImageView.loadWithBorder(url: String?, borderWidth: Float = 0f, borderColor: Int = 0) {
    if (isActivityDestroyed(context)) return
    // Transformations run in the order given, so the border is drawn before CircleCrop is applied.
    val request = GlideApp.with(context).load(url)
    (if (borderWidth > 0f) request.transform(BorderTransformation(borderWidth, borderColor), CircleCrop())
    else request.transform(CircleCrop()))
        .into(this)
}

/** An avatar: round. */
fun ImageView.loadAvatarImage(url: String?, borderWidth: Float = 0f, borderColor: Int = 0) = loadCircleImage(url, borderWidth, borderColor)

/**
 * Same as loadCircleImage with no border: a plain circle crop through loadWithBorder.
 */
fun ImageView.loadUserAvatar(url: String?) = loadCircleImage(url)

/**
 * Forwards to loadWithPlaceholder with its default -1, so the width-160 load runs with no
 * placeholder.
 */
fun ImageView.loadImageWithOptions(url: String?) = loadWithPlaceholder(url)

/** A round image (circle crop, with a border when borderWidth > 0); isCircle false loads it as it is. */
fun ImageView.loadCircleImage(url: String?, borderWidth: Float = 0f, borderColor: Int = 0, isCircle: Boolean = true) =
    if (isCircle) loadWithBorder(url, borderWidth, borderColor) else loadWithPlaceholder(url)

/**
 * When noTransform is true, dontTransform is used and the array is ignored. Otherwise the array is
 * applied in order through transform.
 */
fun ImageView.loadResource(
    @DrawableRes resId: Int,
    transformation: Array<ImageTransformation<Bitmap>>,
    noTransform: Boolean = false
) {
    if (isActivityDestroyed(context)) return
    val request = GlideApp.with(context).load(resId)
    (if (noTransform) request.dontTransform() else request.transform(*transformation)).into(this)
}

/** A drawable resource through the given transformations (the form the message items call). */
fun ImageView.loadResourceTransformed(@DrawableRes resId: Int, vararg transformation: ImageTransformation<Bitmap>) =
    loadResource(resId, arrayOf(*transformation))

// ============= 各种尺寸的加载方法 =============

fun ImageView.loadWithPlaceholderAndRounded(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    radius: Int = 0
) {
    if (isActivityDestroyed(context)) return
    // The width-720 loader is the only difference from the two functions below, which use the
    // width-160 and webp drawable loaders with the same placeholder and corner steps. Defaults of
    // zero mean no placeholder and no corners.
    val request = GlideApp.with(context).loadWidth720(url)
    val withPlaceholder = if (placeholder > 0) request.placeholder(placeholder).error(placeholder) else request
    (if (radius > 0) request.applyTransformations(CenterCrop(), RoundedCorners(radius)) else withPlaceholder)
        .into(this)
}

fun ImageView.loadSmallWithPlaceholderAndRounded(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    radius: Int = 0
) {
    if (isActivityDestroyed(context)) return
    val request = GlideApp.with(context).loadWidth160(url)
    val withPlaceholder = if (placeholder > 0) request.placeholder(placeholder).error(placeholder) else request
    (if (radius > 0) request.applyTransformations(CenterCrop(), RoundedCorners(radius)) else withPlaceholder)
        .into(this)
}

fun ImageView.loadPlaceholderAndCorners(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    radius: Int = 0
) {
    if (isActivityDestroyed(context)) return
    val request = GlideApp.with(context).loadWebpDrawable(url)
    val withPlaceholder = if (placeholder > 0) request.placeholder(placeholder).error(placeholder) else request
    (if (radius > 0) request.applyTransformations(CenterCrop(), RoundedCorners(radius)) else withPlaceholder)
        .into(this)
}

/**
 * radius is converted from dp to px and becomes BorderTransformation's first argument, the slot
 * loadWithBorder fills with borderWidth. strokeWidth goes into the second slot, where
 * loadWithBorder passes borderColor. Here CircleCrop runs before the border, and a radius of zero
 * or below leaves only CircleCrop. Example: the default radius 0.5 at density 3 gives dp2px 0.5 ×
 * 3 + 0.5 = 2, a 2 px border.
 */
fun ImageView.loadRoundedWithPlaceholder(
    url: String?,
    radius: Float = 0f,
    strokeWidth: Int = 0,
    @DrawableRes placeholder: Int = R.drawable.ic_image_module_default
) {
    if (isActivityDestroyed(context)) return
    val request = GlideApp.with(context).loadWidth360(url)
    // 占位图直接设置在 request 上
    if (placeholder > 0) request.placeholder(placeholder).error(placeholder)
    (if (radius > 0) request.applyTransformations(
        CircleCrop(),
        BorderTransformation(ConvertUtils.dp2px(radius).toFloat(), strokeWidth)
    )
    else request.applyTransformations(CircleCrop()))
        .into(this)
}

/**
 * Same circle crop and border as loadRoundedWithPlaceholder, but from loadBitmapWidth360. It calls
 * transform directly because applyTransformations is declared only for GlideRequest<Drawable>.
 */
fun ImageView.loadBitmapRounded(
    url: String?,
    radius: Float,
    strokeWidth: Int,
    @DrawableRes placeholder: Int
) {
    if (isActivityDestroyed(context)) return
    val request = GlideApp.with(context).loadBitmapWidth360(url)
    // 占位图直接设置在 request 上
    if (placeholder > 0) request.placeholder(placeholder).error(placeholder)
    (if (radius > 0) request.transform(
        CircleCrop(),
        BorderTransformation(ConvertUtils.dp2px(radius).toFloat(), strokeWidth)
    )
    else request.transform(CircleCrop()))
        .into(this)
}

/**
 * Width-160 counterpart of loadRoundedWithPlaceholder, with the same dp-converted first border
 * argument, the same strokeWidth slot, and CircleCrop first.
 */
fun ImageView.loadCroppedWithPlaceholder(
    url: String?,
    radius: Float = 0f,
    strokeWidth: Int = 0,
    @DrawableRes placeholder: Int = R.drawable.ic_image_module_default
) {
    if (isActivityDestroyed(context)) return
    val request = GlideApp.with(context).loadWidth160(url)
    // 占位图直接设置在 request 上
    if (placeholder > 0) request.placeholder(placeholder).error(placeholder)
    (if (radius > 0) request.applyTransformations(
        CircleCrop(),
        BorderTransformation(ConvertUtils.dp2px(radius).toFloat(), strokeWidth)
    )
    else request.applyTransformations(CircleCrop()))
        .into(this)
}

/**
 * Width-160 counterpart of loadBitmapRounded, loading through loadWidth160Request, the imported
 * name for loadBitmapWidth160, and calling transform directly.
 */
fun ImageView.loadRoundedBuilder(
    url: String?,
    radius: Float,
    strokeWidth: Int,
    @DrawableRes placeholder: Int
) {
    if (isActivityDestroyed(context)) return
    val request = GlideApp.with(context).loadWidth160Request(url)
    // 占位图直接设置在 request 上
    if (placeholder > 0) request.placeholder(placeholder).error(placeholder)
    (if (radius > 0) request.transform(
        CircleCrop(),
        BorderTransformation(ConvertUtils.dp2px(radius).toFloat(), strokeWidth)
    )
    else request.transform(CircleCrop()))
        .into(this)
}

// ============= 复杂场景加载方法 =============

fun ImageView.loadWithListenerAndTransforms(
    url: String?,
    @DrawableRes placeholder: Int,
    listener: RequestListener<Drawable>,
    vararg transformation: ImageTransformation<Bitmap>
) {
    // On the webp drawable loader, the listener is attached first, then the placeholder, then the
    // transformations in the order passed.
    if (isActivityDestroyed(context)) return
    GlideApp.with(context).loadWebpDrawable(url)
        .addListener(listener)
        .let { if (placeholder > 0) it.placeholder(placeholder).error(placeholder) else it }
        .applyTransformations(*transformation)
        .into(this)
}

/**
 * Shorthand for loadTransformedWithPlaceholder with placeholder 0, which means no placeholder;
 * that function uses the width-360 loader.
 */
fun ImageView.loadTransformed(url: String?, vararg transformation: ImageTransformation<Bitmap>) {
    loadTransformedWithPlaceholder(url, 0, *transformation)
}

fun ImageView.loadTransformedWithPlaceholder(
    url: String?,
    @DrawableRes placeholder: Int,
    vararg transformation: ImageTransformation<Bitmap>
) {
    if (isActivityDestroyed(context)) return
    GlideApp.with(context).loadWidth360(url)
        .let { if (placeholder > 0) it.placeholder(placeholder).error(placeholder) else it }
        .applyTransformations(*transformation)
        .into(this)
}

/**
 * Counterpart of loadTransformed that goes through loadTransformedWithPlaceholderAll and so uses
 * the webp drawable loader instead of the width-360 one.
 */
fun ImageView.loadTransformedAll(url: String?, vararg transformation: ImageTransformation<Bitmap>) {
    loadTransformedWithPlaceholderAll(url, 0, *transformation)
}

fun ImageView.loadTransformedWithPlaceholderAll(
    url: String?,
    @DrawableRes placeholder: Int,
    vararg transformation: ImageTransformation<Bitmap>
) {
    if (isActivityDestroyed(context)) return
    GlideApp.with(context).loadWebpDrawable(url)
        .let { if (placeholder > 0) it.placeholder(placeholder).error(placeholder) else it }
        .applyTransformations(*transformation)
        .into(this)
}

fun ImageView.loadWithSize(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    width: Int = 0,
    height: Int = 0
) {
    // override is set only when both sides are above zero. For example, width 200 with height 0
    // leaves the request without an override, so Glide sizes it to the view.
    if (isActivityDestroyed(context)) return
    var request = GlideApp.with(context).loadWebpDrawable(url)
    if (placeholder > 0) {
        request = request.placeholder(placeholder).error(placeholder)
    }
    (if (width > 0 && height > 0) request.override(width, height) else request).into(this)
}

// ============= 工具方法 =============

fun View?.setGrayscale(colorProgress: Float) {
    // A null receiver does nothing.
    if (this == null) return
    // ColorMatrix.setSaturation takes 0 for full grayscale and 1 for the original colors, so a
    // colorProgress of 0.5 fades colors halfway.
    val paint = Paint().also {
        it.colorFilter = ColorMatrixColorFilter(ColorMatrix().also { matrix ->
            matrix.setSaturation(colorProgress)
        })
    }
    // The paint's color filter is applied when the hardware layer is drawn, so it covers
    // everything the view and its children draw. The view keeps this layer type afterwards.
    setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

/**
 * Picks loadRoundedBuilder when isBitmap is set, otherwise loadCroppedWithPlaceholder; both are
 * width-160 circle loads. radius and strokeWidth keep the argument slots described at
 * loadRoundedWithPlaceholder.
 */
fun ImageView.loadAdaptivePlaceholder(
    url: String?,
    radius: Float = 0.5f,
    strokeWidth: Int = Color.parseColor("#e6e6e6"),
    @DrawableRes placeholder: Int = R.drawable.ic_image_module_default,
    isBitmap: Boolean = false
) {
    if (isActivityDestroyed(context)) return
    if (isBitmap) {
        loadRoundedBuilder(url, radius, strokeWidth, placeholder)
    } else {
        loadCroppedWithPlaceholder(url, radius, strokeWidth, placeholder)
    }
}

/**
 * Width-360 counterpart, picking loadBitmapRounded or loadRoundedWithPlaceholder. strokeColor is
 * passed into their strokeWidth parameter.
 */
fun ImageView.loadAdaptive(
    url: String?,
    radius: Float = 0.5f,
    strokeColor: Int = Color.parseColor("#e6e6e6"),
    @DrawableRes placeholder: Int = R.drawable.ic_image_module_default,
    isBitmap: Boolean = false
) {
    if (isActivityDestroyed(context)) return
    if (isBitmap) {
        loadBitmapRounded(url, radius, strokeColor, placeholder)
    } else {
        loadRoundedWithPlaceholder(url, radius, strokeColor, placeholder)
    }
}

fun View.addPreDrawCallback(preBack: () -> Unit) {
    this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener removes itself before calling preBack, so the callback runs once, on
            // the next pre-draw.
            this@addPreDrawCallback.viewTreeObserver.removeOnPreDrawListener(this)
            preBack()
            // Returning false cancels the current drawing pass, so preBack can change the view
            // before that pass draws.
            return false
        }
    })
}

/** Calls [afterChange] after each change of the text. */
fun EditText.addAfterTextChanged(afterChange: (Editable?) -> Unit) = addTextChangedCallbacks(afterChange = afterChange)

/**
 * Each call adds another TextWatcher, and earlier ones stay. Callbacks left null are skipped.
 */
fun EditText.addTextChangedCallbacks(
    beforeChange: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    onChange: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    afterChange: ((Editable?) -> Unit)? = null
) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeChange?.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChange?.invoke(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            afterChange?.invoke(s)
        }
    })
}

/**
 * Appends one filter per target to the existing filters rather than replacing them. No targets
 * leaves the filters untouched.
 */
fun EditText.addTextRemovalFilters(vararg targets: String) {
    if (targets.isEmpty()) return

    filters = mutableListOf<InputFilter>().also { list ->
        list.addAll(filters)
        targets.forEach { target ->
            list.add(InputFilter { source, start, end, dest, dstart, dend ->
                val part = source.subSequence(start, end)
                // Only the inserted span from start to end is checked, so a target split between
                // existing text and new input is kept. Null accepts the input as it is; otherwise
                // every occurrence is removed. For example, target "ab" turns pasted "xaby" into
                // "xy".
                if (part.contains(target)) part.toString().replace(target, "") else null
            })
        }
    }.toTypedArray()
}

/**
 * A null view or null html leaves the text unchanged.
 */
fun TextView?.setHtmlText(html: String?) {
    if (this == null || html == null) return
    text = try {
        Html.fromHtml(html)
    } catch (e: Exception) {
        ErrorLogger.report(e)
        // If parsing throws, the error is reported and the raw string, tags included, is shown
        // instead.
        html
    }
}
