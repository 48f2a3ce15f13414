/*
 * Shows the signed-in user's name, ID and avatar, and a button that runs a network check against
 * two hosts. Tapping the button disables it and switches it to the running look. A coroutine on
 * the IO dispatcher then checks each host in order. Each check blocks on a latch until the
 * detection library calls back or 60 seconds pass. One integer status code drives both the loop
 * and the button: 0 initial, 1 running, 2 error, 3 no network, 4 success. The first result other
 * than 4 ends the loop, and that status is shown on the main thread before the button is enabled
 * again.
 */
package com.lannevel.porostwo.business.setting

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityNetDetectionBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.NetworkUtils2
import com.lannevel.porostwo.widgets.setClickListener
import fairy.easy.httpmodel.model.HttpNormalUrlLoader
import fairy.easy.httpmodel.resource.HttpType
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cloud.log.Reporter
import app.utils.LogUtils2
import netdetect.ReportManager
import app.callback3.HttpCallback
import org.json.JSONObject
import app.config2.UrlConfig

@Router(path = "/poros/net_work_detection")
class NetWorkDetectionActivity : BaseActivity<ActivityNetDetectionBinding>() {

    /**
     * Converted from dp to px once, at construction. The wide horizontal padding is used for
     * states 0 and 1; the narrower one is used for result states 2 to 4.
     */
    private val widePaddingHorizontal = SizeUtils.dp2px(47f)
    private val paddingHorizontal = SizeUtils.dp2px(24f)
    private val paddingVertical = SizeUtils.dp2px(12f)

    private fun getBaseHost(): String {
        val base = UrlConfig.BASE_URL
        return Uri.parse(base).host ?: base
    }

    /**
     * Order matters: the app's own host is checked first, and a failure there stops the run before
     * the second host is tried.
     */
    private val domains = arrayListOf(getBaseHost(), "lbs.netease.im")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getPageId(): String = "activity_net_detection"

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding.textName.text = AccountUtil.getUserInfo()?.nick_name
        mBinding.textId.text = "ID：" + AccountUtil.displayUid
        ImageLoader.loadImage(
            mBinding.imgAvatar,
            AccountUtil.getUserInfo()?.avatar_url
        )

        // Starts in state 0, so the button shows the start label and the animation view is hidden.
        updateStatusButton(0)

