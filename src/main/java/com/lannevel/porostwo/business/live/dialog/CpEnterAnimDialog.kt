/*
 * Plays a centered CP entry SVGA animation, picking the animation resource from cpLevel. It
 * injects a circle-cropped avatar bitmap and a rendered text line into named slots of the
 * animation. The public fields must be set before onGiftShow runs. That method first loads the
 * avatar asynchronously through Glide wrapped in an ApiCall, then loads the SVGA, shows the popup
 * and plays one loop. When playback finishes, the popup dismisses itself. If the context is still
 * alive and tigerId is non-blank, it then opens a TigerEnterAnimDialog with femaleNick, avatarUrl
 * and tigerId.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import android.view.View

import app.glide.GlideApp
import app.media.utils.AppUtils

import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpEnterBinding
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity

import functions.MessageConsumer
import com.bumptech.glide.request.target.CustomTarget as DrawableTarget
import com.bumptech.glide.request.transition.Transition as Transition2
import reactive.ApiCall
import schedulers.SchedulerProvider

class CpEnterAnimDialog(context: Context) : GiftAnimAbstract(context) {
    /**
     * Matched exactly against fixed level labels in onGiftShow and also appended verbatim to the
     * entry text. Any unmatched value, including the empty default, falls to the platinum
     * resource.
     */
    var cpLevel: String = ""

    var avatarUrl: String = ""
    var maleNick: String = ""
    var femaleNick: String = ""

    /**
     * Null or blank skips the follow-up TigerEnterAnimDialog.
     */
    var tigerId: String? = null

    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_enter)
    }

    /**
     * Assigned in onViewCreated; onGiftShow relies on it being bound first.
     */
    private lateinit var binding: DialogCpEnterBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpEnterBinding.bind(contentView)
        binding.svgaAnim.callback = object : SimpleSVGACallback(binding.svgaAnim) {
            override fun onFinished() {
                // Clearing the callback before anything else stops this view from invoking this
                // handler again.
                binding.svgaAnim.callback = null
                super.onFinished()
                dismiss()
                // The context check avoids opening a new popup on a context that is no longer
                // alive.
                if (AppUtils.isContextAlive(context) && !tigerId.isNullOrBlank()) {
                    TigerEnterAnimDialog(context).apply {
                        setUserName(femaleNick)
                        setResourceKey(avatarUrl)
                        setEffectName(tigerId)
                    }.show()
                }
            }
        }
    }

    override fun getGiftCoin(): Int {
        return 100
    }

    override fun onGiftShow() {
        // For example, "唯一钻石CP" selects "cp_exclusive_diamond", while an unknown label selects
        // "cp_exclusive_platinum".
        val res = when (cpLevel) {
            "唯一王者CP" -> "cp_exclusive_king"
            "唯一至尊CP" -> "cp_exclusive_peerless_v5"
            "唯一绝世CP" -> "cp_exclusive_jueshi_enter_v5"
            "唯一旷世CP" -> "cp_exclusive_superme_v5"
            "唯一钻石CP" -> "cp_exclusive_diamond"
            else -> "cp_exclusive_platinum"
        }
        // The popup shows only after the avatar bitmap arrives and the SVGA is parsed. If Glide
        // never delivers a bitmap, no map is emitted and nothing is shown.
        loadAvatars(avatarUrl) { bitmaps ->
            BsSvgaAninDialog.loadSvga(binding.svgaAnim, res) { imageView, videoItem ->
                showPopupWindow()
                val svgaElem = SVGADynamicEntity()
                // The map is keyed by the same avatarUrl that was loaded, so the lookup finds the
                // bitmap emitted by loadAvatarBitmap.
                svgaElem.setDynamicImage(bitmaps[avatarUrl]!!, "img_262")
                val textPaint = TextPaint()
                textPaint.color = Color.WHITE
                textPaint.isFakeBoldText = true
                // Two levels use the smaller 23f text size; every other level, including the
                // default, uses 30f.
                val textSize = when (cpLevel) {
                    "唯一至尊CP", "唯一旷世CP" -> 23f
                    else -> 30f
                }
                textPaint.textSize = textSize
                val builder = buildEnterText(maleNick, femaleNick)
                val layout = StaticLayout(
                    builder, 0, builder.length, textPaint,
                    0, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,
                    false
                )
                // The rendered layout replaces the text slot, and the SVGADrawable combines the
                // parsed video with these dynamic overrides.
                svgaElem.setDynamicText(layout, "img_3")
                imageView.setImageDrawable(SVGADrawable(videoItem, svgaElem))
                // A single loop makes onFinished fire after one pass, which triggers dismissal and
                // the optional follow-up dialog.
                imageView.loops = 1
                imageView.startAnimation()
            }
        }
    }

    /**
     * Only the bracketed, truncated male nickname and the colored cpLevel appear; for "ABCDEFGH"
     * the result starts with "[ABCDEF]".
     */
    private fun buildEnterText(maleNick: String, femaleNick: String): SpannableStringBuilder {
        return SpanUtils.with(null)
            .append("[${maleNick.truncateName()}]")
            .append("的")
            .append(cpLevel).setForegroundColor(Color.parseColor("#FFE40A"))
            .append("进入房间")
            .create()
    }

    /**
     * Keeps at most the first 6 chars, e.g. "ABCDEFGH" becomes "ABCDEF"; strings of 6 or fewer are
     * returned unchanged.
     */
    fun String.truncateName(): String {
        return if (length > 6) subSequence(0, 6).toString() else this
    }

    /**
     * Merges a one-element list of loads, applies the app's schedulers, and passes an accumulating
     * map to callback on each emission.
     */
    private fun loadAvatars(url: String, callback: (Map<String, Bitmap>) -> Unit) {
        val list = ArrayList<ApiCall<Map<String, Bitmap>>>(1)
        list.add(loadAvatarBitmap(url))
        val map = LinkedHashMap<String, Bitmap>()
        ApiCall.merge<Map<String, Bitmap>>(list)
            .compose(SchedulerProvider.applySchedulers<Map<String, Bitmap>>())
            .subscribe(MessageConsumer<Map<String, Bitmap>> {
                map.putAll(it)
                callback.invoke(map)
            })
    }

    /**
     * Emits a single-entry map from the url to its circle-cropped bitmap each time Glide delivers
     * the resource.
     */
    private fun loadAvatarBitmap(avatarUrl: String): ApiCall<Map<String, Bitmap>> {
        return ApiCall.create { emitter ->
            val target = object : DrawableTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition2<in Bitmap>?
                ) {
                    emitter.onNext(mapOf(avatarUrl to resource))
                }

                // The target keeps no reference to the bitmap, so clearing needs no action.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }
            GlideApp.withActivity(context)
                .asBitmap()
                .load(avatarUrl)
                .circleCrop()
                .into(target)
        }
    }
}
