/*
 * Turns RTC quality readings into a network status of 0, 1 or 2 and acts on it as set by a server
 * config. reportNetworkStatus counts each reading. If enabled, it then shows a toast after a run
 * of poor readings and sends the status to the IM room as a custom message, skipping repeats
 * within a gap. All counters and timestamps are shared fields of this singleton. Because
 * networkStatusEnabled starts at 0, updateConfig must run before reports or icons do anything
 * beyond counting. updateNetworkIcon maps a status to a poor-network icon, a no-network icon, or a
 * hidden view.
 */
package networkstatus

import android.view.View
import android.widget.ImageView
import app.family.attach.RoomMessageUtil
import app.cloud.CloudManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.R
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.rtc.JQRtcNetworkQuality
import com.lannevel.lib.avchat.cloud.rtc.fromValue
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.porostwo.bean.NetworkTipConfigInfo
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.utils.NetworkUtils2
import message.createCustomMessage
import app.cloud.log.Reporter
import app.chat.notify.SensitiveWordChecker
import app.media.utils.AppUtils

object NetworkStatusManager {
    /**
     * The last status and time that passed the throttle; a repeat of the same status within the
     * gap is skipped.
     */
    private var lastSentStatus = 0
    private var lastSendTime = 0L
    private var lastToastTime = 0L
    private var floatTipEnabled = 0            //是否开启Banner浮窗发送情况提示，可配置0、1，默认0
    /**
     * While this is 0, reports are only counted and the icon stays hidden.
     */
    private var networkStatusEnabled = 0
    /**
     * These grow on every report, even while reporting is disabled, until takeGoodCount or
     * takePoorCount drains them.
     */
    private var goodCount = 0
    private var poorCount = 0
    private var consecutivePoorCount = 0
    /**
     * The gap is in seconds and is multiplied by 1000 for millisecond comparisons with both the
     * send time and the toast time.
     */
    private var networkTipGapTime = 6
    private var networkToastEnabled = 1            //网络较差时是否显示toast提示，可配置0、1，默认1
    private var networkToastPoorCount = 5        //toast提示连续较差次数
    private var networkToastDesc = ""            //网络较差时toast提示文案

    /**
     * 更新配置
     */
    fun updateConfig(networkTipConfigInfo: NetworkTipConfigInfo) {
        networkStatusEnabled = networkTipConfigInfo.isEnableNetworkStatus
        floatTipEnabled = networkTipConfigInfo.isEnableFloatNetworkTip
        networkTipGapTime = networkTipConfigInfo.networkTipGapTime
        networkToastEnabled = networkTipConfigInfo.isEnableNetworkToast
        networkToastPoorCount = networkTipConfigInfo.networkToastPoorCount
        networkToastDesc = networkTipConfigInfo.networkToastDesc
    }

    private fun maybeShowToast(status: Int): Unit {
        // A toast needs toasts enabled, no FentaTiaManager float view showing, and the gap passed
        // since the last toast.
        val show = networkToastEnabled == 1 && !FentaTiaManager.hasShowingFloatView() && System.currentTimeMillis() - lastToastTime > networkTipGapTime * 1000
        // Statuses 1 and 2 extend the run and 0 resets it; this counting happens even when no
        // toast may show.
        if (status == 2 || status == 1) {
            consecutivePoorCount = consecutivePoorCount + 1
        } else {
            consecutivePoorCount = 0
        }
        // The test is strictly greater: with a count of 5, the toast comes on the sixth poor
        // report in a row, and then the run restarts.
        if (show && consecutivePoorCount > networkToastPoorCount) {
            ToastUtils.showLong(networkToastDesc)
            consecutivePoorCount = 0
            lastToastTime = System.currentTimeMillis()
        }
    }

    private fun recordQuality(quality: Int) {
        // Only status 0 counts as good, so both poor and no-network readings raise poorCount.
        if (quality == 0) {
            goodCount++
        } else {
            poorCount++
        }
    }

    /**
     * 自上次调用后差的上报次数（调用后置0）
     */
    fun takePoorCount(): Int {
        // Each call reads the count and then resets it to zero.
        val res: Int = poorCount
        poorCount = 0
        return res
    }

