/*
 * A consent row with a checkbox and three links (privacy policy, user agreement and code of
 * conduct), each opening a web page through AppRouter with a localized title. Checking the box,
 * whether by the user or through setPrivacyChecked, calls LoginDeviceInitHelper.initDeviceIfNeeded
 * and passes it the callback last stored by setPrivacyChecked. Unchecking does nothing. The view
 * must be created with a FragmentActivity context, or its construction throws.
 */
package com.lannevel.porostwo.business.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewProtocolBinding
import com.lannevel.porostwo.business.login.LoginDeviceInitHelper
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import app.config2.UrlConfig

class ProtocolView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ViewProtocolBinding =
        ViewProtocolBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setPrivacyChecked stores one, so a check made before that runs the device init
     * with no follow-up.
     */
    private var checkedCallback: (() -> Unit)? = null

    init {
        // Construction fails right away for a plain Context, such as an application context.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("context must be FragmentActivity in this view")
        }
        binding.tvPrivacyPolicyNew.setDebouncedClick {
            AppRouter.routeToWebView(
                UrlConfig.USER_CONCEAL,
                context.getString(R.string.privacy_policy)
            )
        }
        binding.tvUserProtocolNew.setDebouncedClick {
            AppRouter.routeToWebView(
                UrlConfig.USER_AGREEMENT,
                context.getString(R.string.user_protocol)
            )
        }
        binding.tvUserCodeOfConductNew.setDebouncedClick {
            AppRouter.routeToWebView(
                UrlConfig.USER_CODE_OF_CONDUCT,
                context.getString(R.string.common_user_code_of_conduct)
            )
        }
        // This listener also fires when setPrivacyChecked changes the box from code, not only on
        // user taps.
        binding.cbPrivacyPolicyNew.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChanged(isChecked)
        }
    }

    private fun onCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            // The stored callback is handed over as the completion of initDeviceIfNeeded rather
            // than being called here.
            LoginDeviceInitHelper.initDeviceIfNeeded {
                checkedCallback?.invoke()
            }
        }
    }

    fun isPrivacyChecked(): Boolean {
        return binding.cbPrivacyPolicyNew.isChecked
    }

    /**
     * The callback is stored before the box changes, so checking runs the new callback. If the box
     * is already checked, setting true again changes nothing and triggers no callback.
     */
    fun setPrivacyChecked(isChecked: Boolean, callback: (() -> Unit)?) {
        this.checkedCallback = callback
        binding.cbPrivacyPolicyNew.isChecked = isChecked
    }
}
