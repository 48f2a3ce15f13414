/*
 * Lets a user switch teen mode off by passing face verification for the identity held in its
 * extras. The start button launches FaceVerifyManager with verifyId. A successful scan submits the
 * identity through IdentityVerifyViewModel, whose successful result posts true to the app-wide
 * teenModeState and closes the page. A failed scan re-enables the button and asks
 * TeenModeViewModel for a fresh check, whose result replaces the four extras when its code is 0.
 * The button is disabled while a verification is running.
 */
package com.lannevel.porostwo.business.teen

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityResetTeenModeBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.face.FaceVerifyManager
import com.lannevel.porostwo.business.setting.viewmodel.IdentityVerifyViewModel
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils.getAppViewModel
import extras.extra
import app.cloud.log.Reporter
import com.lannevel.porostwo.business.teen.TeenModeViewModel

@Router(path = "/poros/reset_teen_mode")
class ResetTeenModeActivity : BaseActivity<ActivityResetTeenModeBinding>() {

    private val faceViewModel by lazy { getActivityViewModel(TeenModeViewModel::class.java) }
    private val teenViewModel by lazy { createTeenViewModel() }
    private var maskChar = "*"

    /**
     * These four values feed the masked labels and the submission, and a successful reset check
     * overwrites them.
     */
    var certNo by extra<String>("certNo")
    var certName by extra<String>("certName")
    var phone by extra<String>("phone")
    var verifyId by extra<String>("verifyId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed before the views and observers are set up, so it is ready before any start
        // click.
        FaceVerifyManager.install(this)
        initView()
        observeViewModels()
    }

    override fun getPageId(): String = "p_reset_teen_mode"

    private fun initView() {
        mBinding.tvName.text = maskText(certName, false)
        mBinding.tvNo.text = maskText(certNo, true)
        mBinding.ivBack.setClickListener(this::onBackClick)
        mBinding.tvStartVerify.setClickListener(this::onStartVerifyClick)

        EventTracker.trackExposure("all_adolescent_model_face_verify_exposure")
    }

    // Shows the last character (and the first one when frontMask is set), masks the rest
    private fun maskText(name: String?, frontMask: Boolean): String {
        // For example, "abc" without frontMask gives "**c", and "1234" with frontMask gives
        // "1**4". A single character is shown unmasked, and a null name gives an empty string.
        return buildString {
            name?.forEachIndexed { index, char ->
                append(
                    if ((frontMask && index == 0)
                        || (index == name.length - 1)
                    ) {
                        char.toString()
                    } else {
                        maskChar
                    }
                )
            }
        }
    }

    private fun createTeenViewModel(): IdentityVerifyViewModel {
        return getActivityViewModel(IdentityVerifyViewModel::class.java)
    }

    private fun observeViewModels() {
        teenViewModel.verifyResult.observe(this) { bean ->
            updateStartVerifyEnabled(true)
            if (bean.successful()) {
                ToastUtils.showShort("已关闭青少年模式")
                getAppViewModel().teenModeState.postValue(true)
                finish()
            }
            EventTracker.trackEvent("all_adolescent_model_face_verify_result", mapOf("status" to if (bean.successful()) "success" else "fail"))
        }
        faceViewModel.getResetTeenModeCheckLiveData().observe(this) { bean ->
            hideLoading()
            // Only a zero code replaces the stored identity, with null fields becoming empty
            // strings. The masked labels set in initView are not refreshed.
            if (bean.code == 0) {
                certNo = bean.certNo ?: ""
                certName = bean.certName ?: ""
                phone = bean.phone ?: ""
                verifyId = bean.verifyId ?: ""
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onStartVerifyClick(view: View) {
        // Without a verifyId no verification can start, so the page closes instead.
        if (verifyId.isNullOrEmpty()) {
            ToastUtils.showShort("verifyId 参数错误")
            finish()
            return
        }
        updateStartVerifyEnabled(false)
        FaceVerifyManager.startVerify(this, verifyId ?: "") { success, errCode, errMsg ->
            onFaceVerifyResult(success, errCode, errMsg)
        }
    }

    private fun onFaceVerifyResult(success: Boolean, errCode: Int?, errMsg: String?) {
        if (success) {
            // Null identity values are submitted as empty strings, tagged with "teen".
            teenViewModel.submitVerify(certName ?: "", certNo ?: "", verifyId ?: "", "teen")
        } else {
            showLoading(false)
            // The loading shown just above is hidden by the observer of this check's result.
            faceViewModel.checkTeenMode(FaceVerifyManager.getMetaInfos(this) ?: "")
            updateStartVerifyEnabled(true)
            // An errCode of -2001 shows no toast, 2006 gets its own message and every other code
            // gets a generic retry prompt; all failures are still logged below.
            if (errCode != -2001) {
                ToastUtils.showShort(
                    if (errCode == 2006) {
                        "请用上述身份进行验证"
                    } else {
                        "认证失败，请重试"
                    }
                )
            }
            Reporter.log("startVerify error ResetTeenModeActivity: errCode: $errCode, errMsg: $errMsg")
        }
    }

    private fun updateStartVerifyEnabled(enabled: Boolean) {
        mBinding.tvStartVerify.isEnabled = enabled
    }
}
