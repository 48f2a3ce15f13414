/*
 * Drives the game-result screenshot flow for a voice-channel room or a platform activity room. A
 * registered activity opens the picker, and onImageSelected uploads the picked image or hands it
 * to WZRYBusiness. After an upload, the server recognizes the image URL and the result passes
 * through duplicate and time-window checks into one of several dialogs. The registered activity,
 * room, owner, IM target and cached dialogs all live in this singleton, so the activity and room
 * setters must run before picking, and reset drops that state. Submitted game end times are kept
 * in an MMKV string set so later screenshots can be checked against them, and chat-room messages
 * and statistics events mark each step.
 */
package com.lannevel.porostwo.business.multicloud.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import api.ApiHolder
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.lib.avchat.cloud.im.pojo.ImMessageBody
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.uploadImage
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.ApplicationViewModel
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
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.lannevel.porostwo.utils.OcrResult
import com.lannevel.porostwo.utils.ReportStats
import com.lannevel.porostwo.utils.TimeOutFormatter
import com.lannevel.porostwo.utils.observeIoToMain as applySchedulers
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import imageengine.SelectorImageEngine
import logging.ZmLog as AppLog
import ocr.OcrFailReasons
import request.RequestBuilder
import rx.SchedulerProvider as RxSchedulers
import statistics.ProStatistics
import java.util.Date

object MCFamilyGameUploadImageHelper {
    /**
     * Result dialog, readable from outside but only replaced here. showResultDialog rebuilds it
     * when it is already showing, and reset clears it.
     */
    @SuppressLint("StaticFieldLeak")
    var resultDialog: FamilyGameResultDialog? = null
        private set
    /**
     * Tips dialog used by showTimeError outside cloud mode. It is created on first use with the
     * activity current at that moment and reused until reset.
     */
    @SuppressLint("StaticFieldLeak")
    private var tipsDialog: FamilyGameTipsDialog? = null
    /**
     * Created once by checkOcrResult, so its game-result listener is bound on first use while the
     * submit listener is re-bound on every call.
     */
    private var ocrDialog: FamilyGameImageOCRDialog? = null
    private var platformOcrDialog: PlatformFamilyGameImageOCRDialog? = null
    /**
     * Dialog used instead of recognition when ocrEnabled is false; it is created once and its
     * listener is bound only at creation.
     */
    @SuppressLint("StaticFieldLeak")
    private var handleDialog: FamilyGameImageHandleDialog? = null
    /**
     * Activity hosts; getCurrentActivity prefers platformRoomActivity over mcVoiceActivity, and
     * reset clears both.
     */
    private var platformRoomActivity: PlatformActivityRoomActivity? = null
    private var mcVoiceActivity: McVoiceChannelActivity? = null

    private var imTargetId: String? = null
    var members: MutableList<FamilyMemberBean> = ArrayList()
    private var ownerId: String? = null
    private var roomId: String? = null
    private var gameId: String? = null
    /**
     * Set to true by openGallery2 and cleared only by reset, so it stays true after a pick has
     * finished.
     */
    private var pickingImage = false

    /**
     * true 上传后走平台识别弹窗
     * false 上传后走图片处理流程
     */
    private var manualMode: Boolean = false

    /**
     * true 直接识别
     */
    var skipUpload: Boolean = false
    /**
     * Window after the recognized game end during which a screenshot is still accepted; the
     * default is 600000 ms, or 10 minutes.
     */
    var validWindowMillis: Long = 10 * 60 * 1000L
    /**
     * In cloud mode, onImageSelected skips the upload and passes the image to WZRYBusiness, and
     * the error paths show UploadGameImageOCRFailDialog instead of tips or toasts.
     */
    var cloudMode: Boolean = false
    var giftScene: SendGiftScene? = null
    /**
     * When false, non-manual uploads go to the image handling dialog without recognition, and the
     * flag is passed along in statistics and to the platform dialog.
     */
    var ocrEnabled = true

