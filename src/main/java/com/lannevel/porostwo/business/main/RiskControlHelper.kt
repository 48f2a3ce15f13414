package com.lannevel.porostwo.business.main

import android.app.Activity
import android.content.pm.PackageManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.RiskControlInfo
import com.lannevel.porostwo.business.main.viewmodel.MainViewModel

/**
 * Applies the server's risk-control answer on the home screen: the forbidden packages (female users
 * also get the female list) that are installed are reported to the server, and the start message shown.
 */
class RiskControlHelper(private val activity: Activity, private val viewModel: MainViewModel) {

    fun handle(info: RiskControlInfo) {
        val forbidden = info.forbidAppList.orEmpty().toMutableList()
        if (AccountUtil.getUserInfo()?.gender == 2) forbidden += info.femaleForbidPackages.orEmpty()
        val installed = forbidden.distinct().filter { isInstalled(it) }
        if (installed.isEmpty()) return
        viewModel.fetchForbidUpload(installed) { }
        info.startMsg?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showLong(it) }
    }

    private fun isInstalled(packageName: String): Boolean = try {
        activity.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
