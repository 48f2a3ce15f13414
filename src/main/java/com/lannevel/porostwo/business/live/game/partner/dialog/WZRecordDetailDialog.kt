/*
 * Shows a bottom dialog with one uploaded game-result screenshot and its result, mode and start
 * time, and lets the current user re-upload, confirm or reject it. The companion's launchers
 * either pass in a record and set preloaded, or pass in only a record id. With only an id,
 * onBeforeShow fetches the detail on an IO coroutine with a 30 second limit and binds it on the
 * main thread. bindRecord fills views through mBinding, so onViewCreated must run first;
 * updateButtons then picks the visible buttons and bindActions wires them. Confirm goes to one of
 * two endpoints depending on isRoomMissing, while reject always posts a record action.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWzRecordDetailBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.HistoryItemBean
import com.lannevel.porostwo.bean.WZUploadBean
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.main.PartnerListActivity
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.base.ext.dp2px
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lannevel.porostwo.getTopActivity
import logging.logLazy
import app.http.ApiClient
import app.image.glide1.FormatUtil
import image.GlideImageEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.cloud.log.Reporter
import app.net.request.postWithToken

/**
 * 王者战绩详情弹窗
 */
class WZRecordDetailDialog(context: Context) : BaseDialog(context) {

    /**
     * The record being shown. Either showRecord or showRecordWithRoom sets it before showing, or
     * bindRecord sets it once a fetched detail arrives.
     */
    private var record: HistoryItemBean? = null

    /**
     * Read only when preloaded is false, as the record_id that requestRecordDetail sends.
     */
    private var recordId: String? = null
    /**
     * Set only by showRecordWithRoom and read only by isRoomMissing. The room id that action
     * requests post comes from the hosting activity instead; see bindActions.
     */
    private var roomId: String? = null

    /**
     * Assigned in onViewCreated, and every method that touches a view relies on that having
     * happened.
     */
    private lateinit var mBinding: DialogWzRecordDetailBinding

    /**
     * True when a launcher supplied the record. onBeforeShow then binds it without a request, and
     * updateButtons shows re-upload and confirm no matter who uploaded it.
     */
    private var preloaded: Boolean = false

    init {
        setPopupGravity(Gravity.BOTTOM)
        useShortLifeCycle()
        setContentView(R.layout.dialog_wz_record_detail)
    }

    /**
     * Stores the record, then fills the header, image and text fields. When the uploader id equals
     * the current user id, the avatar is hidden and a fixed title is used; otherwise the
     * uploader's avatar and nickname are shown. Buttons and click handlers are refreshed last, so
     * calling this again rebinds everything for the new record.
     */
    @SuppressLint("SetTextI18n")
    private fun bindRecord(record: HistoryItemBean) {
        this.record = record

        val isSelf = record.uploaderUserId == AccountUtil.getUserIdOrEmpty()

        if (isSelf) {
            mBinding.ivAvatar.visibility = View.GONE
            mBinding.tvTitle.text = "上传游戏截图"
        } else {
            mBinding.ivAvatar.visibility = View.VISIBLE
            mBinding.ivAvatar.loadAdaptive(record.uploaderAvatarUrl, 0f)
            mBinding.tvTitle.text = record.uploaderNickName + "上传的游戏截图"
        }

        mBinding.ivGameImg.loadWithPlaceholderAndRounded(record.resultPicUrl, radius = 16.dp2px())

        mBinding.tvGameResult.text = record.result
        mBinding.tvGameType.text = record.gameMode
        mBinding.tvGameTime.text = record.gameStartTime

        updateButtons(record)
        bindActions(record)
    }

