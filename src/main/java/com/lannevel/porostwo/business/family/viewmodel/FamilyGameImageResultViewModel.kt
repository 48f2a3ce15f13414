/*
 * Sends the family-game and platform-game requests behind the game-result screens and publishes
 * each outcome to the UI through lazily created live data holders. Each public method builds a
 * request, sends it with the user's token, and handles the reply in its own observer. Replies are
 * published with postValue, which is allowed from background threads. Most failures show the
 * server's msg as a toast. The two result-upload methods also log a success or fail stat after the
 * reply arrives, through uploadGameImage.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.FamilyEvaluateOption
import com.lannevel.porostwo.bean.FamilyGameResult
import com.lannevel.porostwo.bean.FamilyUploadImageResult
import com.lannevel.porostwo.bean.PlatformGameResult
import com.lannevel.porostwo.bean.UploadGameResultParamsInfo
import com.lannevel.porostwo.business.invite.SameCityInviter
import com.lannevel.porostwo.business.multicloud.helper.GameImageOcrHelper as MCFamilyGameUploadImageHelper
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class FamilyGameImageResultViewModel : ViewModel() {
    /**
     * Holds the server's result id. Only a successful uploadGameResult sets it.
     */
    val gameResultIdLiveData by lazyNone {
        MutableLiveData2<String?>()
    }
    /**
     * Set by fetchGameResult. Each value carries the fromDialogShow flag that the caller passed
     * in.
     */
    val teamGameResult by lazyNone {
        MutableLiveData2<FamilyGameResult>()
    }
    /**
     * Gets the failed GiftInfo when sendGift or sendGiftForFamily is rejected with code 17039.
     * Every other failure code only shows a toast.
     */
    val teamGameRecharge by lazyNone {
        MutableLiveData2<GiftInfo>()
    }
    /**
     * Filled only when loadFamilyEvaluateOptions succeeds. A failed load leaves the earlier value,
     * if there is one, unchanged.
     */
    val familyEvaluateOptions by lazyNone {
        MutableLiveData2<List<FamilyEvaluateOption>>()
    }

    /**
     * Pairs the recipient's id with the returned GiftInfo so that observers know who got the gift.
     * Both gift methods post here.
     */
    val sendGiftSuccess by lazyNone {
        MutableLiveData2<Pair<String, GiftInfo>>()
    }

    /**
     * Holds the response body from a successful submitOcrFeedback.
     */
    val ocrFeedbackSuccess by lazyNone {
        MutableLiveData2<BaseBean?>()
    }

    /**
     * Set only when uploadPlatformGameResult succeeds.
     */
    val platformGameResult by lazyNone {
        MutableLiveData2<PlatformGameResult?>()
    }
    /**
     * Set only when submitPlatformFeedback succeeds.
     */
    val platformGameResultFeedback by lazyNone {
        MutableLiveData2<BaseBean?>()
    }

    /**
     * Sends no request. It only passes an upload outcome to the OCR stat reporter and turns a null
     * teamId into an empty string. The callers in this class pass every argument, so the defaults
     * apply only to new callers.
     */
    private fun uploadGameImage(
        teamId: String?,
        kind: String,
        picUrl: String?,
        ocrOpen: Boolean = false,
        from: String = "voice_channel",
    ) {
        MCFamilyGameUploadImageHelper.OcrStatReporter.logOcrResult(teamId ?: "", kind, picUrl, ocrOpen, from)
    }

    fun loadFamilyEvaluateOptions() {
        getWithToken(RequestBuilder.create(ApiHolder.familyEvaluateOptionsApi())).subscribe(object : ListObserver<FamilyEvaluateOption>() {
            override fun success(list: List<FamilyEvaluateOption>, msg: String) {
                familyEvaluateOptions.postValue(list)
            }

            // Failures are ignored here, with no toast.
            override fun failed(list: List<FamilyEvaluateOption>?, code: Int, msg: String) {
            }
        })
    }

    /**
     * The whole option list goes out as the single evaluate_detail param. The reply is discarded
     * by EvaluateDetailObserver.
     */
    fun submitEvaluateDetail(familyTeamId: String, list: ArrayList<FamilyEvaluateOption>) {
        postWithToken(
            RequestBuilder.create(ApiHolder.evaluateDetailApi())
                .param("evaluate_detail", list)
                .param("family_team_id", familyTeamId)
        ).subscribe(EvaluateDetailObserver())
    }

    /**
     * couple_room_id is passed to param even when it is null, so any effect of a null depends on
     * RequestBuilder.
     */
    fun fetchGameResult(
        resultId: String,
        couple_room_id: String? = null,
        fromDialogShow: Boolean = false,
    ) {
        getWithToken(
            RequestBuilder.create(ApiHolder.gameResultApi())
                .param("result_id", resultId)
                .param("couple_room_id", couple_room_id)
        ).subscribe(
            object : HttpObserver<FamilyGameResult>() {
                override fun success(result: FamilyGameResult) {
                    // The flag is stamped onto the result before it is posted, so observers see it
                    // on the same value.
                    result.fromDialogShow = fromDialogShow
                    teamGameResult.postValue(result)
                }

                override fun failed(result: FamilyGameResult) {
                    ToastUtils.showShort(result.msg)
                }
            }
        )
    }

    /**
     * The scene decides which endpoint the request uses. The gift and context params are then
     * added on top of it.
     */
    fun sendGift(
        scene: SendGiftScene,
        giftId: Int,
        targetUserId: String,
        familyId: String? = null,
        resultId: String,
        roomId: String? = null,
        giftCoinFirst: Boolean = false,
    ) {
        postWithToken(
            scene.sendGiftRequest()
                .param("gift_id", giftId)
                .param("target_user_id", targetUserId)
                .param("result_id", resultId)
                .param("room_id", roomId)
                .param("gift_coin_first", giftCoinFirst)
        )
            .subscribe(object : HttpObserver<GiftInfo>() {
                override fun success(result: GiftInfo) {
                    sendGiftSuccess.postValue(Pair(targetUserId, result))
                    ToastUtils.showShort("赠送成功")
                    // A successful gift also notifies SameCityInviter with the SendGift reason.
                    SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                }

                override fun failed(result: GiftInfo) {
                    ToastUtils.showShort(result.msg)
                    // Only this code is sent to teamGameRecharge. All failures still get the toast
                    // above.
                    if (result.code == 17039){
                        teamGameRecharge.postValue(result)
                    }
                }
            })
    }

    /**
     * Works like sendGift, but always uses the family gift endpoint and also sends family_id.
     */
    fun sendGiftForFamily(
        giftId: Int,
        targetUserId: String,
        familyId: String? = null,
        resultId: String,
        roomId: String? = null,
        giftCoinFirst: Boolean = false,
    ) {
        postWithToken(
            RequestBuilder.create(ApiHolder.sendGiftFamilyApi())
                .param("gift_id", giftId)
                .param("target_user_id", targetUserId)
                .param("family_id", familyId)
                .param("result_id", resultId)
                .param("room_id", roomId)
                .param("gift_coin_first", giftCoinFirst)
        )
            .subscribe(object : HttpObserver<GiftInfo>() {
                override fun success(result: GiftInfo) {
                    sendGiftSuccess.postValue(Pair(targetUserId, result))
                    ToastUtils.showShort("赠送成功")
                    SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                }

                override fun failed(result: GiftInfo) {
                    ToastUtils.showShort(result.msg)
                    if (result.code == 17039){
                        teamGameRecharge.postValue(result)
                    }
                }
            })
    }

    /**
     * A null recId, text or uids is passed to param unchanged.
     */
    fun submitPlatformFeedback(recId: String?, text: String?, uids: List<String>?) {
        postWithToken(
            RequestBuilder.create(ApiHolder.feedbackApi())
                .param("rec_id", recId)
                .param("text", text)
                .param("uids", uids)
        )
            .subscribe(object : HttpObserver<BaseBean>(){
                override fun success(result: BaseBean) {
                    platformGameResultFeedback.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * The Int result argument is hidden inside the observer below by the callbacks' own result
     * parameter, so it cannot be read there.
     */
    fun submitOcrFeedback(result: Int, familyTeamId: String, userQuestion: String) {
        postWithToken(
            RequestBuilder.create(ApiHolder.ocrFeedbackApi())
                .param("result", result)
                .param("family_team_id", familyTeamId)
                .param("user_question", userQuestion)
        )
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                   // Here result means the server's BaseBean, not the Int argument.
                   ocrFeedbackSuccess.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * All fields except the nickname are added from info unconditionally, null or not.
     */
    fun uploadGameResult(info: UploadGameResultParamsInfo) {
        val request = RequestBuilder.create(ApiHolder.uploadGameResultApi())
            .param("family_team_id", info.teamId)
            .param("result_pic_url", info.picUrl)
            .param("result", info.result)
            .param("game_duration", info.duration)
            .param("couple_room_id", info.roomId)
            .param("game_end_time", info.gameTime)
        // game_nickname is sent only when it is non-null and non-empty. For example, "" or null
        // leaves the param out of the request completely.
        if (!info.gameNickname.isNullOrEmpty()){
            request.param("game_nickname", info.gameNickname)
        }
        postWithToken(request)
            .subscribe(object : HttpObserver<FamilyUploadImageResult>() {
                override fun success(result: FamilyUploadImageResult) {
                    // Observers of gameResultIdLiveData get the new id only after the server
                    // accepts the upload.
                    gameResultIdLiveData.postValue(result.resultId)
                    // Logged only after the reply arrives, tagged "voice_channel". This separates
                    // it from the platform upload, which is tagged "platform_room".
                    uploadGameImage(info.teamId, "upload_record_success", info.picUrl, info.ocrOpen, "voice_channel")
                }

                override fun failed(result: FamilyUploadImageResult) {
                    ToastUtils.showShort(result.msg)
                    // The fail stat is logged after the toast, using the same info fields as the
                    // success path.
                    uploadGameImage(info.teamId, "upload_record_fail",info.picUrl, info.ocrOpen, "voice_channel")
                }
            })
    }

    /**
     * Each argument, nulls included, is sent as-is. ocrOpen is not sent to the server and is used
     * only for the stat log.
     */
    fun uploadPlatformGameResult(teamId: String?, imageUrl: String?, nickNames: List<String>?, status: Int, ocrOpen: Boolean) {
        postWithToken(
            RequestBuilder.create(ApiHolder.platformUploadApi())
                .param("team_id", teamId)
                .param("image_url", imageUrl)
                .param("nick_names", nickNames)
                .param("status", status)
        )
            .subscribe(object : HttpObserver<PlatformGameResult>(){
                override fun success(result: PlatformGameResult) {
                    platformGameResult.postValue(result)
                    // The "platform_room" source lets the stat reporter tell this path apart from
                    // uploadGameResult.
                    uploadGameImage(teamId ?: "", "upload_record_success", imageUrl, ocrOpen, "platform_room")
                }

                override fun failed(result: PlatformGameResult) {
                    ToastUtils.showShort(result.msg)
                    uploadGameImage(teamId ?: "", "upload_record_fail",imageUrl, ocrOpen, "platform_room")
                }
            })

    }

    // The evaluation submit result is not used.
    class EvaluateDetailObserver internal constructor() : HttpObserver<BaseBean>() {
        override fun success(result: BaseBean) {

        }

        /**
         * Unlike the other requests in this class, a failed evaluation submit shows no toast.
         */
        override fun failed(result: BaseBean) {
        }

    }
}