    /**
     * Handles recognition for the non-manual path. A valid result is rejected with an error if its
     * end time is already recorded or falls outside the window, and otherwise is formatted for the
     * dialog. An invalid result is only logged and still reaches the dialog, with an empty time
     * and an end time of 0.
     */
    private fun checkOcrResult(ocrResult: OcrResult?, imageUrl: String) {
        if (ocrResult == null) {
            return
        }
        var gameEndTimeMillis = 0L
        var time = ""
        if (ocrResult.valid) {
            //游戏时间检查(如果游戏结束时间时间戳存在，说明不可以再次提交)
            var ocrPreUpload: Boolean = isDuplicateGameTime(ocrResult.time, ocrResult.duration)
            // The duplicate check runs before the window check, so an already-submitted screenshot
            // reports same_picture even when it is also too old.
            if (ocrPreUpload) {
                showSameImageError(imageUrl)
                return
            }

            //游戏结束时使用时间检查(超过一定时间,比如10分钟即不可以后提交)
            var ocrResultUsable: Boolean = isTimeValid(ocrResult.time, ocrResult.duration)
            if (!ocrResultUsable) {
                showTimeError(imageUrl)
                ChannelStatsReporter.reportTimeErrExpose(roomId ?: "", imageUrl)
                return
            }
            gameEndTimeMillis = parseGameEndTime(ocrResult.time, ocrResult.duration)
            time = TimeUtils.millis2String(gameEndTimeMillis, "yyyy/MM/dd HH:mm")
        } else {
            logInvalidParams(ocrResult, imageUrl)
        }
        // A null current activity makes this cast fail, so an activity must already be registered.
        if (ocrDialog == null) {
            ocrDialog = FamilyGameImageOCRDialog(getCurrentActivity() as Context).apply {
                setOnGameResultListener { resultId ->
                    showResultDialog(resultId, "auto")
                    sendUploadGameImageMessage(1, resultId)
                }
            }
        }
        // Re-bound on each call because it captures this result's gameEndTimeMillis. On submit,
        // the end time is appended to the stored set that isDuplicateGameTime reads.
        ocrDialog?.setOnSubmitListener {
            val set = MMKVUtil.decodeStringSet("FAMILY_GAME_END_TIME_LIST")
            set?.add(gameEndTimeMillis.toString())
            MMKVUtil.encodeStringSet("FAMILY_GAME_END_TIME_LIST", set)
        }
        ocrDialog?.setDuration(ocrResult.duration)
        ocrDialog?.setGameEndTime(time)
        ocrDialog?.showOcrResult(ocrResult, imageUrl, roomId ?: "")
    }

    private fun beginImageHandleProcess(media: LocalMedia, imageUrl: String) {
        if (!ocrEnabled) {
            if (handleDialog == null) {
                handleDialog = FamilyGameImageHandleDialog(getCurrentActivity() as Context)
                handleDialog?.setOnGameResultListener { resultId ->
                    showResultDialog(resultId, "auto")
                    sendUploadGameImageMessage(1, resultId)
                }
            }
            handleDialog?.showImage(imageUrl, roomId ?: "")
            return
        }

        //识别游戏结束的战绩截图
        requestImageRecognize(imageUrl, false)
    }

    /**
     * Manual-mode path: it reports the start event and always sends the image to platform
     * recognition, ignoring ocrEnabled.
     */
    private fun beginUploadProcess(media: LocalMedia, imageUrl: String) {
        reportOcrStart()
        requestImageRecognize(imageUrl, true)
    }

    /**
     * Returns null when no activity is registered. Callers either bail out on null or cast it to
     * Context, which requires a registered activity.
     */
    private fun getCurrentActivity(): BaseActivity<*>? {
        return platformRoomActivity ?: mcVoiceActivity ?: null
    }

