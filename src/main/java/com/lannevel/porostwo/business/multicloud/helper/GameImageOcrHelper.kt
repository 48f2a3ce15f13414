/*
 * Runs the game-result screenshot flow for two kinds of voice-room activity. A picked image is
 * uploaded to the file endpoint and sent to the record-recognize endpoint. The result is checked
 * against a time window and against end times confirmed earlier, then shown in one of several
 * dialogs. All state lives in this singleton: the bound activity, the cached dialogs, and session
 * fields such as teamId, gameName and memberList, which callers set before uploadAndRecognize.
 * Confirmed end times persist in MMKV under FAMILY_GAME_END_TIME_LIST, and the duplicate check
 * reads them from there. Call reset when the room closes, so dialogs built with the old activity
 * are dropped.
 */
package com.lannevel.porostwo.business.multicloud.helper

import android.annotation.SuppressLint
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import analytics.EventReporter
import app.media.utils.RoomViewModel
import antifraud.common.NumericConstants
import image.GlideImageEngine
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.ServerRecordRecognizeResult
import com.lannevel.porostwo.bean.UploadImage
import com.lannevel.porostwo.business.carteam.dialog.UploadGameImageOCRFailDialog
import com.lannevel.porostwo.business.family.dialog.FamilyGameImageHandleDialog
import com.lannevel.porostwo.business.family.dialog.FamilyGameImageOCRDialog
import com.lannevel.porostwo.business.family.dialog.FamilyGameResultDialog
import com.lannevel.porostwo.business.family.dialog.FamilyGameTipsDialog
import com.lannevel.porostwo.business.family.dialog.PlatformFamilyGameImageOCRDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity
import com.lannevel.porostwo.business.ocr.WZRYBusiness
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.utils.ConfigOptions
import com.lannevel.porostwo.utils.DurationFormatter
import com.lannevel.porostwo.utils.LocalMediaPathHelper
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.UploadRecordReporter
import com.lannevel.porostwo.utils.observeOnMain
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import schedulers.SchedulerProvider

/**
 * 队内语音房 和 普通语音房 游戏图片ocr识别业务接管类
 */
object GameImageOcrHelper {
    /**
     * When true, no start message is sent on upload, and a successful upload goes to
     * showRecognizeResultDialog (platform OCR dialog) instead of showImageHandleDialog.
     */
    var skipUpload: Boolean = false
    var gameName: String? = null
    /**
     * When true, uploadAndRecognize skips the upload and recognizes through WZRYBusiness. Time and
     * duplicate errors also show UploadGameImageOCRFailDialog instead of a tip or toast.
     */
    var reuseImageAllowed: Boolean = false
    /**
     * Only matters on the showImageHandleDialog path, where false opens the manual handle dialog
     * instead of recognizing. It is also passed to the stat events as ocr_status.
     */
    var autoMode: Boolean = true
    /**
     * Handed to the result dialog as-is; reset clears it in place, so anyone holding the same list
     * sees it emptied.
     */
    var memberList: MutableList<FamilyMemberBean> = ArrayList()
    /**
     * Sent as room_id in every stat event and as the result dialog's roomId; null becomes an empty
     * string in each use.
     */
    var teamId: String? = null
    /**
     * Set true by openGallery5 and cleared by onImageSelected or reset, so it stays true while the
     * picker is open or was cancelled.
     */
    var galleryOpened: Boolean = false
    /**
     * Each dialog is created once, on first use, with whatever resolveActivity returned then, and
     * reused after that until reset nulls it.
     */
    private var ocrDialog: FamilyGameImageOCRDialog? = null
    private var platformOcrDialog: PlatformFamilyGameImageOCRDialog? = null
    @SuppressLint("StaticFieldLeak")
    private var tipsDialog: FamilyGameTipsDialog? = null
    @SuppressLint("StaticFieldLeak")
    var resultDialog: FamilyGameResultDialog? = null
        private set
    @SuppressLint("StaticFieldLeak")
    private var imageHandleDialog: FamilyGameImageHandleDialog? = null
    /**
     * Window after the game's end time in which a screenshot is accepted; 600000 ms is ten
     * minutes. It also fills the timeout text of the tips dialog.
     */
    var timeLimit: Long = 600000 // ms
    var gameId: String? = null
        private set
    /**
     * When true, upload is skipped just like with reuseImageAllowed, and recognizeInCarTeam gets
     * scene type 7 instead of 5.
     */
    var voiceMode: Boolean = false
    private var platformRoomActivity: PlatformActivityRoomActivity? = null

