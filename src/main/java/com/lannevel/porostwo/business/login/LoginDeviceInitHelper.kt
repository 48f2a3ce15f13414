/*
 * Routes login-time device setup to LoginDeviceInitCoordinator. Each entry point reads the
 * privacy-policy acceptance at call time and passes it as allowSensitive, so a later acceptance
 * takes effect on the next call.
 */
package com.lannevel.porostwo.business.login

import android.content.Context
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.utils.AppConfigManager

/**
 * 登录前的设备初始化入口。
 */
object LoginDeviceInitHelper {

    fun initDevice(
        context: Context,
        onReady: () -> Unit
    ) {
        // This is the only entry point that takes a caller context, and it forwards that context's
        // application context; the other entry points use PorosApplication.context.
        LoginDeviceInitCoordinator.prepareThenContinue(
            context.applicationContext,
            allowSensitive = AppConfigManager.isPrivacyPolicyAccepted(),
            onReady = onReady
        )
    }

    fun prepareDevice(onNext: () -> Unit) {
        LoginDeviceInitCoordinator.prepareThenContinue(
            PorosApplication.context,
            AppConfigManager.isPrivacyPolicyAccepted(),
            onReady = onNext
        )
    }

    /**
     * 无 onReady 时只做初始化。
     */
    fun initDeviceIfNeeded(onReady: (() -> Unit)?) {
        // A null callback means nothing waits for the result, so only prewarm runs; otherwise this
        // behaves like prepareDevice.
        if (onReady == null) {
            LoginDeviceInitCoordinator.prewarm(
                context = PorosApplication.context,
                allowSensitive = AppConfigManager.isPrivacyPolicyAccepted()
            )
        } else {
            LoginDeviceInitCoordinator.prepareThenContinue(
                context = PorosApplication.context,
                allowSensitive = AppConfigManager.isPrivacyPolicyAccepted(),
                onReady = onReady
            )
        }
    }
}
