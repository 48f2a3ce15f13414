/*
 * Shows a family speaking box popup. showBox stores the round and family ids, asks the view model
 * to load the box and opens the popup, and each speakingBox result goes to bindBox, which starts
 * an expiry countdown and styles the confirm button. Confirm checks the box, reports a click,
 * closes the popup and sends the open request. On success an SVGA animation is queued, and when
 * that animation is dismissed a lazily created success dialog may show the result. openBoxBean and
 * countDownTimer are shared between the click handler, bindBox and the timer callbacks.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import analytics.EventReporter.reportEventWithParams
import analytics.EventReporter.reportEventWithUser
import api.ApiUrls
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.DialogFamilySpeakingBoxBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilySpeakingOpenBoxBean
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.gift.GiftAnimManager
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import app.net.request.getWithToken
import request.HttpRequest
import schedulers.SchedulerProvider

class FamilySpeakingBoxDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogFamilySpeakingBoxBinding
    private val viewModel = createViewModel(FamilyVoiceGameChannelViewModel::class.java)
    /**
     * Latest box from the view model. It is null until the first result arrives, and confirm
     * rejects the click while it is null.
     */
    var openBoxBean: FamilySpeakingOpenBoxBean? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by the caller and used only in tracking events. It defaults to empty.
     */
    var roomId = ""
    private var familyId = ""
    private var familyTeamId = ""
    var leaderId = ""
    private var placeholderId = ""
    /**
     * Sent as box_id in the open request and as the box id in tracking.
     */
    private var roundId = 0
    /**
     * Only forwarded to the success dialog.
     */
    private var resultId =""
    private var sendGiftScene: SendGiftScene? = null

    init {
        // Touching outside does not close the popup, so only confirm or close dismiss it.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_speaking_box)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here stops onFinish from changing the shared bean after the popup closes.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilySpeakingBoxBinding.bind(contentView)
        mBinding.confirm.setClickListener {
            // A local copy lets the null check smart cast the mutable property for the rest of the
            // handler.
            val openBoxBean = openBoxBean
            if (openBoxBean == null || openBoxBean.isBoxDisable()) {
                ToastUtils.showShort("当前宝箱已失效")
                return@setClickListener
            }

            Tracker.trackBoxOpenClick(roomId, roundId.toString(), if (openBoxBean.is_free) "free" else "cost", false)
            // The popup is dismissed before the request is sent. That cancels the countdown, while
            // the request's callbacks still run and show either the animation or a toast.
            dismiss()
            requestOpenBox(familyId, roundId, placeholderId, familyTeamId)
        }
        mBinding.close.setClickListener {
            dismiss()
        }
        // The dialog is the lifecycle owner, and each new emission rebinds the box and restarts
        // its countdown.
        viewModel.speakingBox.observe(this) {
            bindBox(it)
        }
    }

    private fun bindBox(it: FamilySpeakingOpenBoxBean) {
        openBoxBean = it
        // failure_time counts seconds. For example, 90 runs a 90000 ms timer that ticks once per
        // second.
        startCountDown(it.failure_time.toLong())
        updateButtonState(it)
        Tracker.trackBoxOpenExpose(roomId, roundId.toString(), if (it.is_free) "free" else "cost", false)
    }

    private fun updateButtonState(openBoxBean: FamilySpeakingOpenBoxBean) {
        if (openBoxBean.isBoxDisable()) {
            mBinding.disableTime.text = "宝箱已失效"
            mBinding.disableTime.setTextColor(ContextCompat.getColor(context, R.color.white_50))
            mBinding.confirm.setBackgroundResource(R.drawable.bg_disable_black)
            mBinding.confirm.setTextColor(ContextCompat.getColor(context, R.color.white_50))
        } else {
            mBinding.disableTime.setTextColor(Color.parseColor("#FFFF4925"))
            // The suffix after the formatted time reads "box expires after".
            mBinding.disableTime.text = "${DateUtils.formatSeconds(openBoxBean.failure_time)}后宝箱失效"
            mBinding.confirm.setBackgroundResource(R.drawable.bg_42e09a_r48)
            mBinding.confirm.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    private fun requestOpenBox(familyId: String, boxId: Int, placeholderId: String, familyTeamId: String) {
        // The request sends roundId as box_id and a fixed box_type of "default". placeholderId is
        // accepted but not added to it.
        getWithToken(
            HttpRequest.create(ApiUrls.openSpeakingBoxUrl())
                .addParam("family_id", familyId).addParam("box_id", boxId).addParam("box_type", "default")
                .addParam("family_team_id", familyTeamId)

        )
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<FamilySpeakingOpenBoxBean>() {
                override fun success(result: FamilySpeakingOpenBoxBean) {
                    // On success the tracking call reports familyTeamId as room_id.
                    Tracker.trackRoomWineBoxClick(boxId = boxId, familyId = familyId, family_team_id = familyTeamId, leaderId = leaderId)
                    showOpenAnim(result)
                }

                override fun failed(result: FamilySpeakingOpenBoxBean) {
                    ToastUtils.showLong(result.msg)
                }
            })
    }

    private fun showOpenAnim(openBoxBean: FamilySpeakingOpenBoxBean) {
        GiftAnimManager.getInstance(GiftAnimRoomType.FAMILY).add(
            BsSvgaAninDialog(context).configure("family_speaking_box_toll")
                .apply {
                    setOnDismissCallback {
                        // The success dialog is shown only when the result carries a non-null,
                        // non-empty gift_id. Otherwise nothing follows the animation.
                        openBoxBean.gift_id?.takeIf { it.isNotEmpty() }?.let {
                            successDialog.value.roomId = familyTeamId
                            // A null box_id becomes -1 before it is passed on.
                            successDialog.value.showBox(openBoxBean, openBoxBean.box_id?.toInt() ?: -1, familyId, familyTeamId,resultId,sendGiftScene)
                        }
                    }
                }
        )
    }

    /**
     * The success dialog is built on its first use and reused for later openings from this popup.
     */
    private val successDialog = lazyNone {
        FamilySpeakingBoxSuccessDialog(context)
    }

    /**
     * Only one countdown runs at a time: a later bindBox cancels the running timer and starts one
     * for its own failure_time.
     */
    private fun startCountDown(timer: Long) {
        // Cancelling first keeps a single live timer. Without it, an older timer could later zero
        // the newer bean.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timer * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks that arrive while the popup is hidden skip the text update, but the timer
                // keeps running.
                if (!isShowing) {
                    return
                }
                // Integer division truncates. For example, 59600 ms shows as 59 seconds.
                mBinding.disableTime.text = "${DateUtils.formatSeconds((millisUntilFinished / 1000).toInt())}后宝箱失效"
            }

            override fun onFinish() {
                // Clearing the reference makes a later cancel in onDismiss or startCountDown do
                // nothing for this finished timer.
                countDownTimer = null
                openBoxBean?.apply {
                    // The shared bean itself is changed, so a later bindBox-free confirm click
                    // sees failure_time as 0, and the button is re-rendered immediately.
                    failure_time = 0
                    updateButtonState(this)
                }
            }
        }.apply {
            start()
        }
    }

    /**
     * This is the entry point. All fields are assigned before the load call, so the tracking done
     * in bindBox uses this round's ids. roomId must be set separately by the caller.
     */
    fun showBox(
        round_id: Int,
        familyId: String,
        familyTeamId: String,
        leaderId: String,
        resultId:String,
        sendGiftScene: SendGiftScene? =null
    ) {
        roundId = round_id
        this.familyId = familyId
        this.familyTeamId = familyTeamId
        this.leaderId = leaderId
        this.resultId=resultId
        this.sendGiftScene = sendGiftScene
        // Loading starts before the popup is shown. The popup shows its layout until speakingBox
        // emits.
        viewModel.openSpeakingBox(round_id, familyTeamId)
        showPopupWindow()
    }

    object Tracker {

        /**
         * b_channel_room_wine_box_click 开箱成功后上报
         * leader_id, family_id, room_id, round_id
         */
        fun trackRoomWineBoxClick(boxId: Int, familyId: String, family_team_id: String, leaderId: String) {
            // room_id carries the family team id and round_id carries the box id, matching the
            // arguments passed from requestOpenBox's success.
            HashMap<String, String>().apply {
                put("leader_id", leaderId)
                put("family_id", familyId)
                put("room_id", family_team_id)
                put("round_id", boxId.toString())
            }.let {
                reportEventWithUser("b_channel_room_wine_box_click", it)
            }
        }


        /**
         * b_channel_room_talk_box_open_pop_expose 开宝箱弹窗_曝光
         * box_id : 宝箱id
         * user_id : 用户id
         * box_tag : 宝箱标记(是否免费) cost/free
         * room_id : 房间id
         * dialog_type : 弹窗类型
         */
        fun trackBoxOpenExpose(roomId: String, boxId: String, boxTag: String, isRtc: Boolean) {
            // Exposure goes through reportEventWithParams, while the click event uses
            // reportEventWithUser. Both add the current user id explicitly and send dialog_type
            // "start". rtc_type is "2" only when isRtc is true; every call here passes false,
            // giving "1".
            reportEventWithParams(
                "b_channel_room_talk_box_open_pop_expose", mapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "box_id" to boxId,
                    "box_tag" to boxTag,
                    "dialog_type" to "start",
                    "rtc_type" to if (isRtc) "2" else "1",
                )
            )
        }


        /**
         * b_channel_room_talk_box_open_botton_click 开宝箱按钮_点击
         *
         * user_id : 用户id
         * room_id : 房间id
         * box_id : 宝箱id
         * box_tag : 宝箱标记(是否免费) cost/free
         * dialog_type : 弹窗类型
         */
        fun trackBoxOpenClick(roomId: String, boxId: String, boxTag: String, isRtc: Boolean) {
            // This call carries the same fields as the exposure event and is sent just before the
            // popup closes and the open request starts.
            reportEventWithUser(
                "b_channel_room_talk_box_open_botton_click", mapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "box_id" to boxId,
                    "box_tag" to boxTag,
                    "dialog_type" to "start",
                    "rtc_type" to if (isRtc) "2" else "1",
                )
            )
        }
    }

}