    private var mcVoiceActivity: McVoiceChannelActivity? = null

    /**
     * Same effect as bindPlatformRoomActivity, but also accepts null to unbind.
     */
    fun setPlatformActivity(activity: PlatformActivityRoomActivity?) {
        platformRoomActivity = activity
    }

    fun setMcVoiceActivity(activity: McVoiceChannelActivity?) {
        mcVoiceActivity = activity
    }

    var sendGiftScene: SendGiftScene? = null

    /**
     * Chat room the start and result messages are sent to. It is separate from teamId, which the
     * stats and dialogs use.
     */
    var roomId: String? = null

    /**
     * Routes a recognize response to one of the two OCR dialogs; galleryFlag true means the
     * platform dialog.
     */
    private class RecognizeResultObserver(
        private val galleryFlag: Boolean,
        private val imageUrl: String
    ) : ObjectObserver<ServerRecordRecognizeResult>() {
        override fun success(resp: ServerRecordRecognizeResult) {
            // The server result is converted to ConfigOptions, whose title holds the start time,
            // subtitle the duration, and visible whether the result is valid.
            val ocrResp = ServerRecordRecognizeResult.transformToOcrRecognizeResult(resp)
            if (galleryFlag) {
                showPlatformOcrDialog(ocrResp, imageUrl)
            } else {
                showOcrDialog(ocrResp, imageUrl)
            }
        }

        /**
         * An error response is shown the same way as a success, so the dialogs also deal with
         * invalid results.
         */
        override fun failed(errorResp: ServerRecordRecognizeResult) {
            success(errorResp)
        }
    }

    /**
     * Handles the multipart upload response and hides the loading indicator that
     * uploadAndRecognize showed.
     */
    private class UploadImageObserver(private val image: LocalMedia) : ObjectObserver<UploadImage>() {
        override fun success(resp: UploadImage) {
            // A response with no usable URL counts as a failure, so the flow never continues
            // without a URL to recognize.
            if (resp.image_url.isNullOrBlank()) {
                failed(resp)
            } else {
                resolveActivity()?.hideLoading()
                if (skipUpload) {
                    // image_url is non-blank here, so the realPath fallback is never reached on
                    // this branch.
                    showRecognizeResultDialog(image, (resp.image_url ?: image.realPath)!!)
                } else {
                    showImageHandleDialog(image, (resp.image_url ?: image.realPath)!!)
                }
            }
        }

        override fun failed(errorResp: UploadImage) {
            // Logs the server message, or "net error " when there is none, before the toast tells
            // the user to retry.
            OcrStatReporter.logOcrResult(
                teamId ?: "",
                errorResp.msg ?: "net error ",
                errorResp.image_url,
                autoMode
            )
            resolveActivity()?.hideLoading()
            ToastUtils.showShort("上传图片失败，请重试~")
        }
    }

    fun bindMcVoiceActivity(activity: McVoiceChannelActivity) {
        mcVoiceActivity = activity
    }

    fun bindPlatformRoomActivity(activity: PlatformActivityRoomActivity) {
        platformRoomActivity = activity
    }

    /**
     * The image picked from the gallery openGallery5 opened: the wait ends and it is recognized.
     */
    fun onImageSelected(image: LocalMedia) {
        galleryOpened = false
        uploadAndRecognize(image)
    }

