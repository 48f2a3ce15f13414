/*
 * Collects a name and ID number, then removes real-name authentication in two server requests with
 * a face check between them. submit checks the input and the face meta info, shows loading and
 * asks for a verify id. The verifyIdResult observer runs the face check with that id and, on
 * success, sends the verification with the "unbind" scene. The verifyResult observer ends loading
 * and, on success, clears the local real-name flag, opens the result page and closes this one.
 */
package com.lannevel.porostwo.business.setting

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityUnBindRealNameBinding
import com.lannevel.poros.entity.GetVrifyIdResultBean
import com.lannevel.poros.entity.VerifyResultBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.face.FaceVerifyManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.viewmodel.IdentityVerifyViewModel
import com.lannevel.porostwo.widgets.setClickListener

@Router(path = "/poros/unbind_real_name")
class UnBindRealNameActivity : BaseActivity<ActivityUnBindRealNameBinding>() {

    /**
     * Resolved on first use, which is the observer setup in onCreate.
     */
    private val viewModel by lazy {
        getActivityViewModel(IdentityVerifyViewModel::class.java)
    }

    /**
     * 姓名
     */
    private val realName: String?
        get() = mBinding.etName.text?.toString()?.trim()

    /**
     * 二代身份证号
     */
    private val idNo: String?
        get() = mBinding.etIdNo.text?.toString()?.trim()

    override fun getPageId(): String = "p_unbind_real_name"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.btnNext.setClickListener { submit() }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.verifyResult.observe(this) { result->
            val bean = result as VerifyResultBean
            // Loading ends for both outcomes, but a failed result shows no message.
            hideLoading()
            if(bean.successful()) {
                ToastUtils.showShort("解绑成功")
                AccountUtil.setRealNameAuth(false)
                AppRouter.routeToUnbindRealNameResult()
                finish()
            }
        }

        viewModel.verifyIdResult.observe(this) { result ->
            val bean = result as GetVrifyIdResultBean
            if (bean.successful()) {
                // A successful response is taken to carry a verify id, and `!!` throws if it does
                // not.
                val verifyId = bean.verifyId!!
                // The callback's code and msg are not used here, so only success matters.
                FaceVerifyManager.verify2(this@UnBindRealNameActivity, verifyId) { success, code,
                                                                                            msg ->
                    if (success) {
                        // The same verifyId is sent back so the server can match this submission
                        // to the face check.
                        viewModel.submitVerify(realName!!, idNo!!, verifyId, sence = "unbind")
                    } else {
                        // A failed or cancelled face check only ends loading and leaves the form
                        // as it is.
                        hideLoading()
                    }
                }
            } else {
                ToastUtils.showShort(bean.msg)
                hideLoading()
            }
        }
    }

    private fun submit() {
        val name = realName
        if (name.isNullOrBlank()) {
            ToastUtils.showShort("请输入姓名")
            return
        }
        // This local shadows the property, which is why the request below reaches the property
        // through `this.idNo`.
        val idNo = idNo
        if (idNo.isNullOrBlank()) {
            ToastUtils.showShort("请输入二代身份证号")
            return
        }
        val activity = this@UnBindRealNameActivity
        val metainfo = FaceVerifyManager.getMetaInfos(activity)
        // Loading has not started yet on this path, so returning needs no hideLoading.
        if (metainfo.isNullOrBlank()) {
            ToastUtils.showShort("参数出错，请重试")
            return
        }
        showLoading(false)
        viewModel?.getVerifyId(name = realName!!, idNo = this.idNo!!, metaInfo = metainfo)
    }

}
