/*
 * A ViewModel that sends family-team and third-party platform game requests (result image upload,
 * evaluation, result lookup, gift sending, recommendation messages and user questions) and
 * publishes responses through lazily created MutableLiveData2 holders reached via getter methods.
 * Each public method builds a request with ApiClient.Api.get and addParam, wraps it with
 * RequestExtensions.getWithToken or postWithToken, and subscribes an observer. The observer's
 * failed callback usually toasts the server message, and its success callback posts to one holder.
 * The two upload paths also report success or failure to GameImageOcrHelper's OcrStatReporter,
 * tagged with an upload source.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyEvaluateOption
import com.lannevel.porostwo.bean.FamilyGameResult
import com.lannevel.porostwo.bean.FamilyUploadImageResult
import com.lannevel.porostwo.bean.PlatformGameResult
import com.lannevel.porostwo.bean.UploadGameResultParamsInfo
import com.lannevel.porostwo.business.invite.SameCityInviter
import com.lannevel.porostwo.business.multicloud.helper.GameImageOcrHelper
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.cloud.log.Reporter
import app.net.request.RequestExtensions

class FamilyGameImageViewModel : ViewModel(){

    /**
     * Each holder is wrapped in lazy, so it is created on the first getter call, whether that
     * comes from the UI observing or from a callback posting; both then share the same instance.
     */
    private val resultIdLiveData = lazy { MutableLiveData2<String>() }
    /**
     * Filled only by submitGameResult, with fromDialogShow already set from its isShow argument.
     */
    private val gameResultLiveData = lazy { MutableLiveData2<FamilyGameResult>() }

    // 送礼失败且 code 为 17039 时回传的结果
    private val giftInfoLiveData = lazy { MutableLiveData2<GiftInfo>() }

    // 评价选项
    private val evaluateOptionsLiveData = lazy { MutableLiveData2<List<FamilyEvaluateOption>>() }

    // 送礼成功结果(目标用户ID, 礼物信息)
    private val giftPairLiveData = lazy { MutableLiveData2<Pair<String, GiftInfo>>() }

    /**
     * Posted by sendRecommendMessage on success only; failures just toast.
     */
    private val recommendLiveData = lazy { MutableLiveData2<BaseBean>() }

    // 提交游戏问题的结果
    private val baseBeanLiveData = lazy { MutableLiveData2<BaseBean>() }

    // 平台账号上传游戏结果
    private val platformResultLiveData = lazy { MutableLiveData2<PlatformGameResult>() }