    /**
     * Platform variant: unlike checkOcrResult, it never stops early. It computes both checks as
     * flags and lets the dialog decide, and reselect reopens the gallery.
     */
    private fun checkOcrResultForPlatform(ocrResult: OcrResult?, imageUrl: String) {
        if (ocrResult == null) {
            return
        }
        if (platformOcrDialog == null) {
            platformOcrDialog = PlatformFamilyGameImageOCRDialog(getCurrentActivity() as Context)
        }
        platformOcrDialog?.setOnReselectListener { openGallery2() }
        platformOcrDialog?.setOnSubmitListener {
            val set = MMKVUtil.decodeStringSet("FAMILY_GAME_END_TIME_LIST")
            set?.add(parseGameEndTime(ocrResult.time, ocrResult.duration).toString())
            MMKVUtil.encodeStringSet("FAMILY_GAME_END_TIME_LIST", set)
        }
        platformOcrDialog?.setDuration(ocrResult.duration)
        // True when the end time is already in the stored set, which is the failing case despite
        // the name. Both flags are false when the result is invalid.
        val gameTimePass: Boolean = ocrResult.valid && isDuplicateGameTime(
            ocrResult.time,
            ocrResult.duration
        )
        val gameValidPass = ocrResult.valid && isTimeValid(ocrResult.time, ocrResult.duration)
        platformOcrDialog?.showOcrResult(
            ocrResult,
            imageUrl,
            roomId ?: "",
            gameTimePass,
            gameValidPass,
            ocrEnabled,
            validWindowMillis,
        )
        reportOcrResult(ocrResult)
    }

    /**
     * Adds a duration of the form minutes:seconds to the start time parsed as yyyy/MM/dd HH:mm.
     * For example, a duration of 12:30 adds 12*60000 + 30*1000 = 750000 ms. A duration without a
     * colon, or with a part that is not an integer, throws.
     */
    private fun parseGameEndTime(gameTime: String, duration: String): Long {
        val millis =
            TimeUtils.string2Millis(gameTime, "yyyy/MM/dd HH:mm")
        val split = duration.split(":")
        return millis + split[0].toInt() * 60 * 1000 + split[1].toInt() * 1000
    }

    /**
     * Returns 7 when the flag is true and 5 otherwise; onImageSelected passes skipUpload as that
     * flag.
     */
    private fun getMaxImageCount(isChatGame: Boolean): Int {
        return if (isChatGame) 7 else 5
    }

    /**
     * Both bounds are strict, so it is true only when end < now < end + validWindowMillis. With
     * the default window, a game that ended 5 minutes ago passes, and one that ended 12 minutes
     * ago fails. An end time in the future also fails.
     */
    private fun isTimeValid(gameTime: String, duration: String): Boolean {
        val gameEndTime: Long = parseGameEndTime(gameTime, duration)
        val afterEndTime = Date(gameEndTime + validWindowMillis).after(
            TimeUtils.getNowDate()
        )
        val nowTimeAfter = TimeUtils.getNowDate().after(Date(gameEndTime))
        return afterEndTime && nowTimeAfter
    }

    /**
     * Compares the end time as a decimal millisecond string against each stored entry. A missing
     * set means nothing has been submitted yet, so the result is false.
     */
    private fun isDuplicateGameTime(gameTime: String, duration: String): Boolean {
        val set = MMKVUtil.decodeStringSet("FAMILY_GAME_END_TIME_LIST")
        val gameEndTime: Long = parseGameEndTime(gameTime, duration)
        return if (set == null) false else {
            var pass = false
            for (timeStr in set) {
                if (timeStr == gameEndTime.toString()) {
                    pass = true
                    break
                }
            }
            pass
        }
    }

    /**
     * Both the success and the failed callbacks convert the response and route it the same way, so
     * a failed request still reaches a dialog with whatever result the conversion yields.
     */
    private fun requestImageRecognize(imageUrl: String, isPlatform: Boolean) {
        RequestBuilder.create(ApiHolder.recordRecognizeUrl())
            .addParam("url", imageUrl)
            .getWithToken<ServerRecordRecognizeResult>()
            .let { applySchedulers(it) }
            .subscribe(object : HttpObserver<ServerRecordRecognizeResult>() {
                public override fun success(result: ServerRecordRecognizeResult) {
                    val ocrResult =
                        ServerRecordRecognizeResult.transformToOcrRecognizeResult(result)
                    if (isPlatform) {
                        checkOcrResultForPlatform(ocrResult, imageUrl)
                    } else {
                        checkOcrResult(ocrResult, imageUrl)
                    }
                }

                public override fun failed(result: ServerRecordRecognizeResult) {
                    val ocrResult =
                        ServerRecordRecognizeResult.transformToOcrRecognizeResult(result)
                    if (isPlatform) {
                        checkOcrResultForPlatform(ocrResult, imageUrl)
                    } else {
                        checkOcrResult(ocrResult, imageUrl)
                    }
                }
            })
    }