    /**
     * 自上次调用后好的上报次数（调用后置0）
     */
    fun takeGoodCount(): Int {
        val res: Int = goodCount
        goodCount = 0
        return res
    }


    /**
     * 获取网络状态：0网络良好，1网络差，2无网
     */
    fun getNetworkStatus(qualityValue: Int): Int {
        // Having no network wins over any quality value.
        return if (!NetworkUtils2.isNetworkAvailable()) {
            2
        } else {
            val networkQuality: JQRtcNetworkQuality? = fromValue(qualityValue)
            when (networkQuality) {
                // Unknown quality counts as good; every other value, including null from
                // fromValue, maps to 1.
                JQRtcNetworkQuality.QUALITY_EXCELLENT,
                JQRtcNetworkQuality.QUALITY_GOOD,
                JQRtcNetworkQuality.QUALITY_UNKNOWN,
                ->0

                else ->1

            }
        }
    }

    /**
     * Posts the status only to the local view model; no IM message is sent.
     */
    fun postNetworkStatusChange(networkStatus: Int, targetUserId: String) {
        val attachment = RoomActionAttachment(networkStatus, targetUserId, CoupleVoiceAction.RTC_NETWORK_STATUS_CHANGE.code)
        AppUtils.getAppViewModel().getRoomAction().postValue(attachment)
    }

    /**
     * 上报网络状态
     */
    fun reportNetworkStatus(
        imSdkType: JQSDKType,
        imRoomId: String?,
        qualityValue: Int,
        targetUserId: String,
        scene: String,
    ) {
        val networkStatus: Int = getNetworkStatus(qualityValue)
        // Counting happens before the enabled checks, so the counters see every reading.
        recordQuality(networkStatus)
        val attachment = RoomActionAttachment(networkStatus, targetUserId, CoupleVoiceAction.RTC_NETWORK_STATUS_CHANGE.code)
        if (networkStatusEnabled == 0) {
            return
        }
        // In the live_voice_float scene, the float-tip switch must also be on.
        if (scene == "live_voice_float" && floatTipEnabled == 0) {
            return
        }
        maybeShowToast(networkStatus)
        // With a 6 s gap: status 1 at 0 s is sent, status 1 at 4 s is skipped, and status 0 at 5 s
        // is sent because the status changed.
        if (lastSentStatus == networkStatus && System.currentTimeMillis() - lastSendTime < networkTipGapTime * 1000) {
            return
        }
        val message = createCustomMessage(
            imRoomId ?: "", attachment,
            remoteExtension = SensitiveWordChecker.toJson(RoomMessageUtil.buildUserInfoJson()).toString(),
            sdkType = imSdkType,
            isFamilyMsg = true
        )
        // The throttle state is updated before the connection check, so a message not sent for
        // lack of a connection still starts the gap.
        lastSentStatus = networkStatus
        lastSendTime = System.currentTimeMillis()
        // A message is sent only when the room id is non-empty, IM is connected, and the room is
        // joined in that SDK.
        if (imRoomId.isNullOrEmpty() || !CloudManager.isImConnected(imSdkType) || !CloudManager.isRoomInIm(imSdkType, imRoomId)) return
        CloudManager.sendImMessage(message) { code: Int, msg: String?, receivedMsg: JQIMMessage? ->
            if (code != 0) {
                Reporter.report("NetworkStatusManager sendMsg error code:" + code + " msg:" + msg + " scene:" + scene + " networkStatus:" + networkStatus + " imRoomId:" + imRoomId + " imSdkType:" + imSdkType)
            }
        }

    }


    fun updateNetworkIcon(
        networkStatus: Int,
        imageView: ImageView,
        targetUserId: String,
        scene: String,
    ) {
        // While reporting is disabled, the icon is hidden for every status.
        if (networkStatusEnabled == 0) {
            imageView.visibility = View.GONE
            return
        }
        // A status outside 0 to 2 leaves the view as it was.
        when (networkStatus) {
            0 -> {
                imageView.visibility = View.GONE
            }

            1 -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.icon_network_poor)
            }

            2 -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.icon_network_no)
            }
        }
    }
}
