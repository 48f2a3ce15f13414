// Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: shows HTML in a
// TextView, loads its <img> images with Glide at the size the image callback (fix) sets, and hands
// clicked links to the LinkInterceptor (urlClick). On the builder OooO sets whether links are
// clickable. The builder's other options (OooO0O0, OooO0OO, OooO0Oo, OooO0oO, OooO0oo) are kept
// and do not change what is shown.
package com.zzhoujay.richtext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zzhoujay.richtext.callback.ImageFixCallback
import link.LinkInterceptor
import richimage.RichImageListener
import java.io.File

class RichText private constructor(private val builder: Builder, private val textView: TextView) {

    class Builder internal constructor(private val source: String?) {
        internal val options = HashMap<String, Boolean>()
        internal var imageCallback: ImageFixCallback? = null
        internal var linkInterceptor: LinkInterceptor? = null
        internal var clickable = false

        fun OooO0O0(value: Boolean) = apply { options["OooO0O0"] = value }
        fun OooO0OO(value: Boolean) = apply { options["OooO0OO"] = value }
        fun OooO0Oo(value: Boolean) = apply { options["OooO0Oo"] = value }
        fun OooO0oO(value: Boolean) = apply { options["OooO0oO"] = value }
        fun OooO0oo(value: Boolean) = apply { options["OooO0oo"] = value }
        fun OooO(clickable: Boolean) = apply { this.clickable = clickable }
        fun fix(callback: ImageFixCallback?) = apply { imageCallback = callback }
        fun fix(listener: RichImageListener?) = apply { imageCallback = listener?.let(::adapt) }
        fun urlClick(interceptor: LinkInterceptor?) = apply { linkInterceptor = interceptor }

        fun into(textView: TextView): RichText = RichText(this, textView).also { it.show(source ?: "") }

        private fun adapt(l: RichImageListener) = object : ImageFixCallback {
            override fun onImageReady(holder: ImageHolder?, width: Int, height: Int) = l.onImageSizeReady(holder, width, height)
            override fun onFailure(holder: ImageHolder?, exception: Exception?) = l.onImageFailed(holder, exception)
            override fun onInit(holder: ImageHolder?) = l.onImageStart(holder)
            override fun onSizeReady(holder: ImageHolder?, width: Int, height: Int, sizeHolder: ImageHolder.SizeHolder?) =
                l.onImageDone(holder, width, height, sizeHolder)
            override fun onLoading(holder: ImageHolder?) = l.onImageLoaded(holder)
        }
    }

    private fun show(html: String) {
        var index = 0
        val getter = Html.ImageGetter { src ->
            val holder = ImageHolder(src, index++)
            val slot = LevelListDrawable()
            slot.setBounds(0, 0, 0, 0)
            builder.imageCallback?.onInit(holder)
            load(holder, slot)
            slot
        }
        val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, null)
        textView.text = linked(spanned)
        if (builder.clickable) textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun linked(spanned: Spanned): CharSequence {
        val interceptor = builder.linkInterceptor ?: return spanned
        val text = SpannableStringBuilder(spanned)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (!interceptor.handleUrl(span.url)) span.onClick(widget)
                }
            }, start, end, flags)
        }
        return text
    }

    private fun load(holder: ImageHolder, slot: LevelListDrawable) {
        val callback = builder.imageCallback
        val source = holder.source
        if (source.isNullOrEmpty()) {
            callback?.onFailure(holder, IllegalArgumentException("no image source"))
            return
        }
        callback?.onLoading(holder)
        runCatching {
            Glide.with(textView.context.applicationContext).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback?.onSizeReady(holder, resource.width, resource.height, ImageHolder.SizeHolder(resource.width, resource.height))
                    callback?.onImageReady(holder, resource.width, resource.height)
                    val w = if (holder.width > 0) holder.width else resource.width
                    val h = if (holder.height > 0) holder.height else resource.height
                    val drawable: Drawable = BitmapDrawable(textView.resources, resource)
                    slot.addLevel(1, 1, drawable)
                    slot.setBounds(0, 0, w, h)
                    slot.level = 1
                    textView.text = textView.text
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback?.onFailure(holder, RuntimeException("image load failed: $source"))
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }.onFailure { callback?.onFailure(holder, it as? Exception ?: RuntimeException(it)) }
    }

    companion object {
        var cacheDir: File? = null
            private set

        @JvmStatic
        fun fromHtml(source: String?) = Builder(source)

        @JvmStatic
        fun initCacheDir(context: Context) {
            cacheDir = File(context.cacheDir, "richText").apply { mkdirs() }
        }
    }
}
