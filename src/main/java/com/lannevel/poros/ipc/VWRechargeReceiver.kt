/*
 * Turns a broadcast that carries payment extras into a recharge order. It reads the channel,
 * amount, order type and uuid, may swap the Alipay channel, and rejects amounts that are not
 * positive. It then starts the recharge on the top activity, and a callback reports the outcome.
 */
package com.lannevel.poros.ipc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.business.recharge.OrderParams
import com.lannevel.porostwo.business.recharge.PayType
import com.lannevel.porostwo.business.recharge.RechargeManager
import com.lannevel.poros.utils.AccountUtil as UserUtils
import logging.ZmLog

class VWRechargeReceiver : BroadcastReceiver() {
    private fun showInvalidAmountToast() {
        ToastUtils.showShort("参数不正确，请选择正确金额")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        var payChannel = intent?.getStringExtra("channel") ?: "wechat"
        val amount = intent?.getIntExtra("payMoney", 0) ?: 0
        val orderType = intent?.getIntExtra("orderType", 0) ?: 0
        val uuid = intent?.getLongExtra("uuid", 0)
        // When the account util reports the Alipay type, an "alipay" request goes through
        // "sandpay" instead.
        if (payChannel == "alipay" && UserUtils.isAliPayType()) {
            payChannel = "sandpay"
        }
        ZmLog.log("VWORLD pay type:$payChannel")

        Log.e("VWRechargeReceiver", "onReceive ${intent?.extras?.toString()}")

        // A missing payMoney extra reads as 0, so it is rejected here too. The toast is posted to
        // the UI thread.
        if (amount <= 0) {
            ThreadUtils.runOnUiThread { showInvalidAmountToast() }
            return
        }
        // If there is no top AppCompatActivity, the broadcast is dropped without notice.
        val activity = ActivityUtils.getTopActivity() as? AppCompatActivity ?: return

        RechargeManager.startRecharge(
            activity,
            PayType.fromType(payChannel),
            OrderParams(amount, orderType, mapOf("uuid" to (uuid ?: ""), "entry_type" to 12)),
            "VWorld",
            RechargeCallback(context)
        )
    }

}
