/*
 * Real-name form that takes a name and an ID number, together with a consent checkbox. Submitting
 * checks the inputs, gets face-verify meta info, disables the inputs and shows loading, then asks
 * the view model for a verifyId. The verifyIdResult observer runs FaceVerifyManager.verify2 with
 * that id, and on success it calls submitVerify. The verifyResult observer then ends the flow with
 * toasts, teen or real-name state updates, closing or redirecting, and analytics. Failures post 1
 * to statusData. resetRequestId gives each showing the requestId that its exposure and result
 * events share.
 */
package com.lannevel.porostwo.business.setting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.identity.AnalyticsTracker
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.ViewRealNameVerifyBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.face.FaceVerifyManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.viewmodel.IdentityVerifyViewModel
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.hideLoading
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showLoading
import com.lannevel.porostwo.utils.toggleSelected
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.finishActivity
import app.media.utils.AppUtils.getAppViewModel
import app.media.utils.AppUtils.getViewModel
import com.lannevel.base.ext.lazyNone
import app.media.utils.AppUtils.nullIfDead
import app.cloud.log.Reporter
import java.util.UUID

class RealNameVerifyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * Stays null until resetRequestId runs, and until then every analytics call passes null.
     */
    private var requestId: String? = null
    var source: String? = null
    /**
     * The value "teen" switches the success toast and state update, and it also turns on the extra
     * event tracking in the verifyResult observer.
     */
    var scene: String? = null
    private val viewBinding = ViewRealNameVerifyBinding.inflate(layoutInflater, this, true)

    private val viewModelLazy = lazyNone {
        context.getViewModel(IdentityVerifyViewModel::class.java)
    }

    private val realNameViewModel get() = viewModelLazy.value

    init {
        initClickListeners()
        observeViewModel()
    }

    private fun initClickListeners() {
        viewBinding.ivChecked.setClickListener {
            it.toggleSelected()
        }
        viewBinding.tvSubmit.setClickListener {
            startVerify()
        }
    }

    private fun observeViewModel() {
        // If the context is not a LifecycleOwner, or no view model is found, no observers are
        // registered. Submit can still send a request, but this view never handles its result.
        val owner = context as? LifecycleOwner ?: return
        val realNameViewModel = realNameViewModel ?: return


        realNameViewModel.verifyIdResult.observe(owner) {
            // Undoes what startVerify set up, re-enabling the inputs and hiding the loading it
            // showed.
            if (!it.successful()) {
                setInputsEnabled(true)
                ToastUtils.showShort(it.msg)
                hideLoading(context)
                return@observe
            }

            val activity  = this@RealNameVerifyView.context.nullIfDead() ?: return@observe
            val verifyId = it.verifyId!!
            FaceVerifyManager.verify2(activity, verifyId) { success, code, msg ->
                if (success) {
                    // name and idNo are read again here. The inputs have been disabled since
                    // startVerify, so they still hold the values that were checked. Loading stays
                    // on until the verifyResult observer hides it.
                    realNameViewModel.submitVerify(name!!, idNo!!, verifyId, scene.orEmpty())
                } else {
                    hideLoading(context)
                    // -2001 does not switch to the error state
                    if (code == null || code != -2001) {
                        realNameViewModel.statusData.postValue(1)
                    }
                    Reporter.log("startVerify error: errCode: $code, errMsg: $msg")
                    AnalyticsTracker.trackIdentityAuthResult(
                        source, false, requestId, "errCode: $code, errMsg: $msg"
                    )
                }
                // Runs after both outcomes. On success the inputs come back while submitVerify is
                // still pending.
                setInputsEnabled(true)
            }
        }

        realNameViewModel.verifyResult.observe(owner) {
            hideLoading(context)
            if (it.successful()) {

                // A non-empty toast sends the user to showRealNameForce, and the activity stays
                // open. For example, a successful result with toast "x" does not finish the
                // activity.
                if (it.toast.isNullOrEmpty()) {
                    if (scene == "teen") {
                        ToastUtils.showShort("青少年模式已关闭")
                        getAppViewModel().teenModeData.postValue(true)
                    } else {
                        ToastUtils.showShort("认证成功")
                        AccountUtil.setRealNameAuth(true)
                    }
                    context.finishActivity()
                } else {
                    AppRouter.showRealNameForce(context, it.toast)
                }
                AnalyticsTracker.trackIdentityAuthResult(source, true, requestId)
            } else {
                AnalyticsTracker.trackIdentityAuthResult(
                    source, false, requestId, "describe_face_verify 出错"
                )
                realNameViewModel.statusData.postValue(1)
            }

            // For example, a failed result tracks status "fail" with result "". A success with a
            // non-blank toast tracks "success" with "abnormal", and a success with no toast tracks
            // "success" with "normal".
            if (scene == "teen") {
                val params = mutableMapOf<String, String>()
                params["status"] = if (it.successful()) "success" else "fail"
                params["result"] = if (it.successful().not()) {
                    ""
                } else if (it.toast.isNullOrBlank().not()) {
                    "abnormal"
                } else {
                    "normal"
                }
                StatisticsUtils.trackEvent("all_adolescent_model_face_verify_pop_result", params)
            }
        }
    }

    /**
     * The checks run in order: name, ID number, checkbox, then meta info. Each failure shows a
     * toast and returns before loading starts, so the inputs stay enabled.
     */
    private fun startVerify() {
        val name = this.name
        if (name.isNullOrBlank()) {
            ToastUtils.showShort("请输入名称")
            return
        }

        val idNo = this.idNo
        if (idNo.isNullOrBlank()) {
            ToastUtils.showShort("请输入二代身份证号")
            return
        }

        if (!viewBinding.ivChecked.isSelected) {
            ToastUtils.showShort("请勾选")
            return
        }

        val context = this.context
        val metaInfos = FaceVerifyManager.getMetaInfos(context)
        // Only this check reports a failure to analytics, because the other checks are local input
        // problems.
        if (metaInfos.isNullOrBlank()) {
            ToastUtils.showShort("参数出错，请重试")
            AnalyticsTracker.trackIdentityAuthResult(source, false, requestId, "获取 metaInfo 出错")
            return
        }

        showLoading(this.context, false)
        setInputsEnabled(false)
        // Uses the trimmed values that were checked above, since both getters trim on every read.
        realNameViewModel?.getVerifyId(this.name!!, this.idNo!!, metaInfos)
    }

    private fun setInputsEnabled(enabled: Boolean) {
        viewBinding.etName.isEnabled = enabled
        viewBinding.etIdNo.isEnabled = enabled
        viewBinding.tvSubmit.isEnabled = enabled
    }

    /**
     * Returns null when the field holds no text. Whitespace-only input becomes empty here and is
     * rejected by the blank check in startVerify.
     */
    private val idNo get() = viewBinding.etIdNo.text?.toString()?.trim()

    private val name get() = viewBinding.etName.text?.toString()?.trim()

    /**
     * Makes the view visible and creates a new UUID, so every showing is tracked as a separate
     * attempt starting with its exposure event.
     */
    fun resetRequestId() {
        setVisible()
        requestId = UUID.randomUUID().toString()
        AnalyticsTracker.trackIdentityAuthExposure(source, requestId)
    }
}
