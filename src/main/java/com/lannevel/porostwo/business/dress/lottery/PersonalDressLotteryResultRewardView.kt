/*
 * Single reward tile in the lottery result dialog. It shows an item's icon or animated avatar
 * frame, its name, count and validity, and a wear toggle for the user's own gifts. A tap on the
 * wear text sends a use request whose use flag is the opposite of worn. A successful result
 * reports the flipped state through wearListener, and the dialog then calls updateWearText on
 * every tile, which is where worn actually changes.
 */
package com.lannevel.porostwo.business.dress.lottery

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewPersonalDressLotteryResultRewardBinding
import com.lannevel.poros.entity.ResultBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.base.ext.dpToPx
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils
import app.http.ApiClient
import app.net.request.getWithToken
import schedulers.SchedulerProvider

/**
 * 抽奖结果提示，单个图标
 */
class PersonalDressLotteryResultRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: ViewPersonalDressLotteryResultRewardBinding =
        ViewPersonalDressLotteryResultRewardBinding.inflate(LayoutInflater.from(context), this)
    private var itemInfo: AvatarGiftResultItemInfo? = null
    /**
     * Position of this tile in the dialog, passed back to wearListener.
     */
    private var slotIndex = 0
    private var wearListener: ((index: Int, newStatus: Boolean, propType: String?) -> Unit)? = null
    /**
     * Local wear state, false until updateWearText changes it; it decides the use flag sent on the
     * next tap.
     */
    private var worn = false

    fun updateWearText(newStatus: Boolean, propType: String?) {
        // Calls for a different prop type are ignored, so a wear change only affects tiles of the
        // same type.
        if (propType == itemInfo?.propType) {
            worn = newStatus
            if (newStatus) {
                binding.tvWear.text = context.getString(R.string.personal_dress_action_take_off)
            } else {
                binding.tvWear.text = context.getString(R.string.personal_dress_action_in_use)
            }
        }
    }

    fun bindItem(info: AvatarGiftResultItemInfo, isSelfGift: Boolean, index: Int) {
        itemInfo = info
        slotIndex = index
        // The validity text is formatted even when lotteryValidTime is null, but the row is hidden
        // in that case.
        binding.tvTimeValid.isVisible = info.lotteryValidTime != null
        binding.tvTimeValid.text = context.getString(R.string.dress_lottery_valid_time, info.lotteryValidTime.toString())
        binding.tvDressName.text = info.name
        binding.tvWear.isVisible = isSelfGift


        binding.tvCount.text = context.getString(R.string.common_multiply, info.count.toString())

        // An avatar frame with a non-empty avatar_id plays in pagDress; otherwise the static icon
        // loads into imgDress.
        if (info.avatarFrameInfo == null || info.avatarFrameInfo?.avatar_id.isNullOrEmpty()) {
            binding.pagDress.setGone()
            binding.imgDress.setVisible()
            binding.imgDress.loadImage(info.icon)
        } else {
            binding.pagDress.setVisible()
            binding.imgDress.setGone()
            binding.pagDress.showAvatarFrame(info.avatarFrameInfo!!, "")
        }
    }

    fun setWearSuccessListener(listener: (index: Int, newStatus: Boolean, propType: String?) -> Unit) {
        wearListener = listener
    }

    private fun bindWearButton() {
        binding.tvWear.setClickListener {
            // Each tap reads itemInfo and worn at click time, so the request reflects the latest
            // bind and wear state.
            ApiClient.newBuilder(ApiEndpoints.usePropUrl())
                .addParam("prop_id", itemInfo?.itemId)
                .addParam("prop_type", itemInfo?.propType)
                .addParam("use", !worn)
                .getWithToken<ResultBean<Int>>()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(WearResultObserver(this))
        }
    }

    /**
     * Both failed and success route here, so the outcome depends only on result.successful().
     */
    private class WearResultObserver(private val owner: PersonalDressLotteryResultRewardView) : ObjectObserver<ResultBean<Int>>() {
        override fun failed(result: ResultBean<Int>) {
            handleResult(result)
        }

        override fun success(result: ResultBean<Int>) {
            handleResult(result)
        }

        private fun handleResult(result: ResultBean<Int>) {
            if (result.successful()) {
                // Reports the flipped state without changing worn itself; if no listener is set,
                // the tile keeps its old state.
                owner.wearListener?.invoke(
                    owner.slotIndex,
                    !owner.worn,
                    owner.itemInfo?.propType
                )

                AccountUtil.refreshUserInfo()
            } else {
                // Otherwise the server message is shown as a short toast, and nothing changes.
                ToastUtils.showShort(result.msg)
            }
        }
    }

    init {
        background = AppUtils.createGradientDrawable(
            intArrayOf(Color.parseColor("#FF6E1ECC"), Color.parseColor("#FFF439FC")), 14f.dpToPx(), 1f.dpToPx(), 0
        )
        // The click handler is installed once at construction and stays in place for every later
        // bindItem.
        bindWearButton()
    }
}
