/*
 * Starts activity-pack recharges from a type and ids, either by requesting the pack directly or by
 * opening the recharge dialog. The direct request shows a loading indicator on the top activity
 * and sends the gift-coin-first preference. When it completes, it hides the indicator and toasts
 * the outcome. One error code also opens the general recharge dialog unless the voice channel is
 * in landscape. Loading changes are posted to the UI thread so they can be requested from any
 * thread.
 */
package app.recharge

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.R
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.hideLoading
import com.lannevel.porostwo.utils.showLoading
import app.endpoints.ApiEndpoints
import gift.pager.GiftCoinPref
import app.http.ApiClient
import app.net.request.getWithToken
import app.media.utils.AppUtils

internal object RechargeManager {
    var rechargeEnabled: Boolean = true
    var giftEnabled: Boolean = true
    fun startRecharge(
        type: String?,
        activityId: String?,
        activityPackIdx: String?,
        gid: String?
    ) {
        // type, activityId and activityPackIdx must all be non-empty. Only gid may be null, and it
        // is passed to the dialog as an empty string.
        if (type.isNullOrEmpty() || activityPackIdx.isNullOrEmpty() || activityId.isNullOrEmpty()) {
            ToastUtils.showShort("参数错误")
            return
        }
        // Type "2" requests the pack directly, other types go through the recharge dialog
        when (type) {
            "2" -> requestGiftCoin(activityId, activityPackIdx)
            else -> RechargeCoinDialog.showActivityRecharge(activityId, activityPackIdx, gid ?: "")
        }
    }

    private fun requestGiftCoin(activityId: String, activityPackIdx: String) {
        setLoadingVisible(true)
        val api = ApiClient.Api.newRequest(ApiEndpoints.activityPackUrl())
            .addParam("activity_id", activityId)
            .addParam("activity_pack_idx", activityPackIdx)
            .addParam("gift_coin_first", GiftCoinPref.isGiftCoinFirst())
        api.getWithToken().subscribe(GiftCoinObserver())
    }

    /**
     * Both callbacks hide the loading indicator first, so it is cleared whichever of the two runs.
     */
    private class GiftCoinObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {
            setLoadingVisible(false)
            ToastUtils.showShort(R.string.gift_send_succ)
        }

        override fun failed(result: BaseBean) {
            setLoadingVisible(false)
            showError(result)
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        ThreadUtils.runOnUiThread { applyLoadingVisible(visible) }
    }

    private fun applyLoadingVisible(visible: Boolean) {
        // If AppUtils yields no usable top activity, the loading change is dropped without any
        // message.
        val top = AppUtils.nullIfDead(AppUtils.getTopActivity()) ?: return
        if (visible) {
            top.showLoading(false)
        } else {
            top.hideLoading()
        }
    }

    private fun showError(bean: BaseBean) {
        // 17039 offers the recharge dialog, which is not available in landscape
        if (bean.code == 17039) {
            // In landscape the message gets an extra suffix and the dialog is skipped. Otherwise
            // the plain message is shown before the dialog opens.
            if (VoiceChannelUnityManager.isLandScape()) {
                ToastUtils.showShort(bean.msg + " ,横屏暂不支持充值")
                return
            }
            ToastUtils.showShort(bean.msg)
            RechargeCoinDialog.showRecharge()
        } else {
            ToastUtils.showShort(bean.msg)
        }
    }
}
