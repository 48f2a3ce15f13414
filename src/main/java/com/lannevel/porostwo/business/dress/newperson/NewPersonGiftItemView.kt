/*
 * Shows one gift entry of a pack: either an animated avatar frame or a rounded icon, plus name,
 * price, expiry text, a corner count and, for some gifts, a wear toggle. setData stores the
 * PackItem and fills the views. A tvWear click reads that stored item and the local isWear flag,
 * then sends a use-prop request asking for the opposite state. Only a result whose successful() is
 * true flips isWear, rewrites the label and refreshes account info; any other result shows the
 * server message in a toast. isWear starts false and setData never sets it, so the first accepted
 * tap always requests wearing.
 */
package com.lannevel.porostwo.business.dress.newperson

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.NewPersonGiftItemLayoutBinding
import com.lannevel.poros.entity.PackItem
import com.lannevel.poros.entity.ResultBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import app.media.utils.AppUtils.createGradientDrawable
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import schedulers.SchedulerProvider

/**
 * 新人礼包礼品展示子项，可展示头像框或礼品图标。
 */
class NewPersonGiftItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate attaches the inflated views directly to this layout, so the
     * binding's views are children of this view.
     */
    private val binding: NewPersonGiftItemLayoutBinding =
        NewPersonGiftItemLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set only by setData with a non-null item; until then a wear click does nothing.
     */
    private var packItem: PackItem? = null
    /**
     * Local copy of the wear state; it changes only after an accepted toggle request.
     */
    private var isWear: Boolean = false

    val mBinding: NewPersonGiftItemLayoutBinding
        get() = binding


    init {
        // Builds the rounded gradient background for the wear button once, at construction.
        binding.tvWear.background = createGradientDrawable(
            intArrayOf(
                Color.parseColor("#ff9100"),
                Color.parseColor("#ff4432")
            ), DensityUtils.dpToPx(12f), DensityUtils.dpToPx(0f), 1
        )
    }

    init {
        bindListeners()
    }


    private fun bindListeners() {

        binding.tvWear.setDebouncedClick {
            requestToggleWear()
        }
    }

    private fun requestToggleWear() {
        // With no item bound there is nothing to toggle, so the click is ignored.
        val curPack = packItem ?: return

        // The use param sends the requested state, which is the inverse of isWear: with isWear
        // false the request asks to wear.
        ApiClient.factory.newRequest(ApiEndpoints.usePropUrl())
            .addParam("prop_id", curPack.giftId)
            .addParam("prop_type", curPack.subType)
            .addParam("use", !isWear)
            .getWithToken()
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : ObjectObserver<ResultBean<Int>>() {
                override fun success(result: ResultBean<Int>) {
                    // The flag flips only after the server accepts, which keeps the label in step
                    // with the server; account data is then refreshed.
                    if (result.successful()) {
                        isWear = !isWear
                        updateWearText()
                        AccountUtil.refreshUserInfo()
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                // This path makes the same successful() check, so a result arriving here with a
                // successful flag is still applied as a toggle.
                override fun failed(result: ResultBean<Int>) {
                    if (result.successful()) {
                        isWear = !isWear
                        updateWearText()
                        AccountUtil.refreshUserInfo()
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

            })
    }

    /**
     * The label follows the state: isWear true shows R.string.wear, false shows R.string.un_wear.
     */
    private fun updateWearText() {
        binding.tvWear.text = context.getString(
            if (isWear) {
                R.string.wear
            } else {
                R.string.un_wear
            }
        )
    }

    fun showHighlight() {
        setBackgroundResource(R.drawable.ic_new_rlyb_highlight)
    }

    /**
     * A null item leaves both the views and the stored item unchanged.
     */
    fun setData(
        packInfo: PackItem?
    ) {
        if (packInfo != null) {
            this.packItem = packInfo
            val frameInfo = packInfo.avatarFrameInfo
            // The frame is used only when avatar_id is non-empty; the icon is made invisible
            // rather than gone, so it keeps its space under the frame view.
            if (frameInfo != null && !frameInfo.avatar_id.isNullOrEmpty()) {
                binding.pagGiftIcon.showAvatarFrame(frameInfo, "")
                binding.giftIcon.setInvisible()
                binding.pagGiftIcon.setVisible()
            } else {
                binding.giftIcon.loadWithPlaceholderAndRounded(packInfo.icon)
                binding.giftIcon.setVisible()
                binding.pagGiftIcon.setGone()
            }
            binding.giftTitle.text = packInfo.name
            binding.tvGiftIconValue.text = packInfo.originalPrice.toString()
            // When the expiry text is empty, the line becomes invisible and keeps its space, while
            // the count badge below is removed entirely.
            if (packInfo.expireText.isNullOrEmpty().not()) {
                binding.tvTimeValid.setVisible()
            } else {
                binding.tvTimeValid.setInvisible()
            }
            binding.tvTimeValid.text = packInfo.expireText
            binding.tvCount.setVisibleOrGone(!packInfo.rightTopText.isNullOrEmpty())
            binding.tvCount.text = packInfo.rightTopText
            // The wear button appears only for giftType 3; for other types it is hidden but keeps
            // its space.
            if (packInfo.giftType == 3) {
                binding.tvWear.setVisible()
            } else {
                binding.tvWear.setInvisible()
            }
        }
    }
}
