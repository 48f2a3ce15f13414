/*
 * A FrameLayout button for asking to go on mic in a voice room. bindRoom() stores the room, its id
 * and the mic users, and shows either the apply state or the on-mic state. A click stops with a
 * toast when AvKitManager.shouldReloginIm is true for the room's RTC id. Otherwise it asks for any
 * missing microphone permission, applies for a seat and reports a click event. The apply result
 * comes back through roomOnMicResultLive, observed from init, which always returns the view to the
 * on-mic state.
 */
package com.lannevel.porostwo.business.live.view

import analytics.EventReporter
import com.lannevel.lib.avchat.cloud.JQCloudManager
import app.media.utils.RoomViewModel
import com.lannevel.base.ext.lazyNone
import app.cloud.log.Reporter
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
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

    /**
     * Resolved on first use through the host activity. Because of the !!, it must not be touched
     * in edit mode, where activity is null.
     */
    private val roomLiveViewModel: RoomLiveViewModel by lazyNone {
        activity!!.getActivityViewModel(RoomLiveViewModel::class.java)
    }

    private var onClickToMakeCpListener: (() -> Unit)? = null

    private var roomId: String? = null
    private var coupleRoom: CoupleRoom? = null
    private var micUsers: Array<MicUserInfo>? = null

    /**
     * Inflation into this view waits until first access, such as bindRoom or a click, not
     * construction.
     */
    val mBinding by lazyNone {
        LiveRoomApplyMicBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        setBackgroundResource(R.drawable.voice_live_apply_mic_bg)

        // The CP listener fires before any check, even on clicks that are then refused.
        this.setClickListener {
            onClickToMakeCpListener?.invoke()

            if (AvKitManager.shouldReloginIm(coupleRoom?.jq_rtc_room_id) == true) {
                ToastUtils.showShort("正在连麦中，无法上麦")
                Reporter.log(
                    "onMicFailed: local LantaRenApplyMicView, roomId=$roomId targetTalteTorId=${coupleRoom?.jq_rtc_room_id} currentTalteTorId=${JQCloudManager.getTalteTorId()} isJQCloudRtcRunning=${AvKitManager.isFentaTiaShowing()} runningFloatKey=${FentaTiaManager.findRunningRoomKey()}",
                    true
                )
                return@setClickListener
            }

            // A null room, or request_onmic false, switches the view straight to the on-mic state
            // without sending any request.
            if (coupleRoom?.request_onmic ?: false) {
                // Permission is asked for audio only (videoMode false). The seat request below
                // goes out without waiting for the user's answer.
                Launcher.show(context, roomId, false)
                // Test rooms skip applyForMic and instead post JoinMicInfo(true, null, null) to
                // the app-wide RoomViewModel.
                if (coupleRoom?.anchorCFemaleTest == true || coupleRoom?.normalTestRoom == true) {
                    PorosApplication.instance
                        .getViewModel(RoomViewModel::class.java)
                        .getJoinMicInfo().postValue(JoinMicInfo(true, null, null))
                } else {
                    // When roomId is null, no apply is sent.
                    roomId?.let { roomId ->
                        roomLiveViewModel.applyForMic(roomId)
                    }
                }
            } else {
                setBackgroundResource(R.drawable.gift_wall_empty_bg)
                mBinding.ivApplyMic.visibility = View.GONE
                mBinding.tvApplyMicTitle.text = context.getString(R.string.string_main_micing)
            }

            // Reached only when the relogin check passes. isRandomMicEnabled is always false, so
            // rtc_type is reported as "1".
            RandomMicTracker.track(context = this.context, roomId = roomId, rtcTypeTwo = isRandomMicEnabled)
        }

        activity?.run {
            // Every result, success or failure, hides the loading, resets to the on-mic state and
            // shows its msg. The observer follows the activity's lifecycle.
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
            // Outside edit mode, the context must be a BaseActivity, or this cast throws.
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
        // For room_type 0, the apply icon keeps whatever visibility it had before.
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

    /** Sent along with a seat request: the seat speaks, so the microphone (and camera in video mode) is asked for. */
    object Launcher {
        private const val REQUEST_CODE = 0x6d69

        fun show(context: Context, roomId: String?, videoMode: Boolean) {
            // A context that is not an Activity makes this a no-op.
            val activity = context as? android.app.Activity ?: return
            val wanted = if (videoMode) arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            else arrayOf(Manifest.permission.RECORD_AUDIO)
            // Only permissions not yet granted are requested, so when all are granted no dialog
            // appears. The answer arrives in the activity's onRequestPermissionsResult under
            // REQUEST_CODE.
            val missing = wanted.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isNotEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
            }
        }
    }

    object RandomMicTracker {
        fun track(context: Context, roomId: String?, rtcTypeTwo: Boolean) {
            // Inside LiveVoiceActivity, the room id and rtc_type are put into the map trackParams2
            // returns. Elsewhere, a new empty map is used.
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
