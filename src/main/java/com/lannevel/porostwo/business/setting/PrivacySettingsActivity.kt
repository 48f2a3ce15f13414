/*
 * Shows a list of permission rows. Each of the five permission rows opens the system app-details
 * settings page for this app. The floating-window row instead asks PermissionRequester to request
 * the overlay permission and ignores the outcome.
 */
package com.lannevel.porostwo.business.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityPrivacySettingsBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.widgets.setClickListener
import app.host.routes.PermissionRequester
import callback.BooleanCallback

@Router(path = "/poros/privacy_settings")
class PrivacySettingsActivity : BaseActivity<ActivityPrivacySettingsBinding>() {

    override fun getPageId(): String = "b_privacy_settings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindRowClicks()
    }

    private fun bindRowClicks() {
        bindOpenSettings(mBinding.tvLocation)
        bindOpenSettings(mBinding.tvCamera)
        bindOpenSettings(mBinding.tvMicrophone)
        bindOpenSettings(mBinding.tvPhone)
        bindOpenSettings(mBinding.tvStorage)

        mBinding.tvFloating.setClickListener() {
            // The callback ignores the granted flag, so the screen does not change after the user
            // answers.
            PermissionRequester.requestOverlayPermission(this, object : BooleanCallback {
                override fun onResult(granted: Boolean) {}
            })
        }
    }

    private fun bindOpenSettings(view: View) {
        view.setClickListener() { openAppSettings() }
    }

    /**
     * Builds the app-details intent from a "package" URI holding this app's package name. Any
     * exception from startActivity, such as no activity handling the intent, is swallowed, so the
     * tap then does nothing.
     */
    private fun openAppSettings() {
        try {
            startActivity(
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                }
            )
        } catch (e: Exception) {
        }
    }
}