    /**
     * Hides all three buttons first so repeated binds start with none visible, then shows a
     * subset. The when checks the uploader before the target, so a record whose uploader and
     * target both equal the current user follows the uploader branch.
     */
    private fun updateButtons(record: HistoryItemBean) {
        val hidden = listOf(mBinding.btnReUpload, mBinding.btnConfirm, mBinding.btnReject)
        hidden.forEach { it.visibility = View.GONE }

        if (preloaded) {
            mBinding.btnReUpload.visibility = View.VISIBLE
            mBinding.btnConfirm.visibility = View.VISIBLE
            mBinding.btnConfirm.text = "确认"
        } else {
            when {
                record.uploaderUserId == AccountUtil.getUserIdOrEmpty() -> {
                    if (record.uploaderConfirmed == true) {
                        // 自己上传并且己方已确认，只显示重新上传
                        mBinding.btnReUpload.visibility = View.VISIBLE
                    } else {
                        // 自己上传但己方未确认
                        mBinding.btnReUpload.visibility = View.VISIBLE
                        mBinding.btnConfirm.visibility = View.VISIBLE
                        mBinding.btnConfirm.text = "确认"
                    }
                }

                record.targetUserId == AccountUtil.getUserIdOrEmpty() -> {

                    // A target who has already confirmed gets no buttons at all; the record is
                    // only reported through Reporter.
                    if (record.targetConfirmed == true) {
                        // 对方上传 且我方已确认
                        Reporter.log("WZRecordDetailDialog unknown case: ${GsonUtils.toJson(record)}", true)
                    } else {
                        // 对方上传 且我方未确认
                        mBinding.btnConfirm.visibility = View.VISIBLE
                        mBinding.btnReject.visibility = View.VISIBLE
                        mBinding.btnConfirm.text = "确认截图战绩"
                    }
                }

                else -> {
                    // The current user is neither uploader nor target, so no button is shown and
                    // the record is reported as JSON.
                    Reporter.log("WZRecordDetailDialog exception data: ${GsonUtils.toJson(record)}", true)
                }
            }
        }
    }

