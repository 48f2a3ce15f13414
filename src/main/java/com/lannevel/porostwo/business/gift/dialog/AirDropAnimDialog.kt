/*
 * Shows a one-shot SVGA airdrop animation with a sound in a popup that does not take touches, then
 * dismisses itself when the animation finishes. setAirDropBean must be called first, because
 * onGiftShow returns without showing anything when no bean is set. The bean's airdrop_type picks
 * both the SVGA asset name and a mipmap bitmap. That bitmap is decoded off the main thread and
 * placed into the animation's image slot "1" before playback starts. The finish callback
 * registered in onViewCreated calls dismiss, which closes the popup.
 */
package com.lannevel.porostwo.business.gift.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.media.utils.AppUtils
import com.lannevel.im.kit.bean.SendAirDropBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAirDropBinding
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.utils.SoundPlayer
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.concurrent.thread

class AirDropAnimDialog(context: Context) : GiftAnimAbstract(context) {
    /**
     * Set through setAirDropBean; while it is null, onGiftShow does nothing.
     */
    private var airDropBean: SendAirDropBean? = null

    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setContentView(R.layout.dialog_air_drop)
    }

    private lateinit var mBinding: DialogAirDropBinding

    /**
     * Fixed value that does not depend on the bean.
     */
    override fun getGiftCoin(): Int = 100

    override fun onGiftShow() {
        val bean = airDropBean ?: return
        if (context == null) return
        val url = AppUtils.buildMp3Url("air_drop")
        SoundPlayer.play(url)

        // Type 1 maps to "airdrop_glod", type 2 to "airdrop_platinum", and every other value,
        // including 0, to "airdrop_diamond"; the mipmap choice below follows the same mapping.
        val resId = when (bean.airdrop_type) {
            1 -> "airdrop_glod"
            2 -> "airdrop_platinum"
            else -> "airdrop_diamond"
        }

        // Playback is started only inside this lambda, once the bitmap for slot "1" has been
        // decoded.
        BsSvgaAninDialog.loadSvga(mBinding.svgaAnim, resId, true) { imageView, svgAVideoEntity ->
            val dynamicEntity = SVGADynamicEntity()
            // Reads the field again rather than the local bean, so a bean set while loading
            // affects only the bitmap, not the asset name.
            val resourceId = when (airDropBean!!.airdrop_type) {
                1 -> R.mipmap.airdrop_glod
                2 -> R.mipmap.airdrop_platinum
                else -> R.mipmap.airdrop_diamond
            }

            // Puts the bitmap into slot "1" of the animation and plays it once
            val play: (Bitmap, SVGAImageView) -> Unit = { bitmap, svgaImageView ->
                dynamicEntity.setDynamicImage(bitmap, "1")

                svgaImageView.setImageDrawable(SVGADrawable(svgAVideoEntity, dynamicEntity))
                svgaImageView.loops = 1
                svgaImageView.startAnimation()
            }

            // lifecycleScope cancels the decode when the activity is destroyed; other contexts use
            // a plain thread that has no such cancellation.
            if (context is AppCompatActivity) {
                // Decode on the IO dispatcher, then play on the main thread
                (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
                    val bitmap = BitmapFactory.decodeResource(context.resources, resourceId)
                    withContext(Dispatchers.Main) {
                        play(bitmap, imageView)
                    }
                }
            } else {
                // Decode on a background thread, then post back to the view
                thread {
                    if (context == null) return@thread
                    val bitmap = BitmapFactory.decodeResource(context.resources, resourceId)
                    // post runs play on the view's main-thread handler, because setImageDrawable
                    // and startAnimation touch the view.
                    imageView.post {
                        play(bitmap, imageView)
                    }
                }
            }

        }
        // The popup appears immediately, so it can show before the asset loads and the animation
        // starts.
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogAirDropBinding.bind(contentView)
        // With loops set to 1, onFinished fires after a single pass and closes the popup.
        mBinding.svgaAnim.setCallback(object :
            SimpleSVGACallback(mBinding.svgaAnim) {
            override fun onFinished() {
                super.onFinished()
                dismiss()
            }
        })
    }

    /**
     * Only stores the bean; it does not show anything, so onGiftShow still has to be called.
     */
    fun setAirDropBean(airDropBean: SendAirDropBean) {
        this.airDropBean = airDropBean
    }
}
