/*
 * Light-up button for a quick-match round. Each room update checks whether the current user is in
 * the round's light-up list. It then sets the selected state and the label, shows either the coin
 * cost or the waived text, and pulses the icon only while the user has not lit up. A click asks
 * the room view model to light up for the current room and reports analytics. While attached, the
 * view watches gift-sent events and disables itself on each one. Attaching re-applies coin
 * visibility and restarts the pulse that detaching cancelled.
 */
package com.lannevel.porostwo.business.quickmatch.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics3.Match1v1Analytics
import app.media.utils.AppUtils.getViewModel
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewQuickMatchLightUpBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.quickmatch.QuickMatchRoundManger
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.disableView
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone
import quickmatch.RoomViewModel

class LightUpView : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attr,
        defStyleAttr
    ) {
        // The view model lookup is deferred until a click or an attach first needs it.
        roomViewModel = lazyNone { createRoomViewModel(context) }
    }

    val binding by lazyNone { inflateBinding(this) }

    private val roomViewModel: Lazy<RoomViewModel?>

    private var roomInfo: QuickMatchRoomInfo? = null

    /**
     * Null until the first room update, and afterwards the last applied light-up state. It lets
     * repeat updates with the same state skip all UI work.
     */
    private var lastLightUp: Boolean? = null

    private fun inflateBinding(view: LightUpView): ViewQuickMatchLightUpBinding {
        return ViewQuickMatchLightUpBinding.inflate(view.getLayoutInflater(), view)
    }

    private var lightAnimator: ObjectAnimator? = null

    /**
     * The observer is kept in a field so that the same instance can be removed in
     * onDetachedFromWindow.
     */
    private val giftSentObserver = Observer<BaseBean?> { onBeanChanged(it) }

    private fun onLightUpClick(view: View) {
        getRoomViewModel()?.lightHeart(roomInfo?.roomId)
        Match1v1Analytics.reportStep1LightUp(roomInfo)
    }

    private fun onBeanChanged(bean: BaseBean?) {
        // Any emission, even a null one, disables the whole view; the bean's contents are not
        // read.
        binding.root.disableView()
    }

    private fun createRoomViewModel(context: Context): RoomViewModel? {
        return context.getViewModel(RoomViewModel::class.java)
    }

    private fun getRoomViewModel(): RoomViewModel? {
        return roomViewModel.value
    }

    fun updateRoomInfo(roomInfo: QuickMatchRoomInfo) {
        this.roomInfo = roomInfo
        // A missing round or a missing id list counts as not lit, because only an explicit true
        // passes the comparison.
        val lightUp = roomInfo.roundInfo?.lightUserUserIds?.contains(AccountUtil.getUserIdOrEmpty()) == true
        // roomInfo is already stored above, so clicks use the newest room id even when the UI is
        // left unchanged.
        if (lastLightUp == lightUp) return
        binding.viewLightUpBg.isSelected = lightUp
        binding.tvLightUpStatus.isSelected = lightUp
        binding.tvLightUpStatus.setText(if (lightUp) R.string.friendly_pairing_lightup_on else R.string.friendly_pairing_lightup_off)
        val lightUpCoin = roomInfo.roundInfo?.lightUpCoin
        // The cost text is shown only when the parsed coin count is above zero, for example "5";
        // otherwise the waived text is shown.
        if (lightUpCoin.parseIntOrZero() > 0) {
            binding.tvLightUpCoin.text = getContext().getString(R.string.friendly_pairing_lightup_coin, lightUpCoin)
        } else {
            binding.tvLightUpCoin.setText(R.string.friendly_pairing_lightup_coin_waived)
        }
        // The coin line is hidden once the user has lit up, or when rounds are not enabled.
        binding.tvLightUpCoin.setVisibleOrGone(QuickMatchRoundManger.isRoundEnabled() && !lightUp)
        if (lightUp) {
            lightAnimator?.cancel()
            binding.ivLightUp.clearAnimation()
        } else {
            // A new pulse is built each time the state turns unlit. It scales 1.0 → 1.2 → 1.0 →
            // 0.8 → 1.0 over 1200 ms and repeats forever, with overshoot easing.
            lightAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.ivLightUp,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.2f, 1.0f, 0.8f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.2f, 1.0f, 0.8f, 1.0f)
            ).apply {
                duration = 1200
                repeatCount = ObjectAnimator.INFINITE
                setInterpolator(OvershootInterpolator())
                start()
            }
        }
        lastLightUp = lightUp
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is computed again here because lastLightUp may still be null, and null counts as
        // not lit, so the coin line shows whenever rounds are enabled.
        binding.tvLightUpCoin.setVisibleOrGone(QuickMatchRoundManger.isRoundEnabled() && lastLightUp != true)
        binding.root.setDebouncedClick { onLightUpClick(it) }
        // The pulse is resumed only in the unlit state and only if it is not already running,
        // since detaching cancels it.
        if (lastLightUp == false && lightAnimator?.isStarted != true) lightAnimator?.start()
        (context as? LifecycleOwner)?.let {
            getRoomViewModel()?.giftSentLiveData?.observe(it, giftSentObserver)
        }
    }

    override fun onDetachedFromWindow() {
        // This stops gift handling and the pulse while the view is off screen; onAttachedToWindow
        // restores both.
        getRoomViewModel()?.giftSentLiveData?.removeObserver(giftSentObserver)
        lightAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
