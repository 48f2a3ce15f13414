/*
 * Shows a picture taken from the current user's player in the attachment and overlays tappable
 * rectangles at positions given by that player's recognition data. setData stores the attachment
 * and starts an asynchronous image load. When the bitmap arrives, a scale is computed from the
 * screen size and the image view is resized. Each selection entry's size and offsets are scaled by
 * the same factor into ItemViewInfo records, which are then turned into plain views. Tapping a
 * rectangle reports its position through clickCallBack and marks it as the only selected one. A
 * configuration change reloads the image and rebuilds the rectangles unselected.
 */
package com.lannevel.porostwo.business.send_gift.wzry.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewWzryTextRecognitionBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.nim.attachmentv2.group.WZRYGiftAttachment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import app.glide.GlideApp
import app.glide.loadBitmapWebp
import com.bumptech.glide.request.target.CustomTarget as DrawableTarget
import com.bumptech.glide.request.transition.Transition
import app.media.utils.AppUtils.isActivityAlive

class WZRYRecognitionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding = ViewWzryTextRecognitionBinding.inflate(LayoutInflater.from(context), this, true)

    private var giftAttachment: WZRYGiftAttachment? = null

    var clickCallBack: ((index: Int) -> Unit)? = null

    /**
     * indexId holds the selection entry's position and is what clickCallBack reports. The sizes
     * and margins are already scaled to screen pixels.
     */
    data class ItemViewInfo(
        var indexId: Int = 0,
        var width: Int = 0,
        var height: Int = 0,
        var marginStart: Int = 0,
        var marginTop: Int = 0,
        var hasChecked: Boolean = false,
    )

    /**
     * Rebuilt from scratch by buildItemInfos on each successful image load.
     */
    private var itemInfos: MutableList<ItemViewInfo> = arrayListOf()

    private var itemViews: MutableList<View> = arrayListOf()

    private fun scaleValue(value: Int, scale: Float): Int {
        return (value * scale).toInt()
    }

    /**
     * Clears the container and the view list, and hides the container when there are no records.
     * Otherwise it adds one view per record, placed by its start and top margins inside the
     * container.
     */
    private fun refreshItemViews() {
        mBinding.itemViewContainer.removeAllViews()
        itemViews.clear()
        if (itemInfos.isEmpty()) {
            mBinding.itemViewContainer.setGone()
            return
        }
        mBinding.itemViewContainer.setVisible()
        itemInfos.forEachIndexed { index, itemInfo ->
            if (itemInfo.width <= 0 || itemInfo.height <= 0) return@forEachIndexed
            val itemView = View(context)
            val bgRes = if (itemInfo.hasChecked) R.drawable.bg_rect_select else R.drawable.bg_rect_unselect
            itemView.setBackgroundResource(bgRes)
            // The callback runs before the selection update, and it also runs when the tapped
            // rectangle is already selected.
            itemView.setDebouncedClick {
                clickCallBack?.invoke(itemInfo.indexId)
                updateItemSelection(itemInfo, index)
            }
            val params = LayoutParams(itemInfo.width, itemInfo.height)
            params.marginStart = itemInfo.marginStart
            params.topMargin = itemInfo.marginTop
            mBinding.itemViewContainer.addView(itemView, params)
            itemViews.add(itemView)
        }
    }

    /**
     * Builds nothing when there is no player for the current user id, no recognition info, or no
     * selection list. Every rectangle shares the recognitionInfo width and height, and only its
     * offsets differ: with scale 0.5, x=200 and y=100 become margins 100 and 50.
     */
    private fun buildItemInfos(scale: Float) {
        itemInfos.clear()
        val player = giftAttachment?.getPlayerByUserId(AccountUtil.getUserIdOrEmpty())
        val recognitionInfo = player?.recognitionInfo ?: return
        val selectInfos = recognitionInfo.selectionList ?: return
        selectInfos.forEach {
            val itemInfo = ItemViewInfo(
                indexId = it.position,
                width = scaleValue(recognitionInfo.width, scale),
                height = scaleValue(recognitionInfo.height, scale),
                marginStart = scaleValue(it.x, scale),
                marginTop = scaleValue(it.y, scale),
                hasChecked = false
            )
            itemInfos.add(itemInfo)
        }
    }

    private fun loadBackgroundImage() {
        val player = giftAttachment?.getPlayerByUserId(AccountUtil.getUserIdOrEmpty())
        val recognitionInfo = player?.recognitionInfo ?: return
        // Without a picture URL, no load starts, the progress view stays as it was, and no
        // rectangles are built.
        val url = recognitionInfo.picUrl ?: return
        mBinding.progressView.setVisible()
        GlideApp.with(context)
            .loadBitmapWebp(url)
            .into(object : DrawableTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Load results are dropped once the hosting activity is no longer alive.
                    if (!context.isActivityAlive()) return
                    mBinding.progressView.setGone()
                    mBinding.bgImageView.setImageResource(R.drawable.ic_image_default)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (!context.isActivityAlive()) return
                    mBinding.progressView.setGone()
                    // In landscape the image fits 95% of the screen height; for example, a screen
                    // height of 1080 and a bitmap height of 2000 give 0.513. In portrait it fits
                    // the screen width, so 1080 over 1440 gives 0.75. A bitmap with a zero side
                    // keeps a scale of 1.
                    val scale: Float = if (resource.height > 0 && resource.width > 0) {
                        val deviceWidth = ScreenUtils.getScreenWidth()
                        val deviceHeight = ScreenUtils.getScreenHeight()
                        if (deviceWidth > deviceHeight) {
                            deviceHeight.toFloat() / resource.height * 0.95f
                        } else {
                            deviceWidth.toFloat() / resource.width
                        }
                    } else 1f
                    // Without layout params the image view is left unchanged and no rectangles are
                    // built.
                    val params = mBinding.bgImageView.layoutParams ?: return
                    params.width = scaleValue(resource.width, scale)
                    params.height = scaleValue(resource.height, scale)
                    mBinding.bgImageView.layoutParams = params
                    mBinding.bgImageView.setImageBitmap(resource)
                    // Records are built only once the scale is known, so the rectangles line up
                    // with the resized image.
                    buildItemInfos(scale)
                    refreshItemViews()
                }
            })
    }

    private fun updateItemSelection(
        itemInfo: ItemViewInfo,
        index: Int,
    ) {
        // Tapping the already-selected rectangle changes nothing. Otherwise only the tapped index
        // is marked checked in the records, and views are repainted by list position.
        if (itemInfo.hasChecked) return
        itemInfos.forEachIndexed { position, info ->
            info.hasChecked = position == index
        }
        itemViews.forEachIndexed { position, view ->
            val drawableRes =
                if (position == index)
                    R.drawable.bg_rect_select
                else
                    R.drawable.bg_rect_unselect
            view.setBackgroundResource(drawableRes)
        }
    }

    /**
     * Reloading recomputes the scale for the new screen dimensions, and the earlier selection is
     * lost because the records are rebuilt unchecked.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        loadBackgroundImage()
    }

    /**
     * A null attachment is ignored, so the previously shown data stays in place.
     */
    fun setData(giftAttachment: WZRYGiftAttachment?) {
        if (giftAttachment == null) return
        this.giftAttachment = giftAttachment
        loadBackgroundImage()
    }

}
