/*
 * Shows a travel-return popup with a looping PAG light animation and the frog's seat image. On
 * confirm it dismisses itself, claims the travel reward through FrogGameManager and opens a
 * FrogRewardDialog built from the result. The animation view is kept in a field from onViewCreated
 * until onDismiss, where it is stopped, its cache is freed and the reference is cleared.
 */
package com.lannevel.porostwo.business.froggame.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannevel.porostwo.R
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.froggame.bean.FrogTravelRewardResult
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener as setOnSingleClick
import frog.FrogGameManager
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 青蛙 - 旅行归来弹窗
 * 显示金光动画（PAG），点击领取奖励
 */
class FrogTravelReturnDialog(
    context: Context,
    private val seatIconUrl: String?
) : BaseDialog(context) {

    /**
     * Set in onViewCreated and nulled in onDismiss, so it is non-null only while the content view
     * is in use.
     */
    private var pagView: PAGView? = null

    init {
        setContentView(R.layout.dialog_frog_travel_return)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        // Unlike the sign-in popup, a tap outside closes this one.
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        val pag = contentView.findViewById<PAGView>(R.id.pag_light)
        pagView = pag
        val ivSeat = contentView.findViewById<ImageView>(R.id.iv_seat)
        val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)

        // The manager's live data is read only when the constructor value is null, not when it is
        // empty. For example, "" stays "" and no image is loaded.
        val seatUrl = seatIconUrl ?: FrogGameManager.getFrogInfoLiveData().value?.seatIconUrl
        val resolvedUrl = seatUrl
        if (!resolvedUrl.isNullOrEmpty()) {
            ivSeat.loadImage(resolvedUrl)
        }

        // 加载 PAG 金光动画
        try {
            // If loading returns null or throws, the animation view is made INVISIBLE, which hides
            // it but keeps its space in the layout.
            val pagFile = PAGFile.Load(context.assets, "pag/frog_travel_return_light.pag")
            if (pagFile != null) {
                pag.composition = pagFile
                pag.setRepeatCount(-1) // 重复播放
                pag.play()
            } else {
                pag.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            pag.visibility = View.INVISIBLE
        }

        tvConfirm.setOnSingleClick(::onConfirmClick)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Exceptions from stopping or freeing are swallowed, so cleanup can never break dismissal,
        // and the field is cleared either way.
        try {
            pagView?.stop()
            pagView?.freeCache()
        } catch (_: Exception) {
        }
        pagView = null
    }

    private fun onConfirmClick(v: View) {
        // The dialog closes before the claim, and the callback uses this dialog's context to open
        // the reward popup afterwards.
        dismiss()
        FrogGameManager.claimTravelReward { data ->
            showRewardDialog(data)
        }
    }

    private fun showRewardDialog(data: FrogTravelRewardResult) {
        val detail = data.rewardDetail
        // Any rewardType other than "postcard", null included, is treated as a gift.
        val reward = if (data.rewardType == "postcard") {
            // Both the label and isRare come from postcardType "travel_souvenir". A null detail
            // gives the ordinary label, an empty image, a null message and isRare false.
            FrogRewardDialog.FrogReward(
                type = FrogRewardDialog.FrogRewardType.POSTCARD,
                desc1 = if (detail?.postcardType == "travel_souvenir") "珍稀明信片" else "旅行明信片",
                imageUrl = detail?.coverImage ?: "",
                postcardMsg = detail?.postcardMsg,
                isRare = detail?.postcardType == "travel_souvenir",
                frogName = data.frogName
            )
        } else {
            // A null name or icon becomes an empty string.
            FrogRewardDialog.FrogReward(
                type = FrogRewardDialog.FrogRewardType.GIFT,
                desc1 = data.rewardName ?: "",
                imageUrl = data.rewardIcon ?: "",
                frogName = data.frogName
            )
        }
        FrogRewardDialog(context, reward).showPopupWindow()
    }

    companion object
}
