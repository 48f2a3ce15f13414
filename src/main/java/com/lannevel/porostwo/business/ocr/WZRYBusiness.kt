/*
 * Uploads a game screenshot from the car team panel for server OCR and then shows a failure or
 * success dialog based on the server's code and the uploaded result's category. recognizeInCarTeam
 * checks its inputs and shows loading. It then runs the OCR call on an IO coroutine and, for car
 * teams, blocks on a lookup of the family's joined game types to decide whether the add-bean
 * option appears. Finally it switches to the main thread to hide loading and pass everything to
 * onHandleCarTeamOcrResult. Each stage sends an analytics event keyed by the team id, with status
 * start, success or failed.
 */
package com.lannevel.porostwo.business.ocr

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestListResult
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.ServerOcrResult
import com.lannevel.porostwo.business.carteam.bean.CarTeamGameTypeInfo
import com.lannevel.porostwo.business.carteam.dialog.UploadGameImageOCRFailDialog
import com.lannevel.porostwo.business.carteam.dialog.UploadGameImageOCRSuccessDialog
import com.lannevel.porostwo.business.multicloud.helper.GameImageOcrHelper
import com.lannevel.porostwo.utils.LocalMediaPathHelper
import com.luck.picture.lib.entity.LocalMedia
import app.media.utils.RequestListErrorHandler
import logging.logLazy
import constants.GameOcrConstants
import app.endpoints.ApiEndpoints
import http.RequestHttp
import app.cloud.log.Reporter
import net.toObservable
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds no state of its own, so each recognition is independent and any shared state is the
 * activity passed in.
 */
object WZRYBusiness {

    /**
     * WZRY图片识别上报
     *
     * status 识别状态 如 start, success, failed 等
     */
    private object RecognitionRecorder {

        /**
         * Fixes scene to 1 for every event from this object; the callers' own scene argument is
         * not reported.
         */
        fun record(status: String, roomId: String, category: Int? = null, desc: String? = null, errorCode: Int? = null, errorMessage: String? = null, imgPath: String? = null, imgUrl: String? = null) {
            reportEvent(status = status, scene = 1, roomId = roomId, category = category, desc = desc, errorCode = errorCode, errorMessage = errorMessage, imgPath = imgPath, imgUrl = imgUrl)
        }

        private fun reportEvent(status: String, scene: Int, roomId: String, category: Int?, desc: String?, errorCode: Int?, errorMessage: String?, imgPath: String?, imgUrl: String?) {
            // Optional arguments are still stored, as null values, so every event carries the same
            // nine keys.
            val params = HashMap<String, String?>()
            params["status"] = status
            params["scene"] = scene.toString()
            params["roomId"] = roomId
            params["category"] = category?.toString()
            params["desc"] = desc
            params["errorCode"] = errorCode?.toString()
            params["errorMessage"] = errorMessage
            params["imgPath"] = imgPath
            params["imgUrl"] = imgUrl
            analytics.EventReporter.reportEventWithParams("wzry_record_recognition", params)
        }

    }

    /**
     * A null activity is silently skipped, so the loading indicator may stay unchanged.
     */
    private fun hideLoading(activity: BaseActivity<*>?) {
        activity?.hideLoading()
    }

    private fun showLoading(activity: BaseActivity<*>?) {
        activity?.showLoading()
    }

