/*
 * Plays a room-entry effect for a joining user in a centered popup, choosing between a PAG and an
 * SVGA animation. A caller sets the effect name, user name, avatar URL and muted flag. onGiftShow
 * then picks the format, downloads the file when no local copy is ready, and shows the popup. Both
 * players load the avatar bitmap first and splice it, plus a caption saying the user entered the
 * room, into the animation. Either player's end callback dismisses the popup, and onDismiss
 * restores SVGA volume and releases resources.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogTigerEnterBinding
import com.lannevel.porostwo.bean.enterEffectName
import com.lannevel.porostwo.bean.rideName
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.dialog.PagAnimationLogger
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.gift.util.GiftUtil
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.utils.AnimEventReporter
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.truncate
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import com.lannevel.porostwo.utils.loadBitmapList
import com.lannevel.porostwo.widgets.DimensionUtils
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGASoundManager
import app.cloud.log.Reporter
import app.media.utils.AppUtils
import org.libpag.PAGImage
import org.libpag.PAGText
import org.libpag.PAGView

class VoiceEnterAnimDialog(context: Context) :
    GiftAnimAbstract(context) {

    /**
     * Configured as a transparent, centered, non-touchable popup with back press disabled, so the
     * animation overlays the room rather than taking input.
     */
    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackgroundColor(Color.TRANSPARENT)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_tiger_enter)
    }

    /**
     * nameColor is the default for the bracketed name in the SVGA caption; textColor paints the
     * rest of that caption through the TextPaint.
     */
    private val nameColor = Color.parseColor("#EDFF2A")
    private val textColor = Color.parseColor("#FFFFFF")

    /**
     * A null effectName makes onGiftShow show nothing; when PAG is chosen the name may be
     * rewritten with a "_pag" suffix.
     */
    private var effectName: String? = null
    private var avatarUrl: String? = null
    private var userName: String = ""
    /**
     * muted is read by setSvgaMuted as a gate and by startEffect to skip caching audio from the
     * PAG file.
     */
    private var muted: Boolean = false
    private lateinit var binding: DialogTigerEnterBinding

    companion object {
        /**
         * Prefers the chat room message's enter effect name and falls back to the extension's.
         * Blank values count as absent, so a message holding "  " with an ext holding "lion" gives
         * "lion".
         */
        fun getEnterEffectName(message: IMMessage? = null, msgExt: MsgExt? = null): String? {
            var name = (message as? ChatRoomMessage)?.enterEffectName
            if (!name.isNullOrBlank()) {
                return name
            }
            name = msgExt?.enterEffectName
            if (!name.isNullOrBlank()) {
                return name
            }
            return null
        }

        /**
         * Same fallback order as getEnterEffectName, reading ride names instead.
         */
        fun getRideEffectName(message: IMMessage? = null, msgExt: MsgExt? = null): String? {
            var name = (message as? ChatRoomMessage)?.rideName
            if (!name.isNullOrBlank()) {
                return name
            }
            name = msgExt?.rideEffectName
            if (!name.isNullOrBlank()) {
                return name
            }
            return null
        }

        /**
         * Sends one effectException event; a null name is sent as the text "null" through
         * toString.
         */
        fun reportEffectError(
            name: String?, className: String, msg: String, ext: String
        ) {
            val map = mapOf(
                "name" to "effectException",
                "enterEffect" to name.toString(),
                "from" to className,
                "msg" to msg,
                "ext" to ext
            )
            Reporter.reportMap(map)
        }

        /**
         * Builds a throwaway GiftBean only to ask GiftUtil whether a ready local file exists for
         * this name and type.
         */
        private fun hasAnimation(name: String, type: String): Boolean {
            return GiftUtil.findReadyAnimFile(
                GiftBean().apply {
                    animation_name = name
                    animation_type = type
                }
            ) != null
        }

        /**
         * Download callback: on failure it does nothing; on success it prefers a ready PAG file
         * and otherwise plays SVGA muted, matching the local check in playEnterEffect.
         */
        private fun onEffectDownloaded(
            dialog: VoiceEnterAnimDialog,
            name: String,
            ok: Boolean,
            @Suppress("UNUSED_PARAMETER") picBean: GiftBean
        ) {
            if (!ok) return
            if (hasAnimation(name, "pag")) {
                dialog.startEffect()
                AnimEventReporter.reportAnimExposeNew("3", "pag", dialog.effectName)
            } else {
                dialog.setSvgaMuted(true)
                dialog.playSvga()
                AnimEventReporter.reportAnimExposeNew("3", "svga", dialog.effectName)
            }
        }
    }

    /**
     * playEnterEffect starts or schedules playback first, and the popup is shown only when an
     * effect name was set.
     */
    override fun onGiftShow() {
        val shouldShow = playEnterEffect()
        if (shouldShow) showPopupWindow()
    }

    /**
     * 选择 PAG 或 SVGA 播放入场特效，本地没有时先下载；特效名为空时返回 false。
     */
    private fun playEnterEffect(): Boolean {
        if (effectName == null) return false

        val isDragonEffect = effectName?.contains("dragon") == true
        // Remote config holds a comma-separated list of names forced to PAG; a missing value gives
        // an empty list.
        val list = RemoteConfigManager.getString("enter_effect_name_pag_list")?.split(",")
            ?: emptyList()
        // Example: "dragon_gold" matches on "dragon" and becomes "dragon_gold_pag", "lion.pag"
        // keeps its name, and "lion" falls through to the local-file check below.
        val usePag = list.contains(effectName)
                || isDragonEffect
                || effectName?.endsWith("_pag", true) == true
                || effectName?.endsWith(".pag", true) == true
        if (usePag) {
            // Appends "_pag" only when neither suffix is present, so a name is never suffixed
            // twice.
            if (effectName?.endsWith("_pag", true) == false && effectName?.endsWith(".pag", true) == false) {
                effectName = "${effectName}_pag"
            }
            startEffect()
            AnimEventReporter.reportAnimExposeNew("3", "pag", effectName)
            return true
        }

        // effectName is non-null here because of the check at the top.
        val name = effectName!!
        if (hasAnimation(name, "pag")) {
            startEffect()
            AnimEventReporter.reportAnimExposeNew("3", "pag", effectName)
        } else if (hasAnimation(name, "svga")) {
            setSvgaMuted(true)
            playSvga()
            AnimEventReporter.reportAnimExposeNew("3", "svga", effectName)
        } else {
            // Neither format is on disk, so the SVGA file is requested and the format is chosen
            // again in onEffectDownloaded; true is still returned, so the popup shows while the
            // download runs.
            GiftUtil.downloadAnimByName(
                name,
                "svga",
            ) { okFromPag, picBean ->
                onEffectDownloaded(this@VoiceEnterAnimDialog, name, okFromPag, picBean)
            }
        }
        return true
    }

    override fun getGiftCoin(): Int {
        return 100
    }

    fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    fun setEffectName(name: String?) {
        effectName = name
    }

    fun setUserName(name: String) {
        userName = name
    }

    fun getEffectName(): String? = effectName

    /**
     * Undoes the global mute applied before SVGA play, then releases the animation resources.
     */
    override fun onDismiss() {
        super.onDismiss()
        setSvgaMuted(false)
        release()
    }

    /**
     * Brackets the name in nameColor unless a color is passed, then appends "进入房间" in the paint's
     * default color.
     */
    private fun buildEnterSpan(name: String, color: Int?): SpannableStringBuilder {
        return SpanUtils.with(null).append("【${name.truncate(6)}】").setForegroundColor(color ?: nameColor)
            .append("进入房间").create()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogTigerEnterBinding.bind(contentView)
        val svgaImage = binding.svgaAnim
        // Each player's finish listener dismisses the popup and reports completion, so dismissal
        // follows whichever animation actually ran.
        svgaImage.callback = object : SimpleSVGACallback(binding.svgaAnim) {
            override fun onFinished() {
                super.onFinished()
                dismiss()
                AnimEventReporter.reportAnimPlayDone("3", null, effectName)
            }
        }
        binding.pagAnim.addListener(object : PagAnimationLogger() {
            override fun onAnimationEnd(animator: PAGView) {
                super.onAnimationEnd(animator)
                dismiss()
                AnimEventReporter.reportAnimPlayDone("3", "pag", effectName)
            }
        })

    }

    fun setAvatarUrl(url: String?) {
        avatarUrl = url
    }

    /**
     * Changes the process-wide SVGA volume, and only when this dialog's muted flag is set; passing
     * false restores full volume. Errors are logged, not thrown.
     */
    private fun setSvgaMuted(muted: Boolean) {
        if (!this.muted) return
        try {
            SVGASoundManager.init()
            SVGASoundManager.setVolume(if (muted) 0.0f else 1.0f)
        } catch (e: Throwable) {
            Reporter.log("TigerEnterAnimDialog global mute failed: ${e.message}")
        }
    }

    /**
     * Hides the SVGA view and shows the PAG view before loading, so only one player is visible.
     */
    private fun startEffect() {
        binding.svgaAnim.setGone()
        binding.pagAnim.setVisible()
        // Returns after the view switch when the name is empty or the context is gone.
        val name = emptyToNull(effectName) ?: return
        val activity = context ?: return
        // A null avatar URL is passed as an empty string; if no bitmap comes back, the PAG keeps
        // its own image.
        loadBitmapList(activity, listOf(avatarUrl ?: ""), true, { pairs ->
            BsSvgaAninDialog.playPagAnim(
                binding.pagAnim, name,
                onPagFileLoaded = { pagFile ->
                    if (!muted) AppUtils.cacheAudioFromPag(pagFile, activity, name)
                    val avatarBitmap = pairs.getOrNull(0)?.second as? Bitmap
                    if (avatarBitmap != null) {
                        // Layer 1 receives the avatar and layer 2 the caption, each replaced
                        // through its editable index.
                        pagFile.getLayerAt(1)?.let { layer ->
                            pagFile.replaceImage(layer.editableIndex(), PAGImage.FromBitmap(avatarBitmap))
                        }
                    }

                    pagFile.getLayerAt(2)?.let { layer ->
                        val textData: PAGText = pagFile.getTextData(layer.editableIndex())
                        // This caption is plain white text, unlike the two-color span built for
                        // the SVGA path.
                        textData.text = "【${(this@VoiceEnterAnimDialog.userName).truncate(6)}】进入房间"
                        textData.fontSize = DimensionUtils.dpToPxInt(10).toFloat()
                        textData.fillColor = Color.WHITE
                        pagFile.replaceText(layer.editableIndex(), textData)
                    }
                    AnimEventReporter.reportAnimPlayStart("3", "pag", effectName)
                }
            )
        })
    }

    /**
     * SVGA counterpart of startEffect: loads the avatar, then the SVGA file, fills the dynamic
     * keys "touxiang1" and "name1", and plays.
     */
    private fun playSvga() {
        val context1 = context ?: return
        loadBitmapList(context1, listOf(avatarUrl ?: ""), true, { list ->
            val name = effectName!!
            BsSvgaAninDialog.loadSvga(binding.svgaAnim, name, true) { image, svgaVideo ->
                val pagImage = SVGADynamicEntity()
                val avatarBitmap = list.getOrNull(0)?.second as? Bitmap
                if (avatarBitmap != null) pagImage.setDynamicImage(avatarBitmap, "touxiang1")
                val textPaint = TextPaint()
                textPaint.color = textColor
                textPaint.isFakeBoldText = true
                textPaint.textSize = DimensionUtils.dpScaledByDensity(12F, 2)
                val charSequence = buildEnterSpan(userName, null)
                // The caption layout is bound to the "name1" key of the SVGA.
                pagImage.setDynamicText(
                    StaticLayout(
                        charSequence, 0, charSequence.length, textPaint,
                        0, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
                    ), "name1"
                )
                val drawable = SVGADrawable(svgaVideo, pagImage)
                // Applies the global mute again right before playback.
                setSvgaMuted(muted)
                image.setImageDrawable(drawable)
                // A single loop makes onFinished fire after one play, which dismisses the popup.
                image.loops = 1
                image.startAnimation()
                AnimEventReporter.reportAnimPlayStart("3", null, effectName)
            }
        })
    }
}