    /**
     * Announces upload progress in the chat room. Status 0 is sent when an image is picked outside
     * manual mode, and status 1 is sent after a game result is produced. The sender's nickname and
     * avatar come from the current user info.
     */
    fun sendUploadGameImageMessage(status: Int, resultId: String? = "") {
        val resultAttachment = FamilyGameChannelGameResultAttachment("547")
        resultAttachment.status = status
        resultAttachment.result_id = resultId
        resultAttachment.nick_name = UserUtils.getUserInfo()?.nick_name
        resultAttachment.avatar_url = UserUtils.getUserInfo()?.avatar_url
        // The NetEase message carries the attachment object, while the Tencent message carries it
        // serialized as JSON data. The other fields are the same on both branches.
        val imChatMsg =
            if (!AvKitManager.isImTencent()) {
                val chat = ImChatMessage()
                chat.setContent("")
                chat.setTargetId(imTargetId)
                chat.setSdkType(JQSDKType.NET_EASE)
                chat.setMsgType(JQMsgType.MSG_CUSTOM)
                chat.setEnvType(JQMsgEnvType.CHATROOM)
                chat.setTargetId(imTargetId)
                val body = ImMessageBody()
                body.setAttachment(resultAttachment)
                chat.setBody(body)
                chat
            } else {
                val tChat = ImChatMessage()
                tChat.setContent("")
                tChat.setTargetId(imTargetId)
                tChat.setSdkType(JQSDKType.TENCENT)
                tChat.setMsgType(JQMsgType.MSG_CUSTOM)
                tChat.setEnvType(JQMsgEnvType.CHATROOM)
                tChat.setTargetId(imTargetId)
                val body = ImMessageBody()
                body.setData(resultAttachment.toJson(true))
                tChat.setBody(body)
                tChat
            }
        // Only code 0 posts the returned data to the application-scoped LiveData
        // uploadingGameImage4MC; other codes are ignored.
        JQCloudManager.sendChatRoomMessage(imChatMsg) { code, msg, data ->
            if (code == 0) {
                PorosApplication.instance
                    .getApplicationScopeViewModel(ApplicationViewModel::class.java)
                    .uploadingGameImage4MC.postValue(data)
            }
        }
    }

    /**
     * A dialog that is currently showing is dismissed and rebuilt. One that exists but is hidden
     * is reused. When no activity is registered, nothing is shown.
     */
    fun showResultDialog(resultId: String, from: String) {
        if (resultDialog != null && resultDialog!!.isShowing) {
            resultDialog?.dismiss()
            resultDialog = null
        }
        if (resultDialog == null) {
            val current = getCurrentActivity() ?: return
            resultDialog = FamilyGameResultDialog(current)
        }

        resultDialog?.setFrom(from)
        resultDialog?.setRoomId(roomId ?: "")
        resultDialog?.showResult(resultId, ownerId ?: "", members, giftScene)
    }

    /**
     * Cloud mode builds a fresh fail popup each time and reports through ReportStats; otherwise
     * the cached tips dialog shows the timeout prompt with the window formatted by
     * TimeOutFormatter.
     */
    private fun showTimeError(imageUrl: String) {
        if (cloudMode) {
            val activity = getCurrentActivity() ?: return
            val dialog = UploadGameImageOCRFailDialog(activity)
            dialog.setFailInfo(imageUrl, OcrFailReasons.timeError())
            dialog.showPopupWindow()
            ReportStats.report(
                "time_err",
                ReportStats.Params(
                    imageUrl = imageUrl,
                    source = "app_recognize"
                )
            )
        } else {
            if (tipsDialog == null) {
                tipsDialog = FamilyGameTipsDialog(getCurrentActivity() as Context)
            }
            val timeOutPrompt =
                FamilyGameTipsDialog.GameTips.GAME_OVER_UPLOAD_RECORD_TIME_OUT
            // Sets the formatted window on the shared GameTips value before showing it, so the
            // text follows the current validWindowMillis.
            timeOutPrompt.setTimeOut((TimeOutFormatter.format(validWindowMillis)))
            tipsDialog?.showTips(timeOutPrompt)
            ChannelStatsReporter.reportPictureOcrResult(
                roomId ?: "",
                "time_err",
                imageUrl,
                ocrEnabled
            )
        }
    }

