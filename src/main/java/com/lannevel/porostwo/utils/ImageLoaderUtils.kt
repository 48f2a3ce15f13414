/*
 * Loads remote images through Glide and wraps each load in an RxJava Observable that emits a
 * one-entry map from a caller-chosen key to the bitmap. The loadX helpers merge several of these
 * Observables and collect the maps on the main thread, then call back once every expected key has
 * arrived. The targets shown only call onNext, so these streams never complete, and a load that
 * yields no bitmap leaves the callback uncalled. The file also has plain bitmap helpers: crop to a
 * target size, decode a file with a set density, check validity, and wrap as a nine-patch.
 */
package com.lannevel.porostwo.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import app.cloud.log.Reporter
import app.glide.GlideApp
import app.glide.loadBitmapWebp
import app.glide.loadBitmapWidth160
import app.media.utils.AppUtils
import app.media.utils.AppUtils.toNullIfFalse
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.widgets.DimensionUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Result keys that let loadLeftRightIcons tell its two images apart, even when both URLs are the
 * same.
 */
private const val LEFT_URL = "LEFT_URL"
private const val RIGHT_URL = "RIGHT_URL"

/**
 * 加载任意尺寸圆角图
 */
class RoundedBitmapTarget(private val emitter: ObservableEmitter<Map<String,Bitmap>>,private var key: String) : CustomTarget<Bitmap>() {
    /**
     * Each delivered bitmap becomes its own single-key map. The emitter is never completed here.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        emitter.onNext(mapOf(key to resource))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

/**
 * 加载任意尺寸图
 */
private class BitmapTarget(private val emitter: ObservableEmitter<Map<String,Bitmap>>,private var key: String) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        emitter.onNext(mapOf(key to resource))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

/**
 * 加载任意尺寸圆形图
 */
class CircleBitmapTarget(private val emitter: ObservableEmitter<Map<String,Bitmap>>,private var key: String) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        emitter.onNext(mapOf(key to resource))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}


/**
 * The centre crop runs before the 8dp rounded corners, so the corners are cut on the final cropped
 * shape.
 */
private fun subscribeRoundedBitmap(url: String?,key: String,emitter: ObservableEmitter<Map<String,Bitmap>>){
    GlideApp
        .withContext(PorosApplication.context)
        .loadBitmapWebp(url)
        .transform(
            CenterCrop(),
            RoundedCorners(DimensionUtils.dpToPxInt(8))
        )
        .into(RoundedBitmapTarget(emitter,key))
}


private fun subscribeCircleBitmap(url: String?,key: String,emitter: ObservableEmitter<Map<String,Bitmap>>){

    GlideApp
        .withContext(PorosApplication.context)
        .loadBitmapWidth160(url)
        .circleCrop()
        .into(CircleBitmapTarget(emitter,key))
}


/**
 * Observable.create defers the Glide request, so each subscription starts a new load.
 */
fun createLetterImage(headUrl: String, bitmapKey: String): Observable<Map<String,Bitmap>> {
    return Observable.create { emitter: ObservableEmitter<Map<String,Bitmap>> ->
        subscribeRoundedBitmap(headUrl,bitmapKey,emitter)
    }
}

fun createCircleImage(headUrl: String, bitmapKey:String): Observable<Map<String,Bitmap>> {
    return Observable.create { emitter: ObservableEmitter<Map<String,Bitmap>> ->
        subscribeCircleBitmap(headUrl,bitmapKey,emitter)
    }
}

fun createImage(headUrl: String, bitmapKey:String, isCircle:Boolean): Observable<Map<String,Bitmap>> {
    return Observable.create { emitter: ObservableEmitter<Map<String,Bitmap>> ->
        subscribeImage(isCircle,headUrl,bitmapKey,emitter)
    }
}


/**
 * isCircle picks both the loader and whether circleCrop is applied. Non-circle images get no
 * transform at all.
 */
