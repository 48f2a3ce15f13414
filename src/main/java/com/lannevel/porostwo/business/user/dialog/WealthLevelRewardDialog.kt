/*
 * Shows a centered popup with up to three wealth-level rewards taken from a system message
 * attachment. showAttachment walks the reward list and fills one fixed slot per index through
 * bindRewardItem. Coupon rewards get a level tag, and item rewards get a tip line and a use
 * button. Tapping the use button calls requestUse, which asks the server to flip the use state
 * and, on success, flips the shared used flag and redraws that button.
 */
package com.lannevel.porostwo.business.user.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWealthLevelRewardBinding
import com.lannevel.poros.entity.ResultBean
import com.lannevel.poros.entity.WealthLevelRewardDetailInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WealthLevelRewardAttachment
import com.lannevel.porostwo.utils.UserBadgeUtils
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setCornerRadius
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import schedulers.SchedulerProvider

class WealthLevelRewardDialog(context: Context) : BaseDialog(context) {

    /**
     * Assigned only in onViewCreated, so showAttachment before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogWealthLevelRewardBinding
    /**
     * Index of the first slot, 0, matched against list indices in bindRewardItem and
     * updateUseButton.
     */
    private var currentPosition = 0
    private val secondPosition = 1
    private val thirdPosition = 2
    private val typeCoupon = 1
    private val typeItem = 3
    /**
     * One flag for the whole dialog, starting false, read by every slot's button and sent inverted
     * to the server.
     */
    private var used: Boolean = false

    init {
        setBackgroundColor(Color.parseColor("#B3000000"))
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_wealth_level_reward)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogWealthLevelRewardBinding.bind(contentView)
        binding.ivClose.setClickListener {
            dismiss()
        }
    }

    /**
     * Only indices 0, 1 and 2 match a slot, so a fourth or later reward is ignored. A null list
     * binds nothing, and slots without an entry keep their layout's default visibility.
     */
    fun showAttachment(attachment: WealthLevelRewardAttachment) {
        binding.tvTitle.text = attachment.title
        attachment.rewardInfoList?.forEachIndexed { index, info ->
            bindRewardItem(index, info, attachment.showText, attachment.userLevel)
        }
    }

    private fun bindRewardItem(
        position: Int,
        info: WealthLevelRewardDetailInfo,
        showText: String?,
        userLevel: Int
    ) {
        // Each branch reveals its layout, sets icon, tag and name, and adds the use controls only
        // for item rewards (type 3). Coupons (type 1) skip them.
        if (position == currentPosition) {
            binding.firstLayout.setVisible()
            bindRewardView(binding.tvFirstUserTag, binding.ivFirstReward, info, userLevel)
            binding.tvFirstReward.text = info.name
            if (info.rewardType == typeItem) {
                // Every item reward writes the same showText, so several items leave one tip
                // showing that text.
                showTips(showText)
                updateUseButton(currentPosition, info)
            }
        } else if (position == secondPosition) {
            binding.secondLayout.setVisible()
            bindRewardView(binding.tvSecondUserTag, binding.ivSecondReward, info, userLevel)
            binding.tvSecondReward.text = info.name
            if (info.rewardType == typeItem) {
                showTips(showText)
                updateUseButton(secondPosition, info)
            }
        } else if (position == thirdPosition) {
            binding.thirdLayout.setVisible()
            bindRewardView(binding.tvThirdUserTag, binding.ivThirdReward, info, userLevel)
            binding.tvThirdReward.text = info.name
            if (info.rewardType == typeItem) {
                showTips(showText)
                updateUseButton(thirdPosition, info)
            }
        }
    }

    private fun showTips(showText: String?) {
        binding.tvTips.setVisible()
        binding.tvTips.text = showText
    }

    /**
     * For example, position 1 maps to tvSecondUse. Any position outside 0 to 2 yields null, and
     * the safe calls below then do nothing.
     */
    private fun updateUseButton(position: Int, info: WealthLevelRewardDetailInfo) {
        val tvUse: TextView? = when (position) {
            currentPosition -> {
                binding.tvFirstUse
            }
            secondPosition -> {
                binding.tvSecondUse
            }
            thirdPosition -> {
                binding.tvThirdUse
            }
            else -> {
                null
            }
        }
        tvUse?.setVisible()
        // With used false the button reads not_use_it, so its label always reflects the last state
        // the server accepted.
        if (used) {
            tvUse?.text = context.getString(R.string.use_it)
        } else {
            tvUse?.text = context.getString(R.string.not_use_it)
        }
        // The handler captures this slot's position and info, so the redraw after a reply targets
        // the same button.
        tvUse?.setDebouncedClick {
            requestUse(position, info)
        }
    }

    // Toggles the item's use state on the server, then refreshes its button.
    private fun requestUse(position: Int, info: WealthLevelRewardDetailInfo) {
        // Sends use as the inverse of the current flag. With used false the request carries
        // use=true, and a successful reply sets used to true.
        ApiClient.Api.newRequest(ApiEndpoints.propUseUrl())
            .addParam("prop_id", info.rewardId)
            .addParam("prop_type", info.subType)
            .addParam("use", !used)
            .getWithToken()
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : ObjectObserver<ResultBean<Int>>() {
                // Both callbacks share handleResult, so the flag changes only when the result
                // reports successful(), whichever callback fires.
                override fun failed(t: ResultBean<Int>) {
                    handleResult(t)
                }

                override fun success(t: ResultBean<Int>) {
                    handleResult(t)
                }

                private fun handleResult(t: ResultBean<Int>) {
                    if (t.successful()) {
                        used = !used
                        updateUseButton(position, info)
                    } else {
                        // On failure the flag and button stay as they were, and the server's
                        // message is shown.
                        ToastUtils.showShort(t.msg)
                    }
                }
            })
    }

    private fun bindRewardView(
        tvUserTag: TextView,
        ivReward: ImageView,
        info: WealthLevelRewardDetailInfo,
        userLevel: Int,
    ) {
        // Coupons get 8dp rounded corners and a visible level tag. Any other type gets square
        // corners and a hidden tag.
        if (info.rewardType == typeCoupon) {
            ivReward.setCornerRadius(DimensionUtils.dpToPxInt(8).toFloat())
            tvUserTag.setVisible()
            tvUserTag.text = userLevel.toString()
            // Only the second value of the pair is used, as the tag's text colour. For level 12
            // the tag reads "12".
            val pair = UserBadgeUtils.getLevelBadgeRes(userLevel.toString())
            tvUserTag.setTextColor(pair.second)
        } else {
            ivReward.setCornerRadius(0f)
            tvUserTag.setGone()
        }
        ivReward.loadImage(info.icon)
    }
}
