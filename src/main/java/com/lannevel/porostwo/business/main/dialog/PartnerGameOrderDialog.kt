/*
 * Shows a centered dialog with one player's game profile and lets the user send that player an
 * order request. The caller fills the views with bindGamePlayInfo after onViewCreated has bound
 * the layout. Confirming calls startWaitResponse, which waits for requestOrder's network result
 * and, on success, runs a countdown on the confirm button before closing. A fast-match event from
 * the app view model can cut this short at any time by routing to the matched room and dismissing.
 */
package com.lannevel.porostwo.business.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.media.utils.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPartnerGameOrderBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GamePlayListInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.BackgroundImageSpan
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener as clickNoRepeat
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.net.request.getWithToken

class PartnerGameOrderDialog(context: Context) : BaseDialog(context) {

    init {
        // 居中
        setPopupGravity(Gravity.CENTER)
        setAutoDestroy(true)
        setContentView(R.layout.dialog_partner_game_order)
    }

    /**
     * Set by bindGamePlayInfo; requestOrder reads its game type and user id, and both are null if
     * no info was bound.
     */
    private var gameInfo: GamePlayListInfo.GamePlayInfo? = null
    /**
     * Assigned only in onViewCreated, so bindGamePlayInfo must run after the view is created or
     * this lateinit access throws.
     */
    private lateinit var mBinding: DialogPartnerGameOrderBinding

    fun bindGamePlayInfo(data: GamePlayListInfo.GamePlayInfo) {
        // 绑定数据
        this.gameInfo = data
        mBinding.ivAvatar.loadAvatar(data.userInfo?.avatarUrl)
        mBinding.tvNickname.text = data.userInfo?.nickName
        //游戏段位信息
        mBinding.gameInfoLabel.text = data.wzGameInfo?.rank?.firstOrNull()
        //角色信息
        SpanUtils.with(mBinding.gameRoleLabel)
            .apply {
                // The index counts every entry, so blank roles among the first three still use up
                // a slot: ["", "A", "B", "C"] shows only A and B.
                data.wzGameInfo?.playRole?.withIndex()?.forEach { (index, role) ->
                    // 最多展示前 3 个角色
                    if (index < 3 && !role.isNullOrEmpty()) {
                        append(role)
                        // Wraps the role just appended in a background image span with 6 dp
                        // margins on each side; a 4 dp space follows each chip.
                        setSpans(
                            BackgroundImageSpan(
                                R.drawable.shape_bg_white_alpha20,
                                ContextCompat.getDrawable(context, R.drawable.shape_bg_white_alpha20),
                                DensityUtils.dpToPxInt(20)
                            ).apply {
                                setLeftMargin(DensityUtils.dpToPxInt(6).toFloat())
                                setRightMargin(DensityUtils.dpToPxInt(6).toFloat())
                            }
                        )
                        appendSpace(DensityUtils.dpToPxInt(4))
                    }
                }
            }?.create()
        // 简介
        mBinding.tvIntroduce.text = data.introduce
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.mBinding = DialogPartnerGameOrderBinding.bind(contentView)
        // Cancel only dismisses; no request is sent.
        mBinding.btnCancel.clickNoRepeat {
            dismiss()
        }
        mBinding.btnConfirm.clickNoRepeat {
            startWaitResponse()
        }
        //快速匹配返回
        AppUtils.getAppViewModel().getFastMatch().observe(this) {
            // A fast-match result overrides the pending order: it routes with the "gameOrderFloat"
            // source and closes this dialog, even during the countdown.
            AppRouter.routeToFastMatchRoom(roomId = it.roomId, source = "gameOrderFloat")
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startWaitResponse() {
        // The request runs off the main thread. Only a successful BaseBean leads to the countdown;
        // otherwise its message is toasted and the dialog stays open with its buttons unchanged.
        lifecycleScope.launch(Dispatchers.IO) {
            val code = requestOrder()
            if (!code.successful()) {
                ToastUtils.showShort(code.msg)
                return@launch
            }
            withContext(Dispatchers.Main) {
                // 更新UI
                mBinding.btnCancel.isVisible = false
                mBinding.btnConfirm.isEnabled = false
                mBinding.btnConfirm.alpha = 0.5f // 半透明效果
                // 倒计时5s
                (5 downTo 0).forEach {
                    // Counts 5, 4, …, 0, which is six steps of 1200 ms, so the timeout toast and
                    // dismiss come about 7.2 s after success unless a fast-match event dismisses
                    // first.
                    mBinding.btnConfirm.text = "等待对方回应（${it}s）"
                    delay(1200)
                }
                // 超时处理
                ToastUtils.showShort("对方未接单，请找别的玩伴哦")
                // 超时关闭弹窗
                dismiss()
            }
        }
    }

    // 请求接单，30 秒内无结果按超时处理
    private suspend fun requestOrder(): BaseBean {
        // Kept false, so neither branch below shows a toast; errors reach the user only through
        // startWaitResponse.
        val showErrorToast = false
        val call = ApiClient.create(ApiEndpoints.orderUrl())
            .addParam("game_type", gameInfo?.gameType)
            .addParam("target_user_id", gameInfo?.userInfo?.userId)
            .getWithToken()
        // Turns the callback-based subscription into a suspending call; if neither callback fires
        // within 30000 ms, the block yields null.
        val result = withTimeoutOrNull(30000L) {
            suspendCancellableCoroutine<RequestResult<BaseBean>> { continuation ->
                call.subscribe(object : ObjectObserver<BaseBean>() {
                    override fun failed(result: BaseBean) {
                        AppUtils.logLazy("Observable.request") {
                            "request fail code=${result.code},msg=${result.msg}"
                        }
                        // Both callbacks resume with the server's BaseBean, flagged false on
                        // failure and true on success.
                        continuation.resume(RequestResult(false, result))
                    }

                    override fun success(result: BaseBean) {
                        continuation.resume(RequestResult(true, result))
                    }
                })
                continuation.invokeOnCancellation { }
            }
        }
        val response = if (result != null) {
            if (!result.isSuccess && showErrorToast) {
                ToastUtils.showShort(result.data.msg)
            }
            result
        } else {
            // 超时兜底处理
            if (showErrorToast) {
                ToastUtils.showShort("请求超时")
            }
            // A timeout is reported as a BaseBean built from empty JSON, with code -1 and a
            // timeout message, so the caller handles it like any other failed response.
            val timeoutBean = GsonUtils.fromJson("{}", BaseBean::class.java).apply {
                code = -1
                msg = "请求超时"
            }
            RequestResult(false, timeoutBean)
        }
        // Only the bean is returned; the caller decides success from BaseBean.successful(), not
        // from the isSuccess flag.
        return response.data
    }

}