    /**
     * Same split as showTimeError: cloud mode shows the fail popup, and otherwise a toast asks the
     * user not to upload images with the same game time.
     */
    private fun showSameImageError(imageUrl: String) {
        if (cloudMode) {
            val activity = getCurrentActivity() ?: return
            val dialog = UploadGameImageOCRFailDialog(activity)
            dialog.setFailInfo(imageUrl, OcrFailReasons.samePicture())
            dialog.showPopupWindow()
            ReportStats.report(
                "same_picture",
                ReportStats.Params(
                    imageUrl = imageUrl,
                    source = "app_recognize"
                )
            )
        } else {
            ToastUtils.showShort("请勿上传游戏时间相同的图片~")
            ChannelStatsReporter.reportPictureOcrResult(
                roomId ?: "",
                "same_picture",
                imageUrl,
                ocrEnabled
            )
        }
    }

    /**
     * Only logs the message, time, duration and URL of an invalid result; the flow continues in
     * checkOcrResult.
     */
    private fun logInvalidParams(ocrResult: OcrResult, imageUrl: String) {
        val params: MutableMap<String, String?> = HashMap()
        params.put("msg", ocrResult.msg)
        params.put("time", ocrResult.time)
        params.put("duration", ocrResult.duration)
        params.put("imageUrl", imageUrl)
        AppLog.log("OCRInvalid params: $params")
    }

    fun isPickingImage(): Boolean {
        return pickingImage
    }

    fun setPlatformActivity(activity: PlatformActivityRoomActivity) {
        platformRoomActivity = activity
    }

    fun setVoiceChannelActivity(activity: McVoiceChannelActivity) {
        mcVoiceActivity = activity
    }

    /**
     * Clears the room, owner, IM target, members, modes, cached dialogs and activity references.
     * skipUpload, validWindowMillis, cloudMode, giftScene and ocrEnabled keep their values.
     */
    fun reset() {
        members.clear()
        imTargetId = null
        ownerId = null
        manualMode = false
        roomId = null
        gameId = null
        pickingImage = false

        ocrDialog = null
        platformOcrDialog = null
        resultDialog = null
        tipsDialog = null
        handleDialog = null
        platformRoomActivity = null
        mcVoiceActivity = null
    }

    fun getGameId(): String? {
        return gameId
    }

    fun setImTargetId(imTargetId: String?) {
        this.imTargetId = imTargetId
    }

    fun setOwnerId(ownerId: String?) {
        this.ownerId = ownerId
    }

