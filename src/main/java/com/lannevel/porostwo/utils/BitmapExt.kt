/*
 * Loads images through Glide into streams that emit key-to-bitmap maps, and offers helpers to
 * validate bitmaps, build nine-patch drawables, decode files and crop-and-scale bitmaps. Each load
 * function wraps one Glide request in a Stream whose target emits a single-entry map of key to
 * bitmap. The multi-image loadBitmap variants merge those streams on the callback scheduler and
 * gather the entries into one shared map. They call back once that map holds one entry per
 * requested image. The decode and crop helpers run synchronously and return null on blank or
 * invalid input.
 */
package com.lannevel.porostwo.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.content.res.Resources
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.getTopActivity
import com.lannevel.porostwo.takeIfTrue
import com.lannevel.base.ext.dp
import app.glide.GlideApp
import app.glide.loadBitmapWebp as requestBitmap
import app.glide.loadBitmapWidth160 as requestCircleBitmap
import logging.ZmLog
import rx.Stream
import rx.StreamEmitter
import rx.runOn
import schedulers.SchedulerProvider as RxSchedulers

/**
 * Circle-crops the image from requestCircleBitmap and has the target emit it under bitmapKey.
 */
private fun subscribeCircleBitmap(headUrl: String, bitmapKey: String, emitter: StreamEmitter<Map<String, Bitmap>>) {
    GlideApp.with(PorosApplication.context)
        .requestCircleBitmap(headUrl)
        .circleCrop()
        .into(CircleBitmapTarget(emitter, bitmapKey))
}

/**
 * CenterCrop runs before the 8dp RoundedCorners, so the corners are rounded on the cropped frame,
 * not on the source's edges.
 */
private fun subscribeRoundedBitmap(headUrl: String, bitmapKey: String, emitter: StreamEmitter<Map<String, Bitmap>>) {
    GlideApp.with(PorosApplication.context)
        .requestBitmap(headUrl)
        .transform(
            CenterCrop(), RoundedCorners(8.dp)
        )
        .into(RoundedBitmapTarget(emitter, bitmapKey))
}

/**
 * With isCircleCrop the request uses requestCircleBitmap plus circleCrop; otherwise requestBitmap
 * loads the image with no transform. Both paths emit through the same target.
 */
private fun subscribeBitmap(isCircleCrop: Boolean, headUrl: String, bitmapKey: String, emitter: StreamEmitter<Map<String, Bitmap>>) {
    var initRequest = if (isCircleCrop) {
        GlideApp.with(PorosApplication.context).requestCircleBitmap(headUrl)
    } else {
        GlideApp.with(PorosApplication.context).requestBitmap(headUrl)
    }
    // circleCrop returns a request object, so the result is reassigned before into is called.
    if (isCircleCrop) initRequest = initRequest.circleCrop()
    initRequest.into(ConditionalCircleBitmapTarget(emitter, bitmapKey))
}

/**
 * False for null or for a bitmap with a zero width or height; ninePatchDrawable and cropAndScale
 * check it before touching the receiver.
 */
fun Bitmap?.isValid(): Boolean = this != null && width > 0 && height > 0

/**
 * Returns null unless the bitmap is valid and carries a nine-patch chunk; runCatching also turns a
 * constructor failure into null. Padding is an empty Rect and system resources are used.
 */
fun Bitmap?.ninePatchDrawable(): NinePatchDrawable? {
    return if (isValid()) {
        runCatching {
            this?.let { bitmap ->
                bitmap.ninePatchChunk?.let { NinePatchDrawable(Resources.getSystem(), bitmap, it, Rect(), null) }
            }
        }.getOrElse { null }
    } else null
}

/**
 * The Glide request is started inside the create block, and each emission is a one-entry map keyed
 * by bitmapKey.
 */
fun loadCircleBitmap(headUrl: String, bitmapKey: String): Stream<Map<String, Bitmap>> {
    return Stream.create { emitter ->
        subscribeCircleBitmap(headUrl, bitmapKey, emitter)
    }
}

fun loadRoundedBitmap(headUrl: String, bitmapKey: String): Stream<Map<String, Bitmap>> {
    return Stream.create { emitter ->
        subscribeRoundedBitmap(headUrl, bitmapKey, emitter)
    }
}

fun loadBitmapWithCrop(headUrl: String, bitmapKey: String, isCircleCrop: Boolean): Stream<Map<String, Bitmap>> {
    return Stream.create { emitter ->
        subscribeBitmap(isCircleCrop, headUrl, bitmapKey, emitter)
    }
}

/**
 * Both icons are loaded as circles under the fixed keys LEFT_URL and RIGHT_URL, so the size check
 * reaches 2 only after both have arrived, even when the two URLs are equal.
 */
fun loadBitmap(leftIcon: String, rightIcon: String, callBack: (Map<String, Bitmap>) -> Unit) {
    val bitmapList = mutableListOf<Stream<Map<String, Bitmap>>>()
    bitmapList.add(loadCircleBitmap(leftIcon, "LEFT_URL"))
    bitmapList.add(loadCircleBitmap(rightIcon, "RIGHT_URL"))

    val loadedBitmap = mutableMapOf<String, Bitmap>()
    val mergedStream = Stream.merge(bitmapList).runOn(RxSchedulers.callbackScheduler())
    mergedStream.subscribe {
        loadedBitmap.putAll(it)
        // callBack receives this same mutable map, not a copy.
        if (loadedBitmap.size == 2) {
            callBack(loadedBitmap)
        }
    }
}