private fun subscribeImage(isCircle:Boolean,url: String?,key: String,emitter: ObservableEmitter<Map<String,Bitmap>>){

    GlideApp
        .withContext(PorosApplication.context)
        .let {
            if(isCircle){
                it.loadBitmapWidth160(url)
            }else{
                it.loadBitmapWebp(url)
            }
        }
        .let {
            if(isCircle){
                it.circleCrop()
            }else{
                it
            }
        }
        .into(BitmapTarget(emitter,key))
}

/**
 * 按 固定宽高比例裁剪
 * @param bitmap 原始图
 * @param targetWidth 目标宽度
 * @param targetHeight 目标高度
 */
fun centerCropBitmap(bitmap:Bitmap?,targetWidth:Int,targetHeight:Int): Bitmap? {
    // sourceBitmap is null unless isValidBitmap passes for the input.
    val sourceBitmap = isValidBitmap(bitmap).toNullIfFalse()?.let { bitmap!! }
    if(sourceBitmap==null){
        return null
    }
    //原始宽高
    var sourceWidth = sourceBitmap.width
    var sourceHeight = sourceBitmap.height
    var resultBitmap: Bitmap = sourceBitmap
    // Both ratios are height over width. Example: a source 1000 wide and 500 tall gives 0.5. A
    // 200x200 target gives 1.
    var whRatio = 1f * sourceHeight / sourceWidth
    val targetRatio = 1f * targetHeight / targetWidth
    // Taller than the target, so trim top and bottom equally. Example: a source 400 wide and 800
    // tall with a square target gives cutHeight 400 and a y offset of 200.
    if(whRatio > targetRatio){
        //长度裁剪
        val cutHeight = (sourceWidth * targetRatio).toInt()
        resultBitmap = Bitmap.createBitmap(sourceBitmap,0,(sourceHeight-cutHeight)/2,sourceWidth,cutHeight)
    }else if(whRatio < targetRatio){
        //宽度裁剪
        val cutWidth = (sourceHeight / targetRatio).toInt()
        resultBitmap = Bitmap.createBitmap(sourceBitmap,(sourceWidth-cutWidth)/2,0,cutWidth,sourceHeight)
    }

    // Only the width is compared. When the ratios match and the width already equals targetWidth,
    // the input bitmap itself is returned.
    if(resultBitmap.width!=targetWidth){
        //缩放到目标大小
        resultBitmap = Bitmap.createScaledBitmap(resultBitmap,targetWidth,targetHeight,true)
    }
    return resultBitmap
}


/**
 * 按屏幕密度从文件解码图片
 */
fun loadBitmapFromFile(path:String?, density: Int = 3):Bitmap?{
    if(path.isNullOrBlank()){
        return null
    }
    // Stays null when there is no top activity, so decodeFile uses default options.
    var options:BitmapFactory.Options? = null

    try {
        val activity = AppUtils.getTopActivity()
        val res = activity?.resources
        val displayMetrics = res?.displayMetrics
        if(activity!=null && res!=null && displayMetrics!=null){
            options = BitmapFactory.Options().apply {
                // displayMetrics.density is densityDpi/160, so this works out to about 160*density
                // whatever the device. Example: 440dpi with density 2.75 and the default of 3
                // gives 1320/2.75 = 480.
                inDensity = (displayMetrics.densityDpi*density/displayMetrics.density).toInt()
            }
        }
        // decodeFile returns null for a file it cannot decode. Thrown exceptions are reported
        // below and also end in null.
        return BitmapFactory.decodeFile(path,options)
    }catch (e:Exception) {
        Reporter.log("decode file to bitmap error, path: $path, error: ${e.stackTraceToString()}")
    }
    return null
}


/**
 * 检验 bitmap 是否可用
 */
/** The same two, called on the path and on the bitmap. */
@JvmName("loadBitmapFromFileAt")
fun String?.loadBitmapFromFile(): Bitmap? = loadBitmapFromFile(this)

