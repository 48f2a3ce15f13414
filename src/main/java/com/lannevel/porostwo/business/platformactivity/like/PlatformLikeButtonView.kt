/*
 * A like button that draws its progress bar, like count and optional price from a bound
 * PlatformRoomLikeBean. A tap either shows a toast or disables the button and calls
 * clickSendCallback. Because a successful tap leaves the button disabled, the caller must call
 * enableClick or bindLikeData again before the next tap can send.
 */
package com.lannevel.porostwo.business.platformactivity.like

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LayoutPlatformActivityLikeButtonViewBinding
import com.lannevel.porostwo.bean.PlatformRoomLikeBean
import com.lannevel.porostwo.widgets.setClickListener

class PlatformLikeButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutPlatformActivityLikeButtonViewBinding

    /**
     * Holds the last bound data. While it is null, a tap treats the like count as zero and shows
     * the shortage toast.
     */
    var likeData: PlatformRoomLikeBean? = null

    /**
     * Runs only after both checks pass, and clickHolder is already disabled when it is called.
     */
    var clickSendCallback: (() -> Unit)? = null

    init {
        binding = LayoutPlatformActivityLikeButtonViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.progressBar.progress = 0
        binding.textLikeCount.text = "0"
        binding.clickHolder.setClickListener {
            // The daily-limit message applies only when no likes remain. For example, isDailyLimit
            // true with likeNum 3 still goes on to send.
            if (likeData?.isDailyLimit == true && (likeData?.likeNum ?: 0) == 0) {
                ToastUtils.showShort("为该主播送出的点赞已达上限")
                return@setClickListener
            }
            if ((likeData?.likeNum ?: 0) <= 0) {
                ToastUtils.showShort("点赞数不足，继续上麦和领队互动吧")
                return@setClickListener
            }
            // Disabling the button before the callback blocks repeat taps until enableClick or
            // bindLikeData turns it back on.
            binding.clickHolder.isEnabled = false
            clickSendCallback?.invoke()
        }
    }

    fun enableClick() {
        binding.clickHolder.isEnabled = true
    }

    fun bindLikeData(likeData: PlatformRoomLikeBean) {
        this.likeData = likeData
        binding.progressBar.max = likeData.progressTotal
        // At the daily limit the bar is drawn empty, whatever progressCurrent holds.
        if (likeData.isDailyLimit) {
            binding.progressBar.progress = 0
        } else {
            binding.progressBar.progress = likeData.progressCurrent
        }
        binding.textLikeCount.text = likeData.likeNum.toString()
        binding.textLikePrice.text = "(${context.getString(R.string.text_member_count_price, likeData.price)})"
        // The price text is set on every bind but is shown only when isPay is true.
        binding.textLikePrice.isVisible = likeData.isPay
        // A new bind also re-enables a button that a tap left disabled.
        binding.clickHolder.isEnabled = true
        Log.e("LikeButton", "likeData is $likeData")
    }
}
