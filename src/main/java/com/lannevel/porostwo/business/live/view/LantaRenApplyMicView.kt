package com.lannevel.porostwo.business.live.view

import analytics.EventReporter
import app.cloud.CloudManager
import app.media.utils.RoomViewModel
import com.lannevel.base.ext.lazyNone
import app.cloud.log.Reporter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LiveRoomApplyMicBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.JoinMicInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.widgets.setClickListener

class LantaRenApplyMicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val roomLiveViewModel: RoomLiveViewModel by lazyNone {
        activity!!.getActivityViewModel(RoomLiveViewModel::class.java)
    }

    private var onClickToMakeCpListener: (() -> Unit)? = null

    private var roomId: String? = null
    private var coupleRoom: CoupleRoom? = null
    private var micUsers: Array<MicUserInfo>? = null

    val mBinding by lazyNone {
        LiveRoomApplyMicBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        setBackgroundResource(R.drawable.voice_live_apply_mic_bg)

        setClickListener(this) {
            onClickToMakeCpListener?.invoke()

            if (AvKitManager.shouldReloginIm(coupleRoom?.jq_rtc_room_id) == true) {
                ToastUtils.showShort("正在连麦中，无法上麦")
                Reporter.log(
                    "onMicFailed: local LantaRenApplyMicView, roomId=$roomId targetTalteTorId=${coupleRoom?.jq_rtc_room_id} currentTalteTorId=${CloudManager.getRtcToken()} isJQCloudRtcRunning=${AvKitManager.isFentaTiaShowing} runningFloatKey=${FentaTiaManager.findRunningRoomKey()}",
                    true
                )
                return@setClickListener
            }

            if (coupleRoom?.request_onmic ?: false) {
                if (coupleRoom?.anchorCFemaleTest == true || coupleRoom?.normalTestRoom == true) {
                    PorosApplication.instance
                        .getViewModel(RoomViewModel::class.java)
                        .joinMicLive.postValue(JoinMicInfo(true, null, null))
                } else {
                    roomId?.let { roomId ->
                        roomLiveViewModel.applyForMic(roomId)
                    }
                }
            } else {
                setBackgroundResource(R.drawable.gift_wall_empty_bg)
                mBinding.ivApplyMic.visibility = View.GONE
                mBinding.tvApplyMicTitle.text = context.getString(R.string.string_main_micing)
            }

            RandomMicTracker.track(context = this.context, roomId = roomId, rtcTypeTwo = isRandomMicEnabled)
        }

        activity?.run {
            roomLiveViewModel.roomOnMicResultLive.observe(this) {
                hideLoading()
                resetApplyMicView()
                ToastUtils.showShort(it.msg)
            }
        }
    }

    // 编辑模式下没有宿主 Activity
    private val activity: BaseActivity<*>?
        get() {
            if (isInEditMode) {
                return null
            }
            return context as BaseActivity<*>
        }

    fun bindRoom(roomInfo: CoupleRoom, roomId: String?, micUsers: Array<MicUserInfo>) {
        this.coupleRoom = roomInfo
        this.roomId = roomId
        this.micUsers = micUsers

        if (roomInfo.request_onmic) {
            mBinding.tvApplyMicTitle.text = context.getString(R.string.string_voice_live_apply_on_mic)
            setBackgroundResource(R.drawable.voice_live_apply_mic_bg)
        } else {
            mBinding.tvApplyMicTitle.text = context.getString(R.string.string_main_micing)
            setBackgroundResource(R.drawable.gift_wall_empty_bg)
        }

        val talteTorType = roomInfo.room_type
        if (talteTorType != 0) {
            mBinding.ivApplyMic.isVisible = roomInfo.request_onmic
        }
    }

    fun setOnClickToMakeCpListener(listener: () -> Unit) {
        onClickToMakeCpListener = listener
    }

    private fun resetApplyMicView() {
        setBackgroundResource(R.drawable.gift_wall_empty_bg)
        mBinding.ivApplyMic.visibility = View.GONE
        mBinding.tvApplyMicTitle.text = context.getString(R.string.string_main_micing)
    }

    private val isRandomMicEnabled: Boolean
        get() = false

    object RandomMicTracker {
        fun track(context: Context, roomId: String?, rtcTypeTwo: Boolean) {
            val params = if (context is LiveVoiceActivity) {
                context.trackParams2
            } else {
                hashMapOf()
            }.apply {
                put("live_room_id", roomId)
                put("rtc_type", if (rtcTypeTwo) "2" else "1")
            }
            EventReporter.reportEventWithParams("b_voice_go_random_mic_button_click", params)
        }
    }
}
