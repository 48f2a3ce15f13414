/*
 * Loads a URL into an ImageView through the app's Glide entry point, with automatic disk caching
 * and memory caching enabled.
 */
package app.config2

import android.widget.ImageView
import app.glide.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * 图片加载工具类
 * 封装Glide图片加载相关方法
 */
object ImageLoader {
    
    /**
     * 加载网络图片
     * @param imageView 目标ImageView
     * @param url 图片URL
     */
    fun loadImage(imageView: ImageView, url: String) {
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(false) // 启用内存缓存
        
        // Binding with the view ties the request to its host lifecycle, and into() replaces any
        // earlier request on the same view.
        GlideApp.with(imageView)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }
}
