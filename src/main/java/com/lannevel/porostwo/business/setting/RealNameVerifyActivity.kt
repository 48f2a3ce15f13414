/*
 * Hosts a routed real-name verification screen that hands the caller's "source" and "scene" intent
 * extras to the verify view and starts it with a fresh request id. A view model drives the error
 * state: an emission on statusData swaps the verify view for the error view, and an emission on
 * codeData resets the request id and hides the error view. Observers are bound in onCreate before
 * the face verification manager is installed.
 */
package com.lannevel.porostwo.business.setting

import android.os.Bundle
import app.extras.extraDelegate
import app.media.utils.AppUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityRealNameVerifyBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.face.FaceVerifyManager
import com.lannevel.porostwo.business.setting.viewmodel.IdentityVerifyViewModel
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

@Router(path = "/poros/real_name_verify")
class RealNameVerifyActivity : BaseActivity<ActivityRealNameVerifyBinding>() {
    override fun getPageId(): String = "p_real_name_verify"

    enum class Source constructor(val id: String) {
        EnterTeenMode("1"),

        AuthCenter("2"),

        ModifyAge("3"),

        ReAuth("4")
    }

    val source: String? by extraDelegate("source")
    val scene: String? by extraDelegate("scene")

    /**
     * Created on first access, which is the bindViewModel call in onCreate; if it is null, the ?.
     * chains below register no observers.
     */
    private val viewModel: IdentityVerifyViewModel? by lazy { createViewModel() }

    private fun bindViewModel() {
        // The emitted value is ignored, so any emission triggers the reset.
        viewModel?.codeData?.observe(this) { integer ->
            mBinding.realNameVerifyView.resetRequestId()
            mBinding.realNameVerifyErrorView.setGone()
        }

        // Show the error view instead of the verify view
        viewModel?.statusData?.observe(this) { integer ->
            mBinding.realNameVerifyErrorView.setVisible()
            mBinding.realNameVerifyView.setGone()
        }
    }

    private fun createViewModel() = AppUtils.getViewModelOrNew(this, IdentityVerifyViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel()
        FaceVerifyManager.install(this)
        mBinding.realNameVerifyView.source = source
        mBinding.realNameVerifyView.scene = scene
        mBinding.realNameVerifyView.resetRequestId()
    }
}