    // 处理车队面板识别
    private fun onHandleCarTeamOcrResult(
        activity: BaseActivity<*>?,
        ocrResult: ServerOcrResult,
        showAddBean: Boolean,
        familyTeamId: String,
        imagePath: String?,
        isCarTeam: Boolean
    ) {
        // Read before the checks; a null or invalid value later leads to the fail dialog instead
        // of the success path.
        val recognizeResult = ocrResult.recognizeResult
        // Only records and logs the failure; processing continues so the specific codes below can
        // still pick a dialog.
        if (!ocrResult.successful()) {
            Reporter.log("WZRYBusiness: onHandleCarTeamOcrResult ocr failed, code=${ocrResult.code} msg=${ocrResult.msg}")
            RecognitionRecorder.record(status = "failed", roomId = familyTeamId, errorCode = ocrResult.code, errorMessage = ocrResult.msg, imgPath = imagePath, imgUrl = ocrResult.imageUrl)
        }
        // Prefers the local path over the remote URL; when both are null the empty string is only
        // logged and still passed to the dialogs.
        val imageUrl = ocrResult.imageLocalPath ?: ocrResult.imageUrl ?: ""
        if (imageUrl.isEmpty()) {
            Reporter.log("WZRYBusiness: onHandleCarTeamOcrResult imageUrl is null")
        }
        // The three specific codes are tested before the general failure branch, so they get a
        // dialog instead of a toast. The activity must be non-null here, which recognizeInCarTeam
        // ensures by returning early.
        if (ocrResult.code == 590003) {
            val dialog = UploadGameImageOCRFailDialog(activity!!)
            dialog.show(imageUrl, GameOcrConstants.REASON_RECOGNITION_FAILED)
            dialog.showPopupWindow()
        } else if (ocrResult.code == 590004) {
            val dialog = UploadGameImageOCRFailDialog(activity!!)
            dialog.show(imageUrl, GameOcrConstants.REASON_RECOGNITION_FAILED_BELIEVE)
            dialog.showPopupWindow()
        } else if (ocrResult.code == 590006) {
            val dialog = UploadGameImageOCRFailDialog(activity!!)
            dialog.show(imageUrl, GameOcrConstants.REASON_WINNING_CAMP)
            dialog.showPopupWindow()
        } else if (!ocrResult.successful()) {// 服务器返回失败
            ToastUtils.showShort(ocrResult.msg)
        } else if (recognizeResult?.isInvalid() != false) {
            Reporter.log("WZRYBusiness: onHandleCarTeamOcrResult recognizeResult is null or invalid")
            RecognitionRecorder.record(status = "failed", roomId = familyTeamId, errorCode = -2, errorMessage = "recognizeResult is null or invalid", imgPath = ocrResult.imageLocalPath, imgUrl = ocrResult.imageUrl)
            // recognizeResult invalid 提示识别失败
            val dialog = UploadGameImageOCRFailDialog(activity!!)
            dialog.show(imageUrl, GameOcrConstants.REASON_WINNING_CAMP)
            dialog.showPopupWindow()
        } else {
            // Reached only on a successful response whose recognizeResult is valid.
            val bean = ocrResult.uploadResult
            if (bean == null) {
                Reporter.log("WZRYBusiness: onHandleCarTeamOcrResult uploadResult is null")
                RecognitionRecorder.record(status = "failed", roomId = familyTeamId, errorCode = -2, errorMessage = "uploadResult is null", imgPath = ocrResult.imageLocalPath, imgUrl = ocrResult.imageUrl)
                ToastUtils.showShort("识别失败，请重试~")
                return
            }
            RecognitionRecorder.record(status = "success", roomId = familyTeamId, category = bean.category, desc = bean.desc, imgPath = ocrResult.imageLocalPath, imgUrl = ocrResult.imageUrl)
            // Categories 1 and 2 use the single-player dialog, and the server's desc wins over
            // local text; for example, category 2 with desc null shows the second message.
            if (bean.category == 1 || bean.category == 2) {
                val desc: String = if (bean.category == 1) {
                    "系统检测到低于两人游戏【声豆+0】跟队友一起玩才能获得声豆"
                } else {
                    "系统检测到只有一人游戏【声豆+0】两人以上参与游戏才能获得声豆哦~"
                }
                val dialog = UploadGameImageOCRFailDialog(activity!!)
                dialog.show(imageUrl, GameOcrConstants.REASON_ALL_SINGLE_PLAYER, bean.desc ?: desc)
                dialog.showPopupWindow()
            } else if (bean.category == 3) {
                val dialog = UploadGameImageOCRFailDialog(activity!!)
                dialog.show(imageUrl, GameOcrConstants.REASON_RECOGNITION_FAILED)
                dialog.showPopupWindow()
            } else {
                val dialog = UploadGameImageOCRSuccessDialog(activity!!)
                dialog.setResultData(bean, imageUrl, showAddBean)
                dialog.showPopupWindow()
                GameImageOcrHelper.sendGameResultMessage(1, null)
            }
        }
    }

