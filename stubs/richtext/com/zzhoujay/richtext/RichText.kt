// Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: shows HTML in a
// TextView, loads its <img> images with Glide at the size the image callback sets, and hands
// clicked links to the LinkInterceptor. RichText.OooO0o(text) is fromHtml, OooOO0o is
// initCacheDir; on the builder OooO0o(view) is into, OooO0o0 sets the image callback, OooOO0 the
// link interceptor, and OooO sets whether links are clickable. The builder's other options
// (OooO0O0, OooO0OO, OooO0Oo, OooO0oO, OooO0oo) are kept and do not change what is shown.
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
import link.LinkInterceptor
import o0ooO0O.oOO00O_2
import richimage.RichImageListener
import java.io.File

class RichText private constructor(private val builder: Builder, private val textView: TextView) {

    class Builder internal constructor(private val source: String?) {
        internal val options = HashMap<String, Boolean>()
        internal var imageCallback: oOO00O_2? = null
        internal var linkInterceptor: LinkInterceptor? = null
        internal var clickable = false

        fun OooO0O0(value: Boolean) = apply { options["OooO0O0"] = value }
        fun OooO0OO(value: Boolean) = apply { options["OooO0OO"] = value }
        fun OooO0Oo(value: Boolean) = apply { options["OooO0Oo"] = value }
        fun OooO0oO(value: Boolean) = apply { options["OooO0oO"] = value }
        fun OooO0oo(value: Boolean) = apply { options["OooO0oo"] = value }
        fun OooO(clickable: Boolean) = apply { this.clickable = clickable }
        fun OooO0o0(callback: oOO00O_2?) = apply { imageCallback = callback }
        fun OooO0o0(listener: RichImageListener?) = apply { imageCallback = listener?.let(::adapt) }
        fun OooOO0(interceptor: LinkInterceptor?) = apply { linkInterceptor = interceptor }

        fun into(textView: TextView): RichText = RichText(this, textView).also { it.show(source ?: "") }

        fun OooO0o(textView: TextView) = into(textView)

        private fun adapt(l: RichImageListener) = object : oOO00O_2 {
            override fun OooO00o(holder: ImageHolder?, width: Int, height: Int) = l.onImageSizeReady(holder, width, height)
            override fun OooO0O0(holder: ImageHolder?, exception: Exception?) = l.onImageFailed(holder, exception)
            override fun OooO0OO(holder: ImageHolder?) = l.onImageStart(holder)
            override fun OooO0Oo(holder: ImageHolder?, width: Int, height: Int, indexedCallback: ImageHolder.OooO00o_2?) =
                l.onImageDone(holder, width, height, indexedCallback)
            override fun OooO0o0(holder: ImageHolder?) = l.onImageLoaded(holder)
        }
    }

    private fun show(html: String) {
        var index = 0
        val getter = Html.ImageGetter { src ->
            val holder = ImageHolder(src, index++)
            val slot = LevelListDrawable()
            slot.setBounds(0, 0, 0, 0)
            builder.imageCallback?.OooO0OO(holder)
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
            callback?.OooO0O0(holder, IllegalArgumentException("no image source"))
            return
        }
        runCatching {
            Glide.with(textView.context.applicationContext).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback?.OooO00o(holder, resource.width, resource.height)
                    val w = if (holder.width > 0) holder.width else resource.width
                    val h = if (holder.height > 0) holder.height else resource.height
                    val drawable: Drawable = BitmapDrawable(textView.resources, resource)
                    slot.addLevel(1, 1, drawable)
                    slot.setBounds(0, 0, w, h)
                    slot.level = 1
                    callback?.OooO0Oo(holder, w, h, ImageHolder.OooO00o_2(resource.width, resource.height))
                    callback?.OooO0o0(holder)
                    textView.text = textView.text
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback?.OooO0O0(holder, RuntimeException("image load failed: $source"))
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }.onFailure { callback?.OooO0O0(holder, it as? Exception ?: RuntimeException(it)) }
    }

    companion object {
        var cacheDir: File? = null
            private set

        @JvmStatic
        fun fromHtml(source: String?) = Builder(source)

        @JvmStatic
        fun OooO0o(source: String?) = fromHtml(source)

        @JvmStatic
        fun initCacheDir(context: Context) {
            cacheDir = File(context.cacheDir, "richText").apply { mkdirs() }
        }

        @JvmStatic
        fun OooOO0o(context: Context) = initCacheDir(context)
    }
}

/** The name some app files give RichText. */
typealias OooO0O0_2 = RichText