//--------------家族-----------------

    //上传结果图
    fun uploadGameResult(info: UploadGameResultParamsInfo) {
        // Nullable fields of info are passed to addParam as they are; only the nickname below is
        // filtered.
        val request = ApiClient.Api
            .get(ApiEndpoints.uploadFamilyGameResultUrl())
            .addParam("family_team_id", info.teamId)
            .addParam("result_pic_url", info.picUrl)
            .addParam("result", info.result)
            .addParam("game_duration", info.duration)
            .addParam("couple_room_id", info.roomId)
            .addParam("game_end_time", info.gameTime)
        // An empty or null nickname leaves the game_nickname key out entirely rather than sending
        // a blank value.
        if(!info.gameNickname.isNullOrEmpty()) {
            request.addParam("game_nickname", info.gameNickname)
        }
        RequestExtensions.getWithToken(request)
            .subscribe(object : ObjectObserver<FamilyUploadImageResult>() {
                // Failure reports use the default upload source "voice_channel", which separates
                // them from the platform upload's "platform_room" reports.
                override fun failed(result: FamilyUploadImageResult) {
                    ToastUtils.showShort(result.msg)
                    reportUploadRecord(info.teamId, "upload_record_fail", info.picUrl, info.ocrOpen)
                }

                override fun success(result: FamilyUploadImageResult) {
                    // The result id is posted before the success report is logged; nothing is
                    // posted on failure.
                    getResultIdLiveData().postValue(result.resultId)
                    reportUploadRecord(info.teamId, "upload_record_success", info.picUrl, info.ocrOpen)
                }
            })
    }

    /**
     * The defaults cover the family upload; uploadPlatformResult overrides uploadSource with
     * "platform_room".
     */
    private fun reportUploadRecord(teamId: String?, recordType: String?, resultPicUrl: String?, isOCROpen: Boolean = false, uploadSource: String = "voice_channel") {
        // A null teamId or recordType becomes an empty string so the reporter always gets non-null
        // strings; resultPicUrl stays nullable.
        GameImageOcrHelper.OcrStatReporter.logOcrResult(teamId ?: "", recordType.orEmpty(), resultPicUrl, isOCROpen, uploadSource)
    }

    /**
     * The whole evaluate_detail list goes to addParam as one value. The response only reaches
     * FamilyEvaluateObserver, whose callbacks are empty, so neither the UI nor any holder hears
     * the outcome.
     */
    fun submitEvaluate(familyTeamId: String, list : ArrayList<FamilyEvaluateOption>) {
        val request = ApiClient.Api
            .get(ApiEndpoints.familyEvaluateUrl())
            .addParam("evaluate_detail", list)
            .addParam("family_team_id", familyTeamId)
        RequestExtensions.getWithToken(request)
            .subscribe(FamilyEvaluateObserver())
    }

    fun loadEvaluateOptions() {
        // Unlike the upload, this uses postWithToken. On failure the options holder keeps whatever
        // it held before, or stays empty.
        RequestExtensions.postWithToken(ApiClient.Api.get(ApiEndpoints.familyEvaluateOptionsUrl()))
            .subscribe(object : ListObjectObserver<FamilyEvaluateOption>() {
                override fun onListFailed(list: List<FamilyEvaluateOption>?, code: Int, msg: String) {

                }

                override fun onListSuccess(result: List<FamilyEvaluateOption>, msg: String) {
                    getEvaluateOptionsLiveData().postValue(result)
                }
            })
    }

    /**
     * Both callbacks are empty, so evaluation submission is fire-and-forget.
     */
    private class FamilyEvaluateObserver() : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
        }

        override fun success(result: BaseBean) {

        }
    }

    /**
     * isShow defaults to false and is copied onto the response, so observers of the game result
     * holder can tell which caller path asked for it.
     */
    fun submitGameResult(
        resultId: String,
        roomId: String? = null,
        isShow: Boolean = false
    ) {
        val request = ApiClient.Api
            .get(ApiEndpoints.familyGameResultUrl())
            .addParam("result_id", resultId)
            .addParam("couple_room_id", roomId)
        RequestExtensions.postWithToken(request)
            .subscribe(object : ObjectObserver<FamilyGameResult>() {
                override fun failed(result: FamilyGameResult) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: FamilyGameResult) {
                    // apply sets the flag on the response object itself and then posts that same
                    // object.
                    getGameResultLiveData().postValue(result.apply {
                        fromDialogShow = isShow
                    })
                }
            })
    }

    /**
     * Reads Lazy.value, so calling any getter instantiates its holder.
     */
    fun getResultIdLiveData() = resultIdLiveData.value

    fun getEvaluateOptionsLiveData() = evaluateOptionsLiveData.value

    fun getGiftInfoLiveData() = giftInfoLiveData.value

    fun getRecommendLiveData() = recommendLiveData.value

    fun getBaseBeanLiveData() = baseBeanLiveData.value

    /**
     * Holds the success result as a Pair of the targetUserId argument and the returned GiftInfo.
     * getGiftInfoLiveData instead receives only failures whose code is 17039.
     */
    fun getGiftInfoLiveData2() = giftPairLiveData.value

    fun getGameResultLiveData() = gameResultLiveData.value

    /**
     * Same flow as sendGameUserGift, except the request base comes from scene.sendGiftRequest()
     * and familyId is only logged, never sent.
     */
    fun sendGameGiftWithScene(
        scene: SendGiftScene,
        giftId: Int,
        targetUserId: String,
        familyId: String? = null,
        resultId: String,
        roomId: String? = null,
        useGiftCoin: Boolean = false
    ) {
        // 记录可疑的 targetUserId（空白/"0"）或 giftId 为 0 的情况，帮助定位请求来源
        if (targetUserId.isBlank() || targetUserId == "0" || giftId == 0) {
            // The first frames of a thread's stack trace are the stack-walking calls themselves,
            // so take(10) shows fewer than ten real callers, joined with " <- ".
            val stack = Thread.currentThread().stackTrace
            // This only logs; the request below still goes out with the suspicious values.
            Reporter.log(
                "SendGift_WARN: [FamilyGameImageVM.sendGameGiftWithScene] targetUserId=$targetUserId, " +
                        "giftId=$giftId, familyId=$familyId, resultId=$resultId, " +
                        "stackTrace=${stack.take(10).joinToString(" <- ") { it.toString() }}",
                true
            )
        }
        RequestExtensions.getWithToken(
            scene.sendGiftRequest().addParam("gift_id", giftId)
                .addParam("target_user_id", targetUserId)
                .addParam("result_id", resultId)
                .addParam("room_id", roomId)
                .addParam("gift_coin_first", useGiftCoin)
        ).subscribe(object : ObjectObserver<GiftInfo>() {
            // Every failure toasts, but only code 17039 forwards the GiftInfo to the UI. For
            // example, code 17039 posts to giftInfoLiveData, while any other code only shows the
            // message.
            override fun failed(result: GiftInfo) {
                ToastUtils.showShort(result.msg)
                // 送礼失败且 code 为 17039 时,数据回传
                if (result.code == 17039) {
                    getGiftInfoLiveData().postValue(result)
                }
            }

            override fun success(result: GiftInfo) {
                // The target id comes from the captured method argument, not from the response.
                getGiftInfoLiveData2().postValue(Pair(targetUserId, result))
                // On each success the toast is shown first, and then SameCityInviter is notified
                // with the SendGift reason.
                ToastUtils.showShort("赠送成功")
                // 通知同城邀请，原因为送礼
                SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
            }
        })
    }

    // 送礼接口
    fun sendGameUserGift(
        giftId: Int,
        targetUserId: String,
        familyId: String? = null,
        resultId: String,
        roomId: String? = null,
        useGiftCoin: Boolean = false
    ) {
        // 记录可疑的 targetUserId（空白/"0"）或 giftId 为 0 的情况，帮助定位请求来源
        if (targetUserId.isBlank() || targetUserId == "0" || giftId == 0) {
            val stack = Thread.currentThread().stackTrace
            Reporter.log(
                "SendGift_WARN: [FamilyGameImageVM.sendGameUserGift] targetUserId=$targetUserId, " +
                        "giftId=$giftId, familyId=$familyId, resultId=$resultId, " +
                        "stackTrace=${stack.take(10).joinToString(" <- ") { it.toString() }}",
                true
            )
        }
        // Uses the fixed family gift endpoint and, unlike the scene variant, sends family_id.
        RequestExtensions.getWithToken(
            ApiClient.Api.get(ApiEndpoints.familyGameUserGiftUrl()).addParam("gift_id", giftId)
                .addParam("target_user_id", targetUserId)
                .addParam("family_id", familyId)
                .addParam("result_id", resultId)
                .addParam("room_id", roomId)
                .addParam("gift_coin_first", useGiftCoin)
        ).subscribe(object : ObjectObserver<GiftInfo>() {
            // Failure handling matches sendGameGiftWithScene: toast always, forward only code
            // 17039.
            override fun failed(result: GiftInfo) {
                ToastUtils.showShort(result.msg)
                // 送礼失败且 code 为 17039 时,数据回传
                if (result.code == 17039) {
                    getGiftInfoLiveData().postValue(result)
                }
            }

            override fun success(result: GiftInfo) {
                getGiftInfoLiveData2().postValue(Pair(targetUserId, result))
                ToastUtils.showShort("赠送成功")
                // 通知同城邀请，原因为送礼
                SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
            }
        })
    }

    // 发送推荐消息
    fun sendRecommendMessage(
        recId: String?,
        text: String?,
        uidLists: List<String>?
    ) {
        // The uid list is passed to addParam as a single list value; all three arguments may be
        // null.
        RequestExtensions.getWithToken(
            ApiClient.Api.get(ApiEndpoints.recommendMessageUrl())
                .addParam("rec_id", recId)
                .addParam("text", text)
                .addParam("uids", uidLists)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                getRecommendLiveData().postValue(result)
            }
        })
    }

    // 提交游戏结果的用户问题
    fun submitGameQuestion(
        gameResult: Int,
        familyTeamId: String,
        userQuestion: String
    ) {
        // On success the BaseBean is posted to baseBeanLiveData; failures only toast.
        RequestExtensions.getWithToken(
            ApiClient.Api.get(ApiEndpoints.familyGameQuestionUrl())
                .addParam("result", gameResult)
                .addParam("family_team_id", familyTeamId)
                .addParam("user_question", userQuestion)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                getBaseBeanLiveData().postValue(result)
            }
        })
    }

    //第三方平台结果图
    fun uploadPlatformResult(
        teamId: String?,
        imageUrl: String?,
        gameNickNames: List<String>?,
        resultType: Int,
        isOCROpen: Boolean
    ) {
        // The parameter names differ from the family upload (team_id, image_url, nick_names), and
        // resultType is sent as status.
        RequestExtensions.getWithToken(
            ApiClient.Api.get(ApiEndpoints.uploadPlatformGameResultUrl())
                .addParam("team_id", teamId)
                .addParam("image_url", imageUrl)
                .addParam("nick_names", gameNickNames)
                .addParam("status", resultType)
        ).subscribe(object : ObjectObserver<PlatformGameResult>() {
            override fun failed(result: PlatformGameResult) {
                ToastUtils.showShort(result.msg)
                reportUploadRecord(teamId, "upload_record_fail", imageUrl, isOCROpen, "platform_room")
            }

            // The result is posted first and reported afterwards, both tagged "platform_room".
            override fun success(result: PlatformGameResult) {
                getPlatformResultLiveData().postValue(result)
                reportUploadRecord(teamId, "upload_record_success", imageUrl, isOCROpen, "platform_room")
            }
        })
    }
    /**
     * Backing holder for uploadPlatformResult's successful responses.
     */
    fun getPlatformResultLiveData() = platformResultLiveData.value
}
