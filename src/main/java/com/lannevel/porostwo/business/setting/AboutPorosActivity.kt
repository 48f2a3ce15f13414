/*
 * Shows an about page with the channel and version label, and lets the user upload logs, start
 * account cancellation, or open the community norms and license pages in a web view. A log upload
 * goes through AboutPorosViewModel: the click shows a loading indicator, and the result LiveData
 * observed in onCreate hides it and shows a toast.
 */
package com.lannevel.porostwo.business.setting

import android.os.Bundle
import app.channel.ChannelResolver
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityAboutPorosBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.viewmodel.AboutPorosViewModel
import com.lannevel.porostwo.utils.setDebouncedClick
import app.config2.UrlConfig
import com.lannevel.base.ext.lazyNone

@Router(path = "/poros/about")
class AboutPorosActivity : BaseActivity<ActivityAboutPorosBinding>() {

    override fun getPageId() = "p_about_poros"

    /**
     * Created lazily on first access, which comes from setClickListener or observeData during
     * onCreate.
     */
    private val mViewModel: AboutPorosViewModel by lazyNone { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered in the same onCreate as the click listeners, so a result from
        // uploadLog can always reach it and hide the loading indicator.
        setClickListener()
        observeData()

        // Shows the channel, two spaces, then the value from AppUtils.getAppVersionName() prefixed with "V".
        mBinding.tvVersionName.text = "${ChannelResolver.getChannel(PorosApplication.context)}  V${AppUtils.getAppVersionName()}"
    }

    private fun createViewModel(): AboutPorosViewModel {
        return getActivityViewModel(AboutPorosViewModel::class.java)
    }

    private fun setClickListener() {
        setDebouncedClick(mBinding.rlUploadError) {
            showLoading()
            mViewModel.uploadLog()
        }
        setDebouncedClick(mBinding.rlCancelAccount) {
            // Cancellation is blocked while AvKitManager.isInTalteTor() is true, and the toast
            // tells the user to leave the room's mic first.
            if (AvKitManager.isInTalteTor()) {
                ToastUtils.showShort("您当前正在房间上麦，下麦后可注销")
                return@setDebouncedClick
            }
            AppRouter.routeToCancelAccount()
        }

        setDebouncedClick(mBinding.communityNormsCl) { AppRouter.routeToWebView(UrlConfig.COMMUNITY_NORMS) }
        setDebouncedClick(mBinding.licenseCl) { AppRouter.routeToWebView(UrlConfig.LICENSE) }
    }

    private fun observeData() {
        mViewModel.result.observe(this) {
            hideLoading()
            // A code of 0 counts as success; any other code shows the msg field of the result.
            ToastUtils.showShort(if (it.code == 0) getString(R.string.submit_success) else it.msg)
        }
    }

    companion object
}