    fun getRoomId(): String? {
        return roomId
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun isManualMode(): Boolean {
        return manualMode
    }

    fun setManualMode(manualMode: Boolean) {
        this.manualMode = manualMode
    }

    /**
     * Opens a single-image picker on the current activity with request code 188, so the activity's
     * result handling must match that code and pass the pick to onImageSelected.
     */
    fun openGallery2() {
        pickingImage = true
        PictureSelector.create(getCurrentActivity())
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isAndroidQTransform(true)
            .imageEngine(SelectorImageEngine.create())
            .maxVideoSelectNum(1)
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
            .forResult(188)
    }

    /**
     * Handles the picked game screenshot: uploads it for recognition,
     * or hands it to WZRYBusiness in cloud mode / when skipUpload is set.
     */
    fun onImageSelected(local: LocalMedia) {
        // The pick is reported first and the status 0 message goes out before any upload, so both
        // happen even when the cloud branch returns early.
        ChannelStatsReporter.reportPickClick(roomId ?: "")
        if (!manualMode) {
            sendUploadGameImageMessage(0)
        }
        if (cloudMode || skipUpload) {
            WZRYBusiness.recognizeImage(
                getCurrentActivity(), local,
                roomId ?: "", ownerId ?: "", false, getMaxImageCount(skipUpload)
            )
            return
        }
        // Loading is shown only on the upload path and is dismissed in both callbacks. From
        // Android Q onward the androidQToPath copy is uploaded, and older versions use the plain
        // path.
        getCurrentActivity()?.showLoading(false)
        RequestBuilder.create(ApiHolder.uploadImageUrl()).uploadImage(
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) local.androidQToPath else local.path,
            mapOf("file_dir" to "team_result")
        )
            .execute()
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : HttpObserver<UploadImage>() {
                public override fun success(result: UploadImage) {
                    // A response without an image URL is treated as a failure, which reports it
                    // and shows the retry toast.
                    if (result.image_url.isNullOrBlank()) {
                        failed(result)
                        return
                    }
                    getCurrentActivity()?.dismissLoading()
                    val imageUrl = result.image_url ?: local.realPath
                    // manualMode decides the branch: true leads to platform recognition, and false
                    // leads to the handle or recognize path.
                    if (manualMode) {
                        beginUploadProcess(local, imageUrl)
                    } else {
                        beginImageHandleProcess(local, imageUrl)
                    }
                }

                // The reported result falls back to the text "net error " when the response has no
                // message.
                public override fun failed(result: UploadImage) {
                    ChannelStatsReporter.reportPictureOcrResult(
                        roomId ?: "",
                        result.msg ?: "net error ",
                        result.image_url,
                        ocrEnabled
                    )
                    getCurrentActivity()?.dismissLoading()
                    ToastUtils.showShort("上传图片失败，请重试~")
                }
            })
    }

    /**
     * Sends statistics events with the room id, the current user id or an empty value, and a fixed
     * rtc_type.
     */
    object ChannelStatsReporter {
        /**
         * ocr_statue is sent as the text true or false under ocr_status, and scene defaults to
         * voice_channel.
         */
        fun reportPictureOcrResult(
            roomId: String,
            result: String,
            picture_url: String?,
            ocr_statue: Boolean = false,
            scene: String = "voice_channel"
        ) {
            val params = HashMap<String, String?>()
            params["room_id"] = roomId
            params["user_id"] = UserUtils.getUserIdOrEmpty()
            params["result"] = result
            params["imageUrl"] = picture_url
            params["rtc_type"] = "1"
            params["ocr_status"] = ocr_statue.toString()
            params["scene"] = scene
            ProStatistics.report("b_channel_room_game_picture_ocr_result", params)
        }

        fun reportPickClick(roomId: String) {
            val params = HashMap<String, String?>()
            params["room_id"] = roomId
            params["user_id"] = UserUtils.getUserIdOrEmpty()
            params.put("rtc_type", "1")
            ProStatistics.report("b_channel_room_game_picture_ok_click", params)
        }

        fun reportTimeErrExpose(roomId: String, imageUrl: String) {
            val params = HashMap<String, String?>()
            params.put("room_id", roomId)
            params.put("user_id", UserUtils.getUserIdOrEmpty())
            params.put("result", "time_err")
            params.put("picture_url", imageUrl)
            params.put("rtc_type", "1")
            ProStatistics.report("b_game_channal_result_ocr_expose", params)
        }
    }

    /**
     * Counts non-null, non-blank URLs as successes and the rest of the list as failures. For
     * example, the list ["a", "", null] gives successCount 1 and failCount 2, and a null list
     * gives 0 and 0.
     */
    private fun reportOcrResult(ocrResult: OcrResult) {
        val imageUrls = ocrResult.imageUrls
        val successCount = if (imageUrls != null) {
            imageUrls.mapNotNull { it }.filter { it.isNotBlank() }.size
        } else {
            0
        }
        val failCount = (ocrResult.imageUrls?.size ?: 0) - successCount
        val params = HashMap<String, String?>()
        params["valid"] = ocrResult.valid.toString()
        params["successCount"] = successCount.toString()
        params["failCount"] = failCount.toString()
        params["time"] = ocrResult.time.toString()
        params["duration"] = ocrResult.duration.toString()
        ProStatistics.report("b_platform_game_image_orc_result", params)
    }

    /**
     * Sends the start event with no parameters, once per manual-mode upload before recognition is
     * requested.
     */
    private fun reportOcrStart() {
        val params = mutableMapOf<String, String>()
        ProStatistics.report("b_platform_game_image_orc_start", params)
    }
}
