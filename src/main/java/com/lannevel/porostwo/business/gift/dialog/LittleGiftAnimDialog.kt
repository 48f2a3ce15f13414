/*
 * Shows a banner for a small gift that slides in from the left, stays for 1.5 seconds and slides
 * back out to the left. setGiftInfo fills the icon, the name with its count, a large count label
 * and a colored "sender 送给 receiver" line. Because setGiftInfo writes to mBinding, it needs
 * onViewCreated to have run first. getGiftCoin reports the stored gift's price.
 */
package com.lannevel.porostwo.business.gift.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLittleGiftBinding
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.utils.loadWithPlaceholder
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * 小礼物的动画 横幅的弹窗
 */
class LittleGiftAnimDialog(context: Context) : GiftAnimAbstract(context) {
    private var giftBean: GiftBean? = null

    init {
        setOutSideTouchable(true)
        setTouchable(false)
        setBackground(null)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setContentView(R.layout.dialog_little_gift)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogLittleGiftBinding.bind(contentView)
    }

    private lateinit var mBinding: DialogLittleGiftBinding
    override fun getGiftCoin(): Int {
        // Falls back to 99 until setGiftInfo has stored a bean.
        return giftBean?.price ?: 99
    }

    override fun onGiftShow() {
        this.showPopupWindow()
        // The 1500 ms delay is counted from the show call, so it includes the slide-in time;
        // dismiss then plays the slide-out animation.
        ThreadUtils.runOnUiThreadDelayed({
            this.dismiss()
        }, 1500)
    }

    /**
     * The duration comes from the system's config_longAnimTime via Resources.getSystem(), not from
     * the app's resources.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig().from(Direction.LEFT)
                    .interpolator(FastOutSlowInInterpolator())
                    .duration(Resources.getSystem().getInteger(android.R.integer.config_longAnimTime).toLong())
            )
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig().to(Direction.LEFT)
                    .interpolator(FastOutSlowInInterpolator())
                    .duration(Resources.getSystem().getInteger(android.R.integer.config_longAnimTime).toLong())
            )
            .toDismiss()
    }

    fun setGiftInfo(giftBean: GiftBean, num: Int, fromUser: String, toUser: String) {
        this.giftBean = giftBean
        mBinding.giftPic.loadWithPlaceholder(giftBean.icon)
        // For num 3 this gives "<name> X3", and the large label below becomes "x3 " with a
        // trailing space.
        mBinding.giftName.text = "${giftBean.name} X${num}"
        mBinding.giftNumLarge.text = "${"x${num} "}"
        // Each setForegroundColor applies to the append just before it, so only the two names are
        // colored and " 送给 " keeps the default color.
        SpanUtils.with(mBinding.sendUser)
            .append(truncate(fromUser))
            .setForegroundColor(Color.parseColor("#10D8C8"))
            .append(" 送给 ")
            .append(truncate(toUser))
            .setForegroundColor(Color.parseColor("#10D8C8"))
            .create()
    }

    /**
     * Keeps the first four characters and adds "...", so "abcdefg" becomes "abcd..."; a name of
     * exactly four characters is left unchanged.
     */
    private fun truncate(name: String): String {
        return if (name.length > 4) {
            name.substring(0, 4) + "..."
        } else {
            name
        }
    }
}
