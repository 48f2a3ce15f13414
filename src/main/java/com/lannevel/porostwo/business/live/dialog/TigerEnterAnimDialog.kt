/*
 * Shows a centered popup that plays a room-entry animation for one user, choosing among three
 * paths from effectName: a level SVGA read from a local file, a PAG animation, or a downloaded
 * SVGA. Callers set effectName, userName and resourceKey before onGiftShow. onGiftShow picks the
 * path, reports exposure and shows the window, and every path writes the user's name into a named
 * layer of the animation. The downloaded SVGA and PAG paths also put the first bitmap fetched for
 * resourceKey into an image layer. When either player finishes, its listener dismisses the popup
 * and reports completion, and onDismiss restores volume through the shared muted flag before
 * releasing.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogTigerEnterBinding
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.dialog.PagAnimationLogger
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.utils.AnimEventReporter
import com.lannevel.porostwo.utils.StringUtils.ellipsize
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.loadBitmapList
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import com.lannevel.porostwo.widgets.DimensionUtils.dpScaledByDensity as dimensionToPx
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGASoundManager
import app.cloud.log.Reporter
import app.media.utils.AppUtils
import org.libpag.PAGImage
import org.libpag.PAGView
import app.config2.GiftResourceManager

class TigerEnterAnimDialog(context: Context) : GiftAnimAbstract(context) {

    /**
     * onGiftShow checks whether an effect name is one of these values, and buildLevelEnterText
     * maps a value back to its key "4" to "7" to choose the title text.
     */
    companion object {
        /**
         * 等级 进房svga 动画名称
         */
        private val levelAnimNames = mapOf(
            "4" to "tiger_level_anim4",  // 4个等级动画(svga)
            "5" to "tiger_level_anim5",
            "6" to "tiger_level_anim6",
            "7" to "tiger_level_anim7",
        )
    }

    /**
     * Set in onViewCreated, and every play path and listener reads it, so calling onGiftShow
     * before the view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogTigerEnterBinding

    /**
     * Only key sent to loadBitmapList, with null passed as an empty string, and the first bitmap
     * returned becomes the avatar.
     */
    private var resourceKey: String? = null

    /**
     * Chooses the animation, and onGiftShow appends "_pag" on the PAG path, so getEffectName
     * returns the suffixed name after that.
     */
    private var effectName: String? = null

    private var userName: String = ""

    /**
     * When false, applyGlobalMute returns at once, leaving volume unchanged, and the PAG path
     * caches the file's audio.
     */
    private var muted: Boolean = false

    /**
     * Sets up the popup before it is shown, with the content layout that onViewCreated later binds
     * to mBinding.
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


    fun getEffectName(): String? = effectName

    fun setEffectName(value: String?) {
        effectName = value
    }

    fun setUserName(value: String) {
        userName = value
    }

    fun setResourceKey(value: String?) {
        resourceKey = value
    }

    /**
     * 获取虎啸礼物的价值 (礼物总价值)
     */
    override fun getGiftCoin(): Int = 100

    /**
     * Calls applyGlobalMute(false), which sets volume back to 1 when muted is true, before
     * release.
     */
    override fun onDismiss() {
        super.onDismiss()
        applyGlobalMute(false)
        release()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogTigerEnterBinding.bind(contentView)
        // With loops set to 1, this runs after a single pass, closes the popup and reports the
        // SVGA completion.
        mBinding.svgaAnim.callback = object : SimpleSVGACallback(mBinding.svgaAnim) {
            override fun onFinished() {
                super.onFinished()
                dismiss()
                AnimEventReporter.reportAnimPlayDone(
                    "3",
                    animName = effectName
                )
            }
        }

        // Same completion handling for the PAG player, reported with the "pag" type.
        mBinding.pagAnim.addListener(object : PagAnimationLogger() {
            override fun onAnimationEnd(pagView: PAGView) {
                super.onAnimationEnd(pagView)
                dismiss()
                AnimEventReporter.reportAnimPlayDone(
                    "3",
                    "pag",
                    effectName
                )
            }
        })
    }

    /**
     * A null effectName returns before anything is reported or shown. For example,
     * "tiger_level_anim5" is a level value and plays from a local file, while "dragon_x" takes the
     * PAG path as "dragon_x_pag".
     */
    override fun onGiftShow() {
        val name = effectName ?: return
        var needPagAnim = false
        if (levelAnimNames.containsValue(name)) {
            applyGlobalMute(true)
            playSvga()
        } else {
            // The remote value is split on commas with no trimming and compared exactly, and a
            // missing value gives an empty list, leaving only names containing "dragon" to select
            // PAG.
            val specialAnimList: List<String> =
                RemoteConfigManager.getString("enter_effect_name_pag_list")?.split(",") ?: emptyList()
            //粗出入的是否需要pag动画
            needPagAnim =
                specialAnimList.contains(effectName) || effectName?.contains("dragon") == true
            if (needPagAnim) {
                // Suffixed before fetching, so the PAG file name, exposure report and completion
                // reports all use the "_pag" name.
                effectName = "${effectName}_pag"
                fetchPagResources()
            } else {
                applyGlobalMute(true)
                fetchSvgaResources()
            }
        }
        // Sent before any resource has loaded and before the window is shown, so it counts the
        // attempt, not a successful start.
        AnimEventReporter.reportAnimExposeNew(
            "3",
            if (needPagAnim) "pag" else "svga",
            effectName
        )
        showPopupWindow()
    }

    /**
     * Sets the SVGA sound volume to 0 or 1, and any failure is logged as a warning instead of
     * being thrown.
     */
    private fun applyGlobalMute(mute: Boolean) {
        if (!muted) return
        try {
            SVGASoundManager.init()
            SVGASoundManager.setVolume(if (mute) 0f else 1f)
        } catch (error: Throwable) {
            Reporter.log("TigerEnterAnimDialog global mute failed: ${error.message}", warn = true)
        }
    }

    /**
     * Fetches the avatar first, then loads the SVGA named by effectName, and only inside that
     * callback fills the layers and starts playback.
     */
    private fun fetchSvgaResources() {
        val context = context
        loadBitmapList(context, listOf(resourceKey.orEmpty()), transform = true, onFinish = { bitmaps ->
            BsSvgaAninDialog.loadSvga(mBinding.svgaAnim, effectName!!, true) { svgaImageView, entity ->
                val dynamicEntity = SVGADynamicEntity()
                // With no bitmap, the "touxiang1" layer keeps whatever the SVGA file holds.
                val avatarBitmap = bitmaps.getOrNull(0)?.second
                if (avatarBitmap != null) {
                    dynamicEntity.setDynamicImage(avatarBitmap, "touxiang1")
                }

                val paint = TextPaint().apply {
                    color = Color.parseColor("#4D0099")
                    isFakeBoldText = true
                    // The text size is the value returned by dimensionToPx for 12f and 2.
                    textSize = dimensionToPx(12f, 2)
                }
                val spanString = buildEnterText(userName)
                val textLayout = StaticLayout(
                    spanString,
                    0,
                    spanString.length,
                    paint,
                    0,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    false
                )
                // The SVGA draws this layout in place of the "name1" layer, giving the shortened
                // name in the highlight color followed by "进入房间".
                dynamicEntity.setDynamicText(textLayout, "name1")
                val drawable = SVGADrawable(entity, dynamicEntity)
                // Mutes just before playback begins, and does nothing when muted is false.
                applyGlobalMute(muted)

                svgaImageView.setImageDrawable(drawable)
                // A single loop makes onFinished fire, and with it dismiss, after one run.
                svgaImageView.loops = 1
                svgaImageView.startAnimation()
                AnimEventReporter.reportAnimPlayStart(
                    "3",
                    animName = effectName
                )
            }
        })
    }

    private fun fetchPagResources() {
        // Swaps the visible player, so only the PAG view shows on this path.
        mBinding.svgaAnim.setGone()
        mBinding.pagAnim.setVisible()
        // A null or empty name plays nothing, and no end listener fires to dismiss the popup.
        val target  = emptyToNull(effectName) ?: return
        val context = context
        loadBitmapList(context, listOf(resourceKey.orEmpty()), transform = true, onFinish = { bitmaps ->
            BsSvgaAninDialog.playPagAnim(mBinding.pagAnim, target , onPagFileLoaded = {
                if (!muted)AppUtils.cacheAudioFromPag(it, context, target)

                val data = bitmaps.getOrNull(0)?.second
                if (data != null) {
                    // Layer 1 is treated as the avatar image and layer 2 as the text, and each
                    // replacement is skipped if its layer is missing.
                    val imageLayer = it.getLayerAt(1)
                    if (imageLayer != null) {
                        it.replaceImage(imageLayer.editableIndex(), PAGImage.FromBitmap(data))
                    }
                }

                val textLayer = it.getLayerAt(2)
                if (textLayer != null) {
                    val index = textLayer.editableIndex()
                    val data = it.getTextData(index)
                    // The name is shortened by ellipsize with a limit of 6 and drawn at size 10 in
                    // white, no matter how the file styles that layer.
                    data.text = "【${ellipsize(userName, 6)}】进入房间"
                    data.fontSize = 10F
                    data.fillColor = Color.WHITE
                    it.replaceText(index, data)
                }

                AnimEventReporter.reportAnimPlayStart(
                    "3",
                    "pag",
                    effectName
                )
            })
        })
    }

    /**
     * Reads the file directly, for example "<baseDir>/tiger_level_anim6.svga", and fills only the
     * text layer, with no avatar.
     */
    private fun playSvga() {
        val key = GiftResourceManager.getBaseDir() + "/" + effectName + ".svga"
        SvgaLoader.loadSvgaFromFile(context,
            mBinding.svgaAnim, key
        ) { svgaImageView, svgAVideoEntity ->
            val dynamicEntity = SVGADynamicEntity()
            val paint = TextPaint().apply {
                color = Color.WHITE
                isFakeBoldText = true
                textSize = SizeUtils.dp2px(6f).toFloat()
            }
            // Adds the level title for the current effectName in front of the name, which is
            // shortened with a limit of 4.
            val spanString = buildLevelEnterText(userName)
            val textLayout = StaticLayout(
                spanString,
                0,
                spanString.length,
                paint,
                0,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
            )
            // The layout replaces the "wenzi" layer of the level SVGA.
            dynamicEntity.setDynamicText(textLayout, "wenzi")
            val drawable = SVGADrawable(svgAVideoEntity, dynamicEntity)
            applyGlobalMute(muted)
            svgaImageView.setImageDrawable(drawable)
            svgaImageView.loops = 1
            svgaImageView.startAnimation()
            AnimEventReporter.reportAnimPlayStart(
                "3",
                animName = effectName
            )
        }
    }

    /**
     * 构建进入房间文本
     */
    private fun buildEnterText(userName: String, highlightColor: Int? = null): SpannableStringBuilder =
        SpanUtils.with(null)
            .append("【${ellipsize(userName, 6)}】")
            .setForegroundColor(highlightColor ?: Color.parseColor("#8000FF"))
            .append("进入房间")
            .create()

    /**
     * Only a trimmed effectName listed as a value in levelAnimNames selects a title. Any other
     * value gives "欢迎【】" followed by the name.
     */
    private fun buildLevelEnterText(userName: String): SpannableStringBuilder = SpanUtils.with(null)
        .append("欢迎【${when (levelAnimNames.entries.firstOrNull { it.value == effectName?.trim() }?.key) {
            "4" -> "财气初露"
            "5" -> "豪气渐升"
            "6" -> "家财万贯"
            "7" -> "豪气冲天"
            else -> ""
        }}】")
        .append(ellipsize(userName, 4).toString())
        .setForegroundColor(Color.parseColor("#FFE40A"))
        .append("进入房间")
        .create()

}
