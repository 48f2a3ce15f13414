/*
 * Shows text whose AnimatedDrawableSpan tags load their images through Glide and animate only
 * while the view is marked attached. setTagsContent drops the previous tags and requests, collects
 * the spans from new Spanned text and starts one load per span. attach, detach and window
 * detachment start or stop all tags. A generation counter lets late Glide results for replaced
 * content be discarded.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.glide.GlideApp
import app.media.utils.AppUtils
import com.lannevel.porostwo.isActivityAlive
import com.bumptech.glide.request.target.CustomTarget as DrawableTarget
import com.bumptech.glide.request.transition.Transition as Transition2

class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val tags = mutableListOf<AnimatedDrawableSpan>()
    private val requests = mutableListOf<DrawableTarget<Drawable>>()
    private var attached = false
    private var generation = 0

    fun hasTags(): Boolean = tags.isNotEmpty()

    fun detach() {
        attached = false
        tags.forEach { it.stop() }
    }

    fun clearTags() {
        attached = false
        if (requests.isNotEmpty()) {
            // Copies and empties the list first. When the activity is not alive, the targets are
            // only forgotten, not cleared in Glide.
            val pending = requests.toList()
            requests.clear()
            if (context.isActivityAlive()) {
                pending.forEach { target ->
                    runCatching { GlideApp.withContext(context).clear(target) }
                }
            }
        }
        tags.forEach { it.release() }
        tags.clear()
    }

    fun attach() {
        attached = true
        tags.forEach { it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        tags.forEach { it.stop() }
    }

    fun setTagsContent(content: CharSequence?) {
        val wasAttached = attached
        clearTags()
        // clearTags resets attached, so the earlier value is restored to let the new tags start if
        // the view was attached.
        attached = wasAttached
        val currentGeneration = ++generation
        text = content
        val spanned = content as? Spanned ?: return
        val nextTags = spanned.getSpans(0, spanned.length, AnimatedDrawableSpan::class.java)
        if (nextTags.isNullOrEmpty()) return
        nextTags.forEach { tag ->
            tag.setHostView(this)
            tags.add(tag)
            loadDrawable(tag, currentGeneration)
        }
    }

    private fun loadDrawable(tag: AnimatedDrawableSpan, currentGeneration: Int) {
        // A span without a URL gets no drawable and no tracked request.
        val url = tag.getUrl() ?: return
        if (!context.isActivityAlive()) return
        val target = TagDrawableTarget(currentGeneration, this, tag)
        requests.add(target)
        GlideApp.withContext(context)
            .load(url)
            .into(target)
    }

    private class TagDrawableTarget(
        private val generation: Int,
        private val hostView: TagTextView,
        private val tag: AnimatedDrawableSpan
    ) : DrawableTarget<Drawable>() {

        override fun onResourceReady(resource: Drawable, transition: Transition2<in Drawable>?) {
            // ignore results that belong to an earlier content
            if (generation != hostView.generation) return
            if (!hostView.tags.contains(tag)) return
            // Takes a fresh drawable from the constant state when one exists, and mutate() keeps
            // state changes on this span from affecting other users of the same resource.
            val drawable = (resource.constantState?.newDrawable() ?: resource).mutate()
            tag.setDrawable(drawable)
            // The load can finish after attach or detach, so animation follows the current
            // attached flag.
            if (hostView.attached) tag.start() else tag.stop()
            hostView.postInvalidateOnAnimation()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // Only spans still held lose their drawable when the target is cleared; released spans
            // are left alone.
            if (hostView.tags.contains(tag)) {
                tag.setDrawable(null)
            }
        }
    }
}