    private fun bindActions(record: HistoryItemBean) {
        mBinding.btnReUpload.setClickListener {
            // 跳转游戏截图界面
            WZUploadEntranceDialog(context).showPopupWindow()
            dismiss()
        }
        // Builds a one-item preview list from resultPicUrl, with its mime type taken from
        // FormatUtil, and opens it at index 0 from the top activity.
        mBinding.ivGameImg.setClickListener {
            val selectList: ArrayList<LocalMedia> = ArrayList()
            selectList.add(
                LocalMedia.parseHttpLocalMedia(
                    record.resultPicUrl,
                    FormatUtil.getMimeType(record.resultPicUrl!!)
                )
            )

            // 大图预览
            PictureSelector.create(getTopActivity())
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .isNotPreviewDownload(true)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(0, selectList)
        }

        // This local roomId shadows the field. It comes from the hosting LiveVoiceActivity's
        // coupleRoom, is null in any other context, and is what sendAction posts as room_id.
        val roomId = (context as? LiveVoiceActivity)?.coupleRoom?.roomId

        // Chooses the endpoint. When isRoomMissing is true, the confirm endpoint is used and its
        // reply may carry an award popup; otherwise a confirm action is posted with the activity's
        // room id.
        mBinding.btnConfirm.setClickListener {
            if (isRoomMissing()) {
                Launcher.sendConfirm(record.recordId) {
                    if (it.successful()) {
                        dismiss()
                        // When is_popup is true, the award dialog shows the points, using 0 when
                        // they are absent; otherwise only a toast appears.
                        if (it.getBooleanValue("is_popup") == true) {
                            val points = it.getIntValue("points")

                            PartnerPointAwardDialog(context).apply {
                                setScore(points ?: 0)
                                showPopupWindow()
                            }
                        } else {
                            ToastUtils.showShort("已确认")
                        }
                    } else {
                        ToastUtils.showShort(it.msg)
                    }

                    // Runs after success and failure alike, so the partner list refreshes after
                    // every reply.
                    PartnerListActivity.refresh()
                }
            } else {
                Launcher.sendAction(record.recordId, "confirm", roomId) {
                    if (it.successful()) {
                        ToastUtils.showShort("已确认")
                        dismiss()
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }
            }
        }
        // Reject always uses the action endpoint, even in the cases where confirm uses the confirm
        // endpoint, and it dismisses without a toast on success.
        mBinding.btnReject.setClickListener {
            Launcher.sendAction(record.recordId, "reject", roomId) {
                if (it.successful()) {
                    dismiss()
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogWzRecordDetailBinding.bind(contentView)
    }

    /**
     * A preloaded dialog binds at once. Otherwise the fetch runs in lifecycleScope and the
     * superclass result is returned immediately, so the dialog appears before the data arrives.
     */
    override fun onBeforeShow(): Boolean {
        if (preloaded) {
            this.record?.let { bindRecord(it) }
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                // withTimeoutOrNull yields null after 30000 ms. The elvis branch then builds a
                // failed result whose bean is parsed from an empty JSON object and given code -1
                // and a timeout message.
                val result = withTimeoutOrNull(30000) {
                    requestRecordDetail(recordId)
                } ?: let {
                    RequestResult(
                        false,
                        GsonUtils.fromJson(
                            "{}",
                            WZUploadBean::class.java
                        ).apply {
                            code = -1
                            msg = "请求超时"
                        })
                }

                // From here on only the bean is used. The boolean in RequestResult is not
                // consulted, so detail.successful() alone decides success.
                val detail = result.data as WZUploadBean

                withContext(Dispatchers.Main) {
                    // On success, a detail without a record binds nothing and leaves the dialog
                    // open and unbound. On failure, the message is toasted and the dialog closed.
                    if (detail.successful()) {
                        detail.record?.let { bindRecord(it) }
                    } else {
                        ToastUtils.showShort(detail.msg)

                        dismiss()
                    }
                }
            }
        }

        return super.onBeforeShow()
    }

    /**
     * Turns the callback-style post into a suspend call. The observer resumes the continuation
     * with false and the bean on failure, or with true and the bean on success.
     */
    private suspend fun requestRecordDetail(recordId: String?) =
        suspendCancellableCoroutine<RequestResult<WZUploadBean>?> { cont ->
            postWithToken(
                ApiClient.post(ApiEndpoints.recordDetailUrl())
                    .addParam("record_id", recordId)
            )
                .subscribe(object : ObjectObserver<WZUploadBean>() {
                    override fun failed(result: WZUploadBean) {
                        logLazy("Observable.request") {
                            "request fail code=${result.code},msg=${result.msg}"
                        }

                        // 获取失败
                        cont.resume(
                            RequestResult(
                                false,
                                result
                            )
                        )
                    }

                    override fun success(result: WZUploadBean) {
                        // 获取成功
                        cont.resume(
                            RequestResult(
                                true,
                                result
                            )
                        )
                    }
                })
            cont.invokeOnCancellation { }
        }

    // 带房间号且不在语音房内时走确认接口
    private fun isRoomMissing() = if (roomId.isNullOrEmpty()) false else context !is LiveVoiceActivity

    /**
     * Every entry point builds the dialog, sets its data fields inside apply and then calls
     * showPopupWindow. The order matters because onBeforeShow reads preloaded, record and recordId
     * when the dialog shows.
     */
    companion object Launcher {

        fun showRecord(context: Context, data: HistoryItemBean) {
            WZRecordDetailDialog(context).apply {
                preloaded = true
                this.record = data

                showPopupWindow()
            }
        }

        /**
         * Same as showRecord, but also sets the roomId field. With a non-empty id and a context
         * that is not a LiveVoiceActivity, isRoomMissing becomes true, so confirm goes to the
         * confirm endpoint; inside a LiveVoiceActivity it goes to the action endpoint.
         */
        fun showRecordWithRoom(context: Context, roomId: String?, data: HistoryItemBean) {
            WZRecordDetailDialog(context).apply {
                preloaded = true
                this.record = data
                this.roomId = roomId

                showPopupWindow()
            }
        }

        /**
         * Returns the shown dialog so callers can keep it. preloaded is set to false explicitly,
         * so onBeforeShow fetches the record by recordId.
         */
        fun showById(context: Context, recordId: String?): WZRecordDetailDialog {
            return WZRecordDetailDialog(context).apply {
                preloaded = false
                this.recordId = recordId
                this.showPopupWindow()
            }
        }

        /**
         * Posts record_id, action and room_id to the action endpoint; the reply passes through
         * observeOnMain and is handed to the callback.
         */
        private fun sendAction(recordId: String?, action: String?, roomId: String?, callback: ((BaseBean) -> Unit)?) {
            postWithToken(
                ApiClient.post(ApiEndpoints.recordActionUrl())
                    .addParam("record_id", recordId)
                    .addParam("action", action)
                    .addParam("room_id", roomId)
            ).observeOnMain().subscribe(ActionCallback(callback))
        }

        /**
         * Posts only record_id with a fixed confirm action to the confirm endpoint, with no room
         * id.
         */
        private fun sendConfirm(recordId: String?, callback: ((BaseBean) -> Unit)?) {
            postWithToken(
                ApiClient.post(ApiEndpoints.recordConfirmUrl())
                    .addParam("record_id", recordId)
                    .addParam("action", "confirm")
            ).observeOnMain().subscribe(ConfirmCallback(callback))
        }

        /**
         * Forwards failed and successful replies to the same callback, so callers tell them apart
         * with successful(). A null callback drops the reply.
         */
        private class ActionCallback(private val callback: ((BaseBean) -> Unit)?) :
            ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                callback?.invoke(result)
            }

            override fun success(result: BaseBean) {
                callback?.invoke(result)
            }
        }

        /**
         * Behaves the same as ActionCallback and forwards both outcomes unchanged.
         */
        private class ConfirmCallback(private val callback: ((BaseBean) -> Unit)?) :
            ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                callback?.invoke(result)
            }

            override fun success(result: BaseBean) {
                callback?.invoke(result)
            }
        }
    }
}