    /**
     * 上传并识别图片
     */
    fun uploadAndRecognize(image: LocalMedia) {
        OcrStatReporter.logOkClick(teamId ?: "")
        val path = LocalMediaPathHelper.getAvailablePath(image)
        if (path.isNullOrEmpty()) {
            ToastUtils.showShort("图片读取失败，请重试或更换图片~")
            return
        }
        if (!skipUpload) {
            sendGameResultMessage(0)
        }
        if (!reuseImageAllowed && !voiceMode) {
            resolveActivity()?.showLoading(false)
            // Posts the file with file_dir=team_result on the io scheduler and observes on main,
            // because the observer shows dialogs and toasts.
            RequestExtensions.addImageWithParams(
                ApiClient.Api.request(ApiEndpoints.fileUploadUrl()),
                path, mapOf("file_dir" to "team_result")
            ).postMultipart().subscribeOn(SchedulerProvider.io()).observeOnMain().subscribe(UploadImageObserver(image))
        } else {
            // Recognition runs in WZRYBusiness with the local image, and none of the dialogs in
            // this object are used on this path.
            WZRYBusiness.recognizeInCarTeam(
                resolveActivity(),
                image,
                teamId ?: "",
                gameName ?: "",
                false,
                getSceneType(voiceMode)
            )
        }
    }

    /**
     * Maps the voice flag to the scene code passed to recognizeInCarTeam: 7 for voice, 5
     * otherwise.
     */
    private fun getSceneType(voice: Boolean): Int {
        if (voice) {
            return 7
        } else {
            return 5
        }
    }

    /**
     * Manual mode shows the image for the user to handle and sends the success message with the
     * chosen result id. Auto mode goes straight to recognition with the standard OCR dialog.
     */
    private fun showImageHandleDialog(image: LocalMedia, imageUrl: String) {
        if (!autoMode) {
            // The result listener is attached only when the dialog is built, so it is not
            // duplicated when the dialog is reused.
            if (imageHandleDialog == null) {
                imageHandleDialog = FamilyGameImageHandleDialog(resolveActivity()!!)
                imageHandleDialog?.setResultListener { resultId ->
                    showResultDialog(resultId, "auto")
                    this.sendGameResultMessage(1, resultId)
                }
            }
            imageHandleDialog?.showImage(imageUrl, teamId ?: "")
        } else {
            recognizeImage(imageUrl, false)
        }
    }

    /**
     * 识别图片
     */
    private fun showRecognizeResultDialog(image: LocalMedia, imageUrl: String) {
        // The image argument is not used; only the uploaded URL is recognized, and the result goes
        // to the platform OCR dialog.
        logImageOcrStart()
        recognizeImage(imageUrl, true)
    }

    private fun logImageOcrStart() {
        val params = HashMap<String, String>()
        EventReporter.reportEventWithParams("b_platform_game_image_orc_start", params)
    }

