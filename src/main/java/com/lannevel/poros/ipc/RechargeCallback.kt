/*
 * Passes the outcome of a recharge to the VWorld activity as plain values. A code of 0 is reported
 * as success. If the result is null, amount and uuid become 0 and the other fields are null.
 */
package com.lannevel.poros.ipc

import android.content.Context
import android.util.Log
import com.lannevel.porostwo.business.recharge.RechargeManager
import com.lannevel.porostwo.business.recharge.RechargeResultData
import com.unity3d.player.VWorldActivity

class RechargeCallback(private val context: Context?) : RechargeManager.OnRechargeFinishListener {
    override fun onRechargeFinish(code: Int, msg: String?, result: RechargeResultData?) {
        Log.e("VWRechargeReceiver", "onRechargeFinish code is $code, result is $result")
        VWorldActivity.RechargeResult(
            context,
            result?.amount ?: 0,
            result?.coin,
            result?.payType?.type,
            result?.orderId,
            code == 0,
            code,
            msg,
            result?.uuid ?: 0L
        )
    }
}
