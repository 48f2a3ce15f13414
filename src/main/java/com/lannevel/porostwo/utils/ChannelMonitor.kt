/*
 * Opens the store detail page for the fixed app id com.lannevel.poros. When the install channel
 * maps to a store package that AppUtils reports as installed, the intent is sent to that store;
 * otherwise any handler of market URIs may take it. The companion object holds counters shared by
 * every instance: openMarketDetail records lastJumpTime only after a successful start, and reset
 * clears part of that state.
 */
package com.lannevel.porostwo.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.channel.ChannelResolver
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication

class ChannelMonitor {
    /**
     * These fields are process-wide state shared by all instances, and they are not synchronized.
     */
    companion object {
        //最近跳转时间
        var lastJumpTime: Long = 0
        var jumpCount = 0
        var count: Int = 0
        var storeIndex = 0
        var channel: String = ""

        /**
         * Clears lastJumpTime, jumpCount and storeIndex; count and channel keep their current
         * values.
         */
        fun reset() {
            this.lastJumpTime = 0
            this.jumpCount = 0
            this.storeIndex = 0
        }
    }


    /**
     * Keys are compared exactly with the channel string, so an unlisted or differently cased
     * channel finds no package.
     */
    private val marketPackages = mapOf(
        "oppo" to "com.heytap.market",
        "vivo" to "com.bbk.appstore",
        "yingyongbao" to "com.tencent.android.qqdownloader",
        "xiaomi" to "com.xiaomi.market",
        "huawei" to "com.huawei.appmarket"
    )

    /**
     * Returns null for an unknown channel, or when the AppUtils check rejects the mapped package.
     */
    private fun findMarketPackage(channel: String): String? {
        val pkg = marketPackages[channel]
        return if (pkg != null && AppUtils.isAppInstalled(pkg)) {
            pkg
        } else {
            null
        }
    }

    /**
     * 打开应用市场详情页
     */
    fun openMarketDetail(context: Context) {
        try {
            val uri = "market://details?id=com.lannevel.poros"
            val intent = Intent(Intent.ACTION_VIEW)
            val pkg = findMarketPackage(ChannelResolver.getChannel(PorosApplication.instance))
            // With no package set, the system resolves the market URI itself. For example, channel
            // "vivo" with com.bbk.appstore installed targets that store directly.
            if (!pkg.isNullOrEmpty()) {
                intent.setPackage(pkg)
            }
            // This flag is required because the given context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(uri)
            context.startActivity(intent)
            lastJumpTime = System.currentTimeMillis()
        } catch (e: Exception) {
            // Any exception, such as no app handling the URI, shows this toast and leaves
            // lastJumpTime unchanged.
            ToastUtils.showShort("您的手机没有安装Android应用市场")
            e.printStackTrace()
        }
    }
}
