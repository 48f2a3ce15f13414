/*
 * Configures Glide when it builds its instance. It logs free system memory, sets cross-fade
 * transitions for bitmaps and drawables, and caps the memory cache, disk cache and array pool.
 * When the system reports low memory, it also skips the memory cache by default.
 */
package com.lannevel.porostwo.base.glide

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide 的缓存与默认选项配置
 */
@GlideModule
class GlidePerformanceModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        Log.d("当前GlideModule", GlidePerformanceModule::class.java.toString())
        //1.检查系统剩余内存
        val systemService = context.getSystemService(Context.ACTIVITY_SERVICE)
        val ms = ActivityManager.MemoryInfo()
        // Otherwise ms stays unfilled, yet its lowMemory still feeds skipMemoryCache below.
        if (systemService is ActivityManager) {
            systemService.getMemoryInfo(ms)
            // shr 20 turns bytes into MiB, e.g. 3221225472 bytes logs as 3072m.
            LogUtils.i(
                "系统剩余内存=>${(ms.availMem shr 20)}m" +
                        "\n系统是否处于低内存运行=>${ms.lowMemory}" +
                        "\n当系统剩余内存低于${ms.threshold shr 20}m 时就看成低内存运行"
            )
        }
        builder.setDefaultTransitionOptions(Bitmap::class.java, BitmapTransitionOptions.withCrossFade())
        builder.setDefaultTransitionOptions(Drawable::class.java, DrawableTransitionOptions.withCrossFade())//淡入淡出
        //2.设置内存缓存大小
        val memoryCacheSizeBytes = 1024 * 1024 * 20  // 20mb
        // 20 MiB is 20,971,520 bytes of decoded resources held in memory.
        builder.setMemoryCache(com.bumptech.glide.load.engine.cache.LruResourceCache(memoryCacheSizeBytes.toLong().toLong()))
        //3.设置磁盘缓存大小
        val diskCacheSizeBytes = 1024 * 1024 * 100 // 100 MB
        // The disk cache lives in the app's internal cache directory, capped at 104,857,600 bytes.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context,diskCacheSizeBytes.toLong().toLong()))
        //4.
        val calculator = MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(2f)
            .build()
        // 1.5 * 20 MiB is 31,457,280 bytes for pooled byte and int arrays.
        val arrayPoolSize =   (1.5 * 20  * 1024 * 1024).toInt() // 30 MB
        builder.setArrayPool(LruArrayPool(arrayPoolSize))
        //5.全局默认请求选项
        val requestOptions = RequestOptions()
            .skipMemoryCache(ms.lowMemory)  // 系统处于低内存运行时跳过内存缓存

        // These become the base options every request starts from.
        builder.setDefaultRequestOptions(requestOptions)
    }

    /**
     * Returning false stops Glide from scanning the manifest for modules.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