    private fun recognizeImage(
        imageUrl: String,
        galleryFlag: Boolean
    ) {
        // Sends the image URL as the url parameter with the token attached. The response is
        // handled on main by RecognizeResultObserver.
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.recordRecognizeUrl()).addParam("url", imageUrl)
        ).observeOnMain().subscribe(RecognizeResultObserver(galleryFlag, imageUrl))
    }

    /**
     * Checks a valid result for a repeat first, then for the time window, and returns early with
     * the matching error UI on either failure. An invalid result is only logged, and the dialog is
     * still shown.
     */
    private fun showOcrDialog(ocrResp: ConfigOptions?, imageUrl: String) {
        // These stay 0 and empty when the result is invalid, so onConfirm then records "0" as an
        // end time.
        var endTime: Long = 0
        var matchId = ""
        if(ocrResp != null){
            if (ocrResp.visible) {
                // The nested checks call computeEndTimeMillis only when visible is true, so title
                // and subtitle from an invalid result are never parsed.
                if (!isDuplicateEndTime(ocrResp.title, ocrResp.subtitle)) {
                    if (isTimeInValidRange(ocrResp.title, ocrResp.subtitle)) {
                        // 结束时间对了
                        endTime = computeEndTimeMillis(ocrResp.title, ocrResp.subtitle)
                        // matchId is the computed end time formatted to the minute, in the same
                        // pattern the start time is parsed with.
                        matchId = TimeUtils.millis2String(endTime, "yyyy/MM/dd HH:mm")
                    } else {
                        // 时间范围不对
                        handleTimeError(imageUrl)
                        OcrStatReporter.logTimeErrorExpose(teamId ?: "", imageUrl)
                        return
                    }
                } else {
                    // 重复了
                    handleSameImage(imageUrl)
                    return
                }
            } else {
                logInvalidParams(ocrResp, imageUrl)
            }
            if (ocrDialog == null) {
                ocrDialog = FamilyGameImageOCRDialog(resolveActivity()!!)
                ocrDialog?.onFeedbackCallback = { resultId ->
                    showResultDialog(resultId, "auto")
                    this.sendGameResultMessage(1, resultId)
                }
            }
            // onConfirm is replaced on every call, so it captures this result's endTime rather
            // than one from an earlier image. Storing it makes a later screenshot with the same
            // end time fail isDuplicateEndTime.
            ocrDialog?.onConfirm = {
                val set = MmkvUtil.decodeStringSet("FAMILY_GAME_END_TIME_LIST")?.toMutableSet()
                set?.add((endTime).toString())
                MmkvUtil.encodeStringSet("FAMILY_GAME_END_TIME_LIST", set)
            }
            ocrDialog?.let { dialog ->
                dialog.gameId = ocrResp.subtitle
                dialog.matchId = matchId
            }
            ocrDialog?.showWithResult(ocrResp, imageUrl, teamId ?: "")
        }
    }

    /**
     * Unlike showOcrDialog, this never returns early. The duplicate and time-window results are
     * passed as flags, and the dialog decides what to show.
     */
    private fun showPlatformOcrDialog(ocrResp: ConfigOptions?, imageUrl: String) {
        if(ocrResp != null){
            if (platformOcrDialog == null) {
                platformOcrDialog = PlatformFamilyGameImageOCRDialog(resolveActivity()!!)
            }
            platformOcrDialog?.apply {
                // Retry opens the gallery again, so the next picked image comes back through
                // onImageSelected.
                onRetry = { openGallery5() }
                // Computes the end time again from the captured result when the user confirms, and
                // adds it to the stored end-time set.
                onSuccess = {
                    val set = MmkvUtil.decodeStringSet("FAMILY_GAME_END_TIME_LIST")?.toMutableSet()
                    set?.add((computeEndTimeMillis(ocrResp.title, ocrResp.subtitle)).toString())
                    MmkvUtil.encodeStringSet("FAMILY_GAME_END_TIME_LIST", set)
                }
                teamName = ocrResp.subtitle
            }
            platformOcrDialog?.showWithData(
                ocrResp,
                imageUrl,
                teamId ?: "",
                ocrResp.visible && isDuplicateEndTime(ocrResp.title, ocrResp.subtitle),
                ocrResp.visible && isTimeInValidRange(ocrResp.title, ocrResp.subtitle),
                autoMode,
                timeLimit
            )
            reportOcrResult(ocrResp)
        }
    }

    private fun reportOcrResult(ocrResp: ConfigOptions) {
        // Counts non-blank extras as recognized and the rest as failed; with five extras of which
        // two are blank, successCount is 3 and failCount is 2.
        val successCount = ocrResp.extras?.filter { !it.isNullOrBlank() }?.size ?: 0
        val failCount = (ocrResp.extras?.size ?: 0) - successCount
        val params = HashMap<String, String>()
        params["valid"] = ocrResp.visible.toString()
        params["successCount"] = successCount.toString()
        params["failCount"] = failCount.toString()
        params["time"] = ocrResp.title.toString()
        params["duration"] = ocrResp.subtitle.toString()
        EventReporter.reportEventWithParams("b_platform_game_image_orc_result", params)
    }

    /**
     * Compares the end time, as a millisecond string, with the stored set; with nothing stored the
     * answer is false.
     */
    private fun isDuplicateEndTime(time: String, duration: String): Boolean {
        val set = MmkvUtil.decodeStringSet("FAMILY_GAME_END_TIME_LIST")
        val endTime = computeEndTimeMillis(time, duration)
        return set?.any { it == endTime.toString() } ?: false
    }

    /**
     * Valid only when now is strictly after the end time and strictly before end time plus
     * timeLimit. With the ten-minute default, a game that ended five minutes ago passes, one that
     * ended eleven minutes ago fails, and one ending in the future fails.
     */
    private fun isTimeInValidRange(time: String, duration: String): Boolean {
        val endTime = computeEndTimeMillis(time, duration)
        val upTime = timeLimit + endTime
        return Date(upTime).after(TimeUtils.getNowDate())
                && TimeUtils.getNowDate().after(Date(endTime))
    }

    /**
     * Adds the duration, split as minutes:seconds, to the start time parsed as yyyy/MM/dd HH:mm. A
     * duration of "25:30" adds 25*60000 + 30*1000 = 1530000 ms. A duration without ":" or with
     * non-numeric parts throws.
     */
    private fun computeEndTimeMillis(time: String, duration: String): Long {
        val startTime = TimeUtils.string2Millis(time, "yyyy/MM/dd HH:mm")
        val timeSplit = duration.split(":")
        return startTime + timeSplit[0].toInt() * 60 * 1000 + timeSplit[1].toInt() * 1000
    }

    /**
     * The platform room activity wins when both are bound; null means neither is bound. The
     * callers that use !! then throw.
     */
    private fun resolveActivity(): BaseActivity<*>? {
        return platformRoomActivity ?: mcVoiceActivity
    }

    /**
     * 识别结果无效时上报相关参数
     */
    private fun logInvalidParams(ocrResp: ConfigOptions, imageUrl: String) {
        val params = HashMap<String, String>()
        params["msg"] = ocrResp.message
        params["time"] = ocrResp.title
        params["duration"] = ocrResp.subtitle
        params["imageUrl"] = imageUrl
        Reporter.log("OCRInvalid params: $params")
    }

    /**
     * Stat events for the voice-channel OCR flow; every caller passes teamId as roomId.
     */
    object OcrStatReporter {
        fun logOkClick(roomId: String) {
            val params = HashMap<String, String>()
            params["room_id"] = roomId
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            params["rtc_type"] = "1"
            EventReporter.reportEventWithParams("b_channel_room_game_picture_ok_click", params)
        }

        fun logTimeErrorExpose(roomId: String, imageUrl: String) {
            val params = HashMap<String, String>()
            params["room_id"] = roomId
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            params["result"] = "time_err"
            params["picture_url"] = imageUrl
            params["rtc_type"] = "1"
            EventReporter.reportEventWithParams("b_game_channal_result_ocr_expose", params)
        }

        /**
         * Imageurl may be null, which is why this map, unlike the others, allows null values.
         */
        fun logOcrResult(
            roomId: String,
            result: String,
            imageUrl: String?,
            ocrStatus: Boolean = false,
            scene: String = "voice_channel"
        ) {
            val params = HashMap<String, String?>()
            params["room_id"] = roomId
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            params["result"] = result
            params["imageUrl"] = imageUrl
            params["rtc_type"] = "1"
            params["ocr_status"] = ocrStatus.toString()
            params["scene"] = scene
            EventReporter.reportEventWithParams("b_channel_room_game_picture_ocr_result", params)
        }
    }

    private fun handleTimeError(imageUrl: String) {
        // Returns before reporting when no activity is bound, so with reuseImageAllowed a missing
        // activity skips both the dialog and the upload-record report.
        if (reuseImageAllowed) {
            UploadGameImageOCRFailDialog(resolveActivity() ?: return).apply {
                show(imageUrl, NumericConstants.fifthValue)
                showPopupWindow()
            }
            UploadRecordReporter.report(
                "time_err",
                UploadRecordReporter.UploadRecordImageInfo(
                    imageUrl = imageUrl, source = "app_recognize"
                )
            )
        } else {
            // The tips dialog is built once, but its timeout text is set again before each show,
            // so a changed timeLimit shows up.
            if (tipsDialog == null) tipsDialog = FamilyGameTipsDialog(resolveActivity()!!)
            val gameOverTips = FamilyGameTipsDialog.GameTips.GAME_OVER_UPLOAD_RECORD_TIME_OUT
            gameOverTips.setTimeOut(DurationFormatter.formatDuration(timeLimit))
            tipsDialog?.showTips(gameOverTips)
            OcrStatReporter.logOcrResult(
                teamId ?: "",
                "time_err",
                imageUrl,
                autoMode
            )
        }
    }

    /**
     * Handles a screenshot whose end time was already confirmed, with the same reuseImageAllowed
     * split as handleTimeError.
     */
    private fun handleSameImage(imageUrl: String) {
        if (reuseImageAllowed) {
            UploadGameImageOCRFailDialog(resolveActivity() ?: return).apply {
                show(imageUrl, NumericConstants.fourthValue)
                showPopupWindow()
            }
            UploadRecordReporter.report(
                "same_picture",
                UploadRecordReporter.UploadRecordImageInfo(
                    imageUrl = imageUrl, source = "app_recognize"
                )
            )
        } else {
            ToastUtils.showShort("请勿上传游戏时间相同的图片~")
            OcrStatReporter.logOcrResult(teamId ?: "", "same_picture", imageUrl, autoMode)
        }
    }

    /**
     * Only session data, dialogs and activity references are cleared. autoMode, timeLimit,
     * voiceMode, reuseImageAllowed and sendGiftScene keep their values.
     */
    fun reset() {
        // Dialogs are dropped along with the activities, so the next flow builds them against the
        // newly bound activity.
        memberList.clear()
        roomId = null
        gameName = null
        skipUpload = false
        teamId = null
        gameId = null
        galleryOpened = false
        ocrDialog = null
        platformOcrDialog = null
        resultDialog = null
        tipsDialog = null
        imageHandleDialog = null
        platformRoomActivity = null
        mcVoiceActivity = null
    }

    /**
     * Opens the single-image picker on the bound activity. The selection comes back to that
     * activity under request code 188.
     */
    fun openGallery5() {
        galleryOpened = true
        val activity = resolveActivity()
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isAndroidQTransform(true)
            .imageEngine(GlideImageEngine.getInstance())
            .maxVideoSelectNum(1)
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
            .forResult(188)
    }

    /**
     * 展示结果弹窗，结果来源 from，auto：自动识别
     */
    fun showResultDialog(
        resultId: String,
        from: String
    ) {
        // A dialog that is still showing is dismissed and rebuilt; a hidden one is reused. When no
        // activity is bound, none is built and the calls below do nothing.
        if (resultDialog?.isShowing == true) {
            resultDialog?.dismiss()
            resultDialog = null
        }
        if (resultDialog == null) {
            resolveActivity()?.let { resultDialog = FamilyGameResultDialog(it) }
        }
        resultDialog?.showPath = from
        resultDialog?.roomId = teamId ?: ""
        resultDialog?.showResult(resultId, gameName ?: "", memberList, sendGiftScene)
    }

    /**
     * 发送上传游戏结果的官方消息
     *
     * @param status 0 开始 1 成功
     * @param resultId 若上传、结算，则传入对局结果id，若无，传空字符串
     */
    fun sendGameResultMessage(status: Int, resultId: String? = "") {
        // Both IM branches carry the same attachment. NetEase gets it as an object, and Tencent
        // gets it as JSON from toJson(true) in customV2Data.
        val customAttachment = FamilyGameChannelGameResultAttachment("547")
        customAttachment.status = status
        customAttachment.result_id = resultId
        customAttachment.nick_name = AccountUtil.getUserInfo()?.nick_name
        customAttachment.avatar_url = AccountUtil.getUserInfo()?.avatar_url
        val message: JQIMMessage
        if (!AvKitManager.isImTencent()) {
            message = JQIMMessage()
            message.messageId = ""
            message.roomId = roomId
            message.sdkType = JQSDKType.NET_EASE
            message.msgType = JQMsgType.MSG_CUSTOM
            message.msgEnvType = JQMsgEnvType.CHATROOM
            message.roomId = roomId
            val imMessage = JQIMCustomMessage2()
            imMessage.msgAttachment = customAttachment
            message.imMessage = imMessage
        } else {
            message = JQIMMessage()
            message.messageId = ""
            message.roomId = roomId
            message.sdkType = JQSDKType.TENCENT
            message.msgType = JQMsgType.MSG_CUSTOM
            message.msgEnvType = JQMsgEnvType.CHATROOM
            message.roomId = roomId
            val imMessage = JQIMCustomMessage2()
            imMessage.customV2Data = customAttachment.toJson(true)
            message.imMessage = imMessage
        }
        // A code of 0 counts as sent, and the returned message is then posted to RoomViewModel.
        // postValue is used, so this works whatever thread the callback runs on.
        CloudManager.sendImMessage(message) { code, msg, jqimMessage ->
            // 发送成功后通知消息变更
            if (code.toInt() == 0) {
                PorosApplication.instance
                    .getViewModel(RoomViewModel::class.java).getSentMessage().postValue(jqimMessage)
            }
        }
    }
}