/**
 * A null or blank path gives null. With a top activity, inDensity is densityDpi * bmpDensity /
 * density; since density is densityDpi / 160, this is 160 * bmpDensity (e.g. 440 * 3 / 2.75 = 480
 * with the default 3). Otherwise options stays null and decodeFile decodes with defaults. Any
 * exception is logged and gives null.
 */
fun String?.decodeBitmapFile(bmpDensity: Int = 3): Bitmap? {
    if (isNullOrBlank()) {
        return null
    }

    return try {
        var options: BitmapFactory.Options? = null
        getTopActivity()?.run {
            resources?.displayMetrics?.let { dm ->
                options = BitmapFactory.Options()
                options?.inDensity = (dm.densityDpi * bmpDensity / dm.density).toInt()
            }
        }
        BitmapFactory.decodeFile(this, options)
    } catch (e: Exception) {
        ZmLog.i("decode file to bitmap error, path: $this, error: ${e.stackTraceToString()}")
        null
    }
}

/**
 * 裁切和缩放
 * @receiver 需要处理的Bitmap
 * @param destW 期望缩放到的宽
 * @param destH 期望缩放到的高
 * @return 处理后的Bitmap
 */
fun Bitmap?.cropAndScale(destW: Int, destH: Int): Bitmap? {
    // Stays null, and is returned as null, when the receiver is null or has a zero width or
    // height.
    var needScaledBitmap: Bitmap? = null
    if (isValid().takeIfTrue() != null) {
        val sourceB = this!!
        // 裁剪: 
        // 原始宽高比>目标宽高比，就以目标高度为基准等比例缩放宽度，再跟目标宽度比较去掉两边多余部分，
        // 原始宽高比<目标宽高比，就以目标宽度为基准等比例缩放高度，再跟目标高度比较去掉上下多余部分，
        var bitmap = sourceB
        val width = sourceB.width
        val height = sourceB.height
        // 高宽比
        val originRatio = height.toFloat() / width
        val destRatio = destH.toFloat() / destW
        // Ratios are height over width. A 1000x500 source with a 200x200 target gives 0.5 < 1.0,
        // so targetW = 500 / 1.0 = 500 and a 500x500 region is cut from x = 250. A 400x800 source
        // with a 200x100 target gives 2.0 > 0.5, so targetH = 200, cut from y = 300. Equal ratios
        // skip cropping.
        when {
            originRatio > destRatio -> {
                val targetH = (destRatio * width).toInt()
                bitmap = Bitmap.createBitmap(sourceB, 0, (height - targetH) / 2, width, targetH)
            }
            originRatio < destRatio -> {
                val targetW = (height / destRatio).toInt()
                bitmap = Bitmap.createBitmap(sourceB, (width - targetW) / 2, 0, targetW, height)
            }
        }

        // 缩放: 按照目标宽高直接进行拉伸（有效裁剪后的宽高比跟目标宽高比已经保持一致）
        if (bitmap.width != destW) {
            // The crop is stretched with filtering to exactly destW x destH. Only the width is
            // compared: when it already equals destW, the else branch returns the crop unscaled.
            needScaledBitmap = Bitmap.createScaledBitmap(
                bitmap, destW, destH, true
            )
        } else {
            needScaledBitmap = bitmap
        }
    }
    return needScaledBitmap
}

/**
 * Each URL is loaded with center crop and 8dp corners and keyed by the URL itself. The callback
 * fires once the collected map has as many entries as the list has elements.
 */
fun loadBitmap(letterImageList: ArrayList<String>, callBack: (Map<String, Bitmap>) -> Unit) {
    val bitmapList = mutableListOf<Stream<Map<String, Bitmap>>>()
    letterImageList.forEach { url ->
        bitmapList.add(loadRoundedBitmap(url, url))
    }
    val loadedBitmap = mutableMapOf<String, Bitmap>()
    val mergedStream = Stream.merge(bitmapList).runOn(RxSchedulers.callbackScheduler())
    mergedStream.subscribe {
        loadedBitmap.putAll(it)
        if (loadedBitmap.size == letterImageList.size) {
            callBack(loadedBitmap)
        }
    }
}

/**
 * Each key is a URL, and its value chooses a circle-cropped or a plain load. The callback fires
 * once every key has a bitmap in the collected map.
 */
fun loadBitmapCircleCrop(letterImageList: HashMap<String, Boolean>, callBack: (Map<String, Bitmap>) -> Unit) {
    val bitmapList = mutableListOf<Stream<Map<String, Bitmap>>>()
    letterImageList.entries.forEach {
        val url = it.key
        val isCircle = it.value
        bitmapList.add(loadBitmapWithCrop(url, url, isCircle))
    }
    val loadedBitmap = mutableMapOf<String, Bitmap>()
    val mergedStream = Stream.merge(bitmapList).runOn(RxSchedulers.callbackScheduler())
    mergedStream.subscribe {
        loadedBitmap.putAll(it)
        if (loadedBitmap.size == letterImageList.size) {
            callBack(loadedBitmap)
        }
    }
}