/**
 * Given its own JVM name for the same reason as the String extension above: it would otherwise
 * clash with isValidBitmap(Bitmap?).
 */
@JvmName("isValidBitmapOf")
fun Bitmap?.isValidBitmap() = isValidBitmap(this)

/**
 * A bitmap with zero width or zero height counts as invalid, the same as null.
 */
fun isValidBitmap(nullableBitmap:Bitmap?):Boolean{
    val realBitmap = nullableBitmap ?: return false
    if(realBitmap.width>0&&realBitmap.height>0){
        return true
    }
    return false
}

/**
 * Returns a drawable only for a valid bitmap that carries a nine-patch chunk. Any Throwable from
 * building it is swallowed and ends in null.
 */
fun toNinePatchDrawable(bitmap: Bitmap?) :NinePatchDrawable?{
    if(isValidBitmap(bitmap).not()){
        return null
    }

    try {
        val ninePatchChunk = bitmap?.ninePatchChunk
        if(ninePatchChunk!=null){
            // Uses system resources and an empty padding Rect, so no app-specific density or
            // padding is applied.
            return NinePatchDrawable(Resources.getSystem(), bitmap, ninePatchChunk, Rect(), null)
        }
    } catch (e: Throwable) {
    }

    return null
}

/**
 * Starts two circle loads and invokes callBack once both LEFT_URL and RIGHT_URL are present in the
 * collected map.
 */
fun loadLeftRightIcons(leftIcon: String, rightIcon: String, callBack: (Map<String,Bitmap>)->Unit) {
    val apiCalls = mutableListOf<Observable<Map<String,Bitmap>>>().apply {
        add(createCircleImage(leftIcon, LEFT_URL))
        add(createCircleImage(rightIcon, RIGHT_URL))
    }
    // The map is only touched inside accept, which observeOn keeps on the main thread.
    val resultMap = mutableMapOf<String,Bitmap>()
    Observable.merge(apiCalls)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Consumer<Map<String,Bitmap>> {
            override fun accept(t: Map<String,Bitmap>) {
                resultMap.putAll(t)
                if(resultMap.size==2){
                    callBack.invoke(resultMap)
                }
            }
        })
}

/**
 * Each URL is both the image to load and its key in the result map. An empty list emits nothing,
 * so callBack is never invoked.
 */
fun loadLetterImages(letterImageList: ArrayList<String>, callBack: (Map<String,Bitmap>)->Unit){
    val apiCalls = mutableListOf<Observable<Map<String,Bitmap>>>().apply {
        letterImageList.forEach {
            add(createLetterImage(it,it))
        }
    }
    val resultMap = mutableMapOf<String,Bitmap>()
    Observable.merge(apiCalls)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Consumer<Map<String,Bitmap>> {
            override fun accept(t: Map<String,Bitmap>) {
                resultMap.putAll(t)
                // Keys are the URLs themselves. A duplicate URL in the list is counted once, so
                // the callback fires when every distinct URL has emitted.
                if(resultMap.size==letterImageList.toSet().size){
                    callBack.invoke(resultMap)
                }
            }
        })
}

/**
 * Map keys are the URLs, and each value chooses circle (true) or plain (false) loading. The
 * callback fires when the collected map reaches the number of entries. An empty map never triggers
 * it.
 */
fun loadLetterImageMap(letterImageList: HashMap<String,Boolean>, callBack: (Map<String,Bitmap>)->Unit){
    val apiCalls = mutableListOf<Observable<Map<String,Bitmap>>>().apply {
        letterImageList.forEach {
            add(createImage(it.key,it.key,it.value))
        }
    }
    val resultMap = mutableMapOf<String,Bitmap>()
    Observable.merge(apiCalls)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Consumer<Map<String,Bitmap>> {
            override fun accept(t: Map<String,Bitmap>) {
                resultMap.putAll(t)
                if(resultMap.size==letterImageList.size){
                    callBack.invoke(resultMap)
                }
            }
        })
}
