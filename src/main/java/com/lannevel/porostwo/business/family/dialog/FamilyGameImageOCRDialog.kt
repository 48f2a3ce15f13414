/*
 * Shows, in a centred modal popup, what was read from an uploaded game-record image: either a
 * mismatch notice with an example picture, or the recognized win or loss for the user to confirm.
 * Callers set gameId, matchId and the callbacks, then call showWithResult, which stores the
 * result, room id and image URL for showResult, onShowing and the click handlers to read.
 * Confirming a readable result uploads it through the view model. The dialog closes only when the
 * result-id LiveData emits, and it passes that id to onFeedbackCallback. ImageOcrTracker sends the
 * analytics events.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyGameWrongImgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.UploadGameResultParamsInfo
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameImageViewModel
import com.lannevel.porostwo.business.multicloud.helper.GameImageOcrHelper
import com.lannevel.porostwo.utils.ConfigOptions
import com.lannevel.porostwo.utils.loadResource as loadTransformedResource
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter

class FamilyGameImageOCRDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogFamilyGameWrongImgBinding
    private val viewModel = createViewModel(FamilyGameImageViewModel::class.java)
    /**
     * Null until showWithResult runs, and every read uses a safe call, so with no result the
     * confirm button just dismisses.
     */
    private var result: ConfigOptions? = null
    private var roomId = ""
    private var imageUrl = ""
    var gameId = ""
    var matchId: String = ""
    var onConfirm: (() -> Unit)? = null
    var onFeedbackCallback: ((feedback: String) -> Unit)? = null

    private val feedbackDialog by lazy {
        FamilyGameOCRFeedBackDialog(context)
    }

    init {
        setPopupGravity(Gravity.CENTER)
        // Outside taps neither dismiss the popup nor reach the views behind the semi-transparent
        // scrim.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackground(ColorDrawable(Color.parseColor("#66000000")))
        setContentView(R.layout.dialog_family_game_wrong_img)
    }

    /**
     * Fills the title, subtitle and schematic image for one of two cases, writing through
     * mBinding, so onViewCreated must already have bound the view. In the mismatch case
     * result.level picks the tip: 2 gives tip_text_2, 3 gives tip_text_4, 4 gives tip_text_3, and
     * null or any other level gives tip_text_5.
     */
    private fun showResult(isImgError: Boolean, gameResultStr: String) {
        if (isImgError) {
            mBinding.title.text = "上传的战绩图片不符"
            val stringResId =
                when (result?.level) {
                    2 -> R.string.game_team_root_album_tip_text_2
                    3 -> R.string.game_team_root_album_tip_text_4
                    4 -> R.string.game_team_root_album_tip_text_3
                    else -> R.string.game_team_root_album_tip_text_5
                }
            mBinding.subTitle.text = "${StringUtils.getString(stringResId)}，示意如下："
            mBinding.schematic.loadTransformedResource(
                R.drawable.pic_ostwo_result_example,
                arrayOf(RoundedCorners(DensityUtils.dpToPxInt(8))),
                false
            )

            GameImageOcrHelper.OcrStatReporter.logOcrResult(
                roomId,
                "picture_err",
                imageUrl,
                true,
                "voice_channel"
            )

        } else {
            mBinding.title.text = "确认战绩识别结果"
            // SpanUtils applies setForegroundColor to the most recently appended segment, so only
            // the recognized result text turns blue.
            SpanUtils.with(mBinding.subTitle)
                .append("我们识别到您本次上传战绩结果：")
                .append(gameResultStr)
                .setForegroundColor(Color.parseColor("#FF10BCFF"))
                .create()

            mBinding.schematic.loadWithPlaceholderAndRounded(imageUrl, 0, DensityUtils.dpToPxInt(8))
        }
    }

    /**
     * result.visible false is treated as an image mismatch; otherwise result.enabled picks the
     * label, with true giving the win text and false the loss text. The fields are assigned before
     * showResult and showPopupWindow run, so both the view and onShowing see this call's values.
     */
    fun showWithResult(
        result: ConfigOptions,
        imageUrl: String,
        gameTeamId: String
    ) {
        this.result = result
        this.roomId = gameTeamId
        this.imageUrl = imageUrl
        this.showResult(!result.visible, if (result.enabled) "胜利" else "失败")
        showPopupWindow()
    }

    override fun onShowing() {
        super.onShowing()
        // The exposure status follows the branch showResult took: visible true gives normal, and
        // anything else gives picture_err.
        val status = if (result?.visible == true) "normal" else "picture_err"
        ImageOcrTracker.reportExpose(roomId, status, imageUrl, false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyGameWrongImgBinding.bind(contentView)

        mBinding.close.setClickListener {
            dismiss()
        }

        mBinding.confirm.setClickListener {
            // For a readable result, onConfirm fires at once and the result is uploaded as 1 for a
            // win or 2 for a loss, and the dialog stays open until the LiveData below emits. For a
            // mismatch the button only closes the dialog. The OK click is reported in both cases.
            if (result?.visible == true) {
                onConfirm?.invoke()
                val chooseResult = if (result?.enabled == true) 1 else 2
                val info = UploadGameResultParamsInfo(
                    teamId = roomId,
                    picUrl = imageUrl,
                    result = chooseResult,
                    gameId = gameId,
                    matchId = matchId,
                    ocrOpen = true
                )
                viewModel.uploadGameResult(info)
            } else {
                dismiss()
            }
            ImageOcrTracker.reportOk(roomId, imageUrl, false)
        }

        mBinding.toFeedbackDialog.setClickListener {
            ImageOcrTracker.reportFail(roomId, false)
            feedbackDialog.showWithResultVisible(result?.visible == true)
        }

        // Marks the upload as finished: this dialog closes, then the returned id goes to
        // onFeedbackCallback.
        viewModel.getResultIdLiveData().observe(this) {
            dismiss()
            onFeedbackCallback?.invoke(it)
        }
    }

    /**
     * In every method here, rtcType true is sent as rtc_type 2 and false as 1. Every call in this
     * dialog passes false.
     */
    object ImageOcrTracker {

        fun reportExpose(
            roomId: String,
            result: String,
            imageUrl: String,
            rtcType: Boolean
        ) {
            EventReporter.reportEventWithParams(
                "b_game_channal_result_ocr_expose",
                hashMapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "result" to result,
                    "image_url" to imageUrl,
                    "rtc_type" to if (rtcType) "2" else "1"
                )
            )
        }

        fun reportOk(
            roomId: String,
            imageUrl: String,
            rtcType: Boolean
        ) {
            EventReporter.reportEventWithUser(
                "b_game_channal_result_ocr_ok_click", mapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "picture_url" to imageUrl,
                    "rtc_type" to if (rtcType) "2" else "1"
                )
            )
        }

        fun reportFail(
            roomId: String,
            rtcType: Boolean
        ) {
            EventReporter.reportEventWithUser(
                "b_game_channal_result_ocr_fail_click", hashMapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "rtc_type" to if (rtcType) "2" else "1"
                )
            )
        }
    }
}