    // 车队面板上传游戏截图进行ocr
    fun recognizeInCarTeam(activity: BaseActivity<*>?, localMedia: LocalMedia, familyTeamId: String, familyId: String, isCarTeam: Boolean, scene: Int) {
        // Returns before showing loading or recording "start", so an early exit leaves no event.
        if (activity == null) {
            Reporter.log("WZRYBusiness: recognizeInCarTeam activity is null")
            return
        }
        // Both ids are required; an empty one stops here with only a log line.
        if (familyTeamId.isEmpty() || familyId.isEmpty()) {
            Reporter.log("WZRYBusiness: recognizeInCarTeam paramError, familyTeamId=$familyTeamId familyId=$familyId")
            return
        }
        // Resolved once and reused in every event for this upload.
        val imgPath = LocalMediaPathHelper.getAvailablePath(localMedia)
        showLoading(activity)
        RecognitionRecorder.record(status = "start", roomId = familyTeamId, imgPath = imgPath)
        // GlobalScope is not bound to the activity's lifecycle, so the work continues and the
        // activity stays captured until the coroutine ends.
        GlobalScope.launch(Dispatchers.IO) {
            // 这里在子线程
            var ocrResult = ServerOcrUtil.recognize(localMedia, "team_result", scene, familyTeamId)
            // A null result ends the flow with a toast and hidden loading, and no dialog is shown.
            if (ocrResult == null) {
                RecognitionRecorder.record(status = "failed", roomId = familyTeamId, errorCode = -2, errorMessage = "ocrResult is null", imgPath = imgPath)
                ToastUtils.showShort("识别失败，请重试~")
                withContext(Dispatchers.Main) {
                    hideLoading(activity)
                }
                return@launch
            }

            var isShowAddBean = false // 是否显示加声豆按钮
            if (isCarTeam) {
                // runBlocking holds this IO thread until the request finishes or the timeout below
                // expires.
                val gameTypeInfo = runBlocking {
                    // 获取家族已加入车队的游戏类型
                    val showToast = false
                    val disposition = RequestHttp.postWithToken(ApiEndpoints.familyCarTeamGameTypes())
                        .addParam("community_id", familyId)
                        .toObservable()

                    // Allows up to 30000 ms; withTimeoutOrNull returns null on expiry, and the
                    // timeout branch below handles that.
                    val result = withTimeoutOrNull(30000L) {
                        // Turns the observer's callbacks into one resumed value; a failed request
                        // still resumes, carrying whatever list it received.
                        suspendCancellableCoroutine<RequestListResult<CarTeamGameTypeInfo>> { continuation ->
                            disposition.subscribe(object : ListObjectObserver<CarTeamGameTypeInfo>() {
                                override fun onListFailed(list: List<CarTeamGameTypeInfo>?, code: Int, msg: String) {
                                    logLazy("Observable.requestListData") { "request fail code=$code,msg=$msg" }
                                    continuation.resume(RequestListResult<CarTeamGameTypeInfo>(false, list))
                                }

                                override fun onListSuccess(result: List<CarTeamGameTypeInfo>, msg: String) {
                                    continuation.resume(RequestListResult(true, result))
                                }

                            })
                            // Registers a handler to run if the timeout cancels the wait.
                            continuation.invokeOnCancellation(RequestListErrorHandler)
                        }
                    }
                    // showToast is always false, so neither toast appears and only the returned
                    // value matters.
                    if (result != null) {
                        if (!result.isSuccess && showToast) {
                            ToastUtils.showShort(result.msg)
                        }
                        result
                    } else {
                        if (showToast) {
                            ToastUtils.showShort("请求超时")
                        }
                        // A timeout becomes a failed result with null data and code -1, which
                        // leaves isShowAddBean false.
                        RequestListResult<CarTeamGameTypeInfo>(false, null).apply {
                            msg = "请求超时"
                            code = -1
                        }
                    }
                }
                val result = gameTypeInfo.data
                // Null or empty data keeps isShowAddBean false.
                if (result?.isNotEmpty() == true) {// 遍历列表看是否存在王者荣耀
                    // True if any returned game type equals the WZRY type.
                    isShowAddBean = result.filter { it.gameType == GameOcrConstants.GAME_TYPE_WZRY }.isNotEmpty()
                }
            } else {// 场景7不显示加声豆
                // For example, scene 7 gives false, while scene 3 gives true.
                isShowAddBean = scene != 7
            }

            // Dialogs and the loading view must be touched on the main thread; loading is hidden
            // before the result dialog opens.
            withContext(Dispatchers.Main) {
                // 这里在主线程
                hideLoading(activity)
                onHandleCarTeamOcrResult(activity, ocrResult, isShowAddBean, familyTeamId, imgPath, isCarTeam)
            }

        }
    }

}