        // The button stays disabled until startCheckAllDomain posts its final status, so a second
        // tap cannot start an overlapping run.
        mBinding.btnStatus.setClickListener() {
            // 开始检测，禁用按钮
            mBinding.btnStatus.isEnabled = false
            // 更新UI为检测中状态
            updateStatusButton(1)
            // 开始网络检测
            startCheckAllDomain()

        }

    }


    /**
     * Blocks the calling thread, so it must not run on the main thread. It returns the status
     * produced by the callback. The value stays 2 if the wait times out or if onSuccess receives
     * null.
     */
    private fun detectDomain(domain: String): Int {
        var result = 2 // 默认异常
        // A count of one, because exactly one of onSuccess or onError is expected to release the
        // wait.
        val countDownLatch = CountDownLatch(1)
        ReportManager.getInstance()
            .setContext(applicationContext)
            .setFlag(false)
            .setModel(HttpNormalUrlLoader())
            .newBuilder()
            .addType(HttpType.NET)
            .addType(HttpType.HTTP)
            .addType(HttpType.NSLOOKUP)
            .build()
            .start(
                domain,
                object : HttpCallback {
                    // Per-type partial results are ignored; only the combined result passed to
                    // onSuccess is judged.
                    override fun onItem(httpType: HttpType, jsonObject: JSONObject?) {}
                    override fun onSuccess(detectionResult: JSONObject?) {
                        detectionResult?.let { result = parseDetectionResult(it, domain, it) }
                        countDownLatch.countDown()
                    }

                    override fun onError(error: String) {
                        // On error, status 3 is chosen only when the device reports no network;
                        // any other error gives 2.
                        result = if (!NetworkUtils2.isNetworkAvailable()) 3 else 2
                        countDownLatch.countDown()
                    }
                }
            )
        // 最多等待 60 秒
        countDownLatch.await(60, TimeUnit.SECONDS)
        // After a 60-second timeout with no callback, this still holds the default of 2.
        return result
    }


    /**
     * Runs on IO because each detectDomain call can block for up to 60 seconds. With two hosts, a
     * run can take about two minutes at worst.
     */
    private fun startCheckAllDomain() {

        lifecycleScope.launch(Dispatchers.IO) {
            // Ends up holding the last checked host's status. It stays 4 only if the domains list
            // were empty.
            var finalStatus = 4 // default 4:success, 3:无网络，不佳
            for (domain in domains) {

                val status = detectDomain(domain)
                val isOk = status == 4
                // Overwritten on every pass, so after a break it holds the failing status. For
                // example, host one returns 4 and host two returns 3, giving a final status of 3.
                finalStatus = status
                LogUtils2.d("Detection", "domain $domain isOk=$isOk status=$status")
                if (!isOk) {
                    // A failure coming from parseDetectionResult is logged there as well, so such
                    // a host produces two log entries.
                    Reporter.log(
                        "NetWorkDetectionFailed: domain=$domain \n" +
                                "status=$status"
                    )
                    break
                }
            }
            // Switches to the main thread for view updates. If the lifecycle scope was cancelled
            // in the meantime, for example because the activity was destroyed, withContext throws
            // instead and the button is not updated.
            withContext(Dispatchers.Main) {
                updateStatusButton(finalStatus)
                mBinding.btnStatus.isEnabled = true
            }
        }
    }

    /**
     * Receives the same JSON twice: the first argument is read for the checks and the third is
     * only logged. A host passes only when Net.isNetworkAvailable is true, Http.status is 200 and
     * every NsLookup strategy entry has strategyStatus 200. A missing section counts as a failure.
     */
    private fun parseDetectionResult(
        originalDetectionResult: JSONObject,
        domain: String,
        detectionResult: JSONObject
    ): Int {
        val isNetOk =
            originalDetectionResult.optJSONObject("Net")?.optBoolean("isNetworkAvailable") ?: false

        val isHttpOk = originalDetectionResult.optJSONObject("Http")?.optInt("status") == 200

        // An empty strategy array passes, because all() over an empty range is true. An absent
        // array fails through the ?: false.
        val isIpOk = originalDetectionResult.optJSONObject("NsLookup")?.optJSONArray("strategy")
            ?.let { strategyArr ->
                (0 until strategyArr.length()).all { i ->
                    strategyArr.optJSONObject(i)?.optInt("strategyStatus") == 200
                }
            } ?: false

        // 返回结果3为无网络，2为异常，4为成功
        val status = if (isNetOk && isHttpOk && isIpOk) {
            4
        } else {
            Reporter.log(
                "NetWorkDetectionFailed: domain=${domain} \n" +
                        "detectionResult=$detectionResult"
            )
            // No network takes priority over other failures. Net false with Http 500 gives 3,
            // while Net true with Http 404 gives 2.
            if (!isNetOk) 3 else 2
        }
        LogUtils2.d("Detection", "onFinish $detectionResult")

        return status

    }

    /**
     * Maps a status code to the button's background, text colour, padding and label, and to the
     * animation view's visibility. Codes outside 0 to 4 leave the button unchanged.
     */
    private fun updateStatusButton(status: Int) {
        when (status) {
            0 -> { // 初始状态
                mBinding.btnStatus.setBackgroundResource(R.drawable.bs_common_base_round_style)
                mBinding.btnStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.lannevel.im.kit.R.color.white
                    )
                )
                mBinding.btnStatus.setPadding(
                    widePaddingHorizontal,
                    paddingVertical,
                    widePaddingHorizontal,
                    paddingVertical
                )
                mBinding.btnStatus.text = getString(R.string.startDetection)
                // Every state except 1 calls stopAnimation() on the animation view before hiding it.
                mBinding.svgDetectionRunning.stopAnimation()
                mBinding.svgDetectionRunning.visibility = View.GONE
            }

            1 -> { // 检测中
                mBinding.btnStatus.setBackgroundResource(R.drawable.load_button)
                mBinding.btnStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                mBinding.btnStatus.setPadding(
                    widePaddingHorizontal,
                    paddingVertical,
                    widePaddingHorizontal,
                    paddingVertical
                )
                mBinding.btnStatus.text = getString(R.string.detectionLoading)
                // Starts the "net_detection" animation on the view before it is made visible;
                // every later state stops it again.
                BsSvgaAninDialog.start(
                    mBinding.svgDetectionRunning,
                    "net_detection",
                    autoClear = false
                )
                mBinding.svgDetectionRunning.visibility = View.VISIBLE
            }

            2 -> { // 异常
                mBinding.btnStatus.setBackgroundResource(R.drawable.bs_net_detection_error)
                mBinding.btnStatus.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.profile_completion_button_pressed
                    )
                )
                // The result states switch to the narrower horizontal padding.
                mBinding.btnStatus.setPadding(
                    paddingHorizontal,
                    paddingVertical,
                    paddingHorizontal,
                    paddingVertical
                )
                mBinding.btnStatus.text = getString(R.string.detectionError)
                mBinding.svgDetectionRunning.stopAnimation()
                mBinding.svgDetectionRunning.visibility = View.GONE
            }

            3 -> { // 不佳
                mBinding.btnStatus.setBackgroundResource(R.drawable.bs_net_detection_bad)
                mBinding.btnStatus.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.profile_completion_button_unselected
                    )
                )
                mBinding.btnStatus.setPadding(
                    paddingHorizontal,
                    paddingVertical,
                    paddingHorizontal,
                    paddingVertical
                )
                mBinding.btnStatus.text = getString(R.string.detectionBad)
                mBinding.svgDetectionRunning.stopAnimation()
                mBinding.svgDetectionRunning.visibility = View.GONE
            }

            4 -> { // 成功
                mBinding.btnStatus.setBackgroundResource(R.drawable.bs_net_detection_success)
                mBinding.btnStatus.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.profile_completion_button_disable
                    )
                )
                mBinding.btnStatus.setPadding(
                    paddingHorizontal,
                    paddingVertical,
                    paddingHorizontal,
                    paddingVertical
                )
                mBinding.btnStatus.text = getString(R.string.detectionSuccess)
                mBinding.svgDetectionRunning.stopAnimation()
                mBinding.svgDetectionRunning.visibility = View.GONE
            }
        }

    }

    companion object

}
