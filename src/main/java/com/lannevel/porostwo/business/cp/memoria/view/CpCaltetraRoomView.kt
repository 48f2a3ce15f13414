/*
 * Displays a two-seat room for a pair of users from a CaltetraBean: setData fills the left and
 * right seats, records each seat under its volume uid in cpVoiceViews, and sets the title, icon
 * and scrolling text. updateVolumes then animates only the seats whose uid reports volume above
 * zero. When both users are on mic, startLoadingIfBothOnMic runs a 3000 ms progress on the loading
 * view with a looping heart animation. Progress values flow out through onProgress, and
 * onLoadComplete fires first at exactly 100.
 */
package com.lannevel.porostwo.business.cp.memoria.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.lannevel.poros.databinding.CpCaltetraRoomViewBinding
import com.lannevel.porostwo.bean.CaltetraBean
import com.lannevel.porostwo.business.cp.memoria.CpCaltetraRoomActivity
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

class CpCaltetraRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding = CpCaltetraRoomViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Keyed by getVolumeUid, or "" when that returns null. Seats with the same key share one
     * entry, and the right seat, written last in updateSeats, wins.
     */
    val cpVoiceViews = mutableMapOf<String, CpVoiceView>()
    var mCaltetraBean: CaltetraBean? = null
    var onProgress: ((Int) -> Unit)? = null
    var onLoadComplete: (() -> Unit)? = null
    var onStartLoading: (() -> Unit)? = null

    init {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.backIv)
        initListeners()
    }

    fun resetLoading() {
        mBinding.loadingView.mBinding.progressView.updateProgress(0f)
    }

    fun initListeners() {
        mBinding.bgIv.setClickListener { }
        mBinding.loadingView.onProgress = {
            if (it == 100) {
                onLoadComplete?.invoke()
            }
            onProgress?.invoke(it)
        }

        mBinding.backIv.setDebouncedClick {
            // In any other context the back button does nothing.
            if (context is CpCaltetraRoomActivity) {
                (context as CpCaltetraRoomActivity).onBackPressed()
            }
        }
    }

    fun isBothOnMic(mCaltetraBean: CaltetraBean?): Boolean {
        // A null bean or user info counts as off mic, so both sides must be exactly true.
        if (mCaltetraBean?.user_info?.is_onmic != true) return false
        return mCaltetraBean?.cp_user_info?.is_onmic == true
    }

    fun stopLoading() {
        mBinding.loadingView.stopProgress()
    }

    fun setData(caltetraBean: CaltetraBean) {
        mCaltetraBean = caltetraBean

        updateSeats(caltetraBean)
        updateRoomInfo(caltetraBean)
    }

    fun playHeartAnim() {
        mBinding.userStateAnim.setPath("assets://pag/hear_anim.pag")
        mBinding.userStateAnim.setRepeatCount(-1)
        mBinding.userStateAnim.play()
    }

    fun updateVolumes(mCpVolumeInfos: Map<String, Int>?, rtcType: Int) {
        mCpVolumeInfos?.forEach { (key, value) ->
            if (cpVoiceViews.containsKey(key) && value > 0) {
                cpVoiceViews[key]?.playAnimation()
            }
        }
    }

    fun updateRoomInfo(caltetraBean: CaltetraBean) {
        mBinding.cpCaltetraTitle.text = caltetraBean.anniversary_info?.title
        mBinding.cpDayIv.loadWithPlaceholderAndRounded(caltetraBean.anniversary_info?.icon_url)
        mBinding.autoVerticalSwapView.setData(if (isBothOnMic(caltetraBean)) caltetraBean.room_info?.room_text?.all_join else caltetraBean.room_info?.room_text?.not_all_join)
    }

    fun updateSeats(caltetraBean: CaltetraBean) {
        caltetraBean.user_info?.let {
            mBinding.cpLeftView.updateUser(it)
            // rtc_type falls back to 1 when room_info or its rtc_type is null. Entries are only
            // added or replaced, so a uid from an earlier bean stays mapped.
            cpVoiceViews[it.getVolumeUid(caltetraBean.room_info?.rtc_type ?: 1) ?: ""] = mBinding.cpLeftView
        }

        caltetraBean.cp_user_info?.let {
            mBinding.cpRightView.updateUser(it)
            cpVoiceViews[it.getVolumeUid(caltetraBean.room_info?.rtc_type ?: 1) ?: ""] = mBinding.cpRightView
        }
    }

    fun startLoadingIfBothOnMic(caltetraBean: CaltetraBean?) {
        // When both users are not on mic nothing changes, so the loading view keeps whatever
        // visibility it had.
        if (isBothOnMic(caltetraBean)) {
            onStartLoading?.invoke()
            mBinding.loadingView.visibility = View.VISIBLE
            mBinding.loadingView.setProgressDuration(3000L)
            mBinding.loadingView.startProgress()
            playHeartAnim()
        }
    }
}
