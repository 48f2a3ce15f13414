/*
 * Watches cellular and Wi-Fi connectivity and republishes each change as a boolean on
 * RoomViewModel's network-state LiveData, along with an analytics event. The companion keeps at
 * most one monitor: start creates and registers it once, and release unregisters it. When a
 * network becomes available and the device reports a connection, a delayed check fetches an RTC
 * token if the stored user lacks an IM token.
 */
package app.debug

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.cloud.CloudManager
import app.cloud.log.Reporter
import analytics.EventReporter
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NeRtcTokenManager
import app.media.utils.RoomViewModel

class NetworkStateMonitor  : ConnectivityManager.NetworkCallback() {

    private var networkRequest: NetworkRequest? = null

    companion object{
        /**
         * registered is shared by all instances and is set only in registerCallback. release acts
         * only when it is true, so after a failed registration the instance stays set and start
         * creates no new one.
         */
        private var instance:NetworkStateMonitor?=null

        private var registered = false

        fun release() {
            if (registered) {
                instance?.let { it.unregisterCallback() }
                instance = null
            }
        }

        fun start() {
            if (instance == null) {
                val monitor = NetworkStateMonitor()
                monitor.registerCallback()
                instance = monitor
            }
        }
    }



    init {
        // When several transport types are added, a network matches if it has any of them.
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        networkRequest = builder.build()
    }

    /**
     * postValue lets this run from the connectivity callback thread. The event map is built and
     * sent on the UI thread, with state written as "true" or "false".
     */
    private fun postNetworkState(state: Boolean) {
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).networkState()
            .postValue(state)
        ThreadUtils.runOnUiThread {
            val params: MutableMap<String, String> = HashMap()
            params["is_connect"] = if (state) "true" else "false"
            params["tag"] = "connect_mic_ques"
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            EventReporter.reportEventWithParams("b_net_work_state", params)
        }
    }

    private fun unregisterCallback() {
        val manager =
            PorosApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.unregisterNetworkCallback(this)
    }

    private fun registerCallback() {
        val manager =
            PorosApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netRequest = networkRequest
        if (netRequest != null) {
            try {
                manager.registerNetworkCallback(netRequest, this)
                registered = true
            } catch (e: Throwable) {
                registered = false
                Reporter.log("ConnectionStateMonitor catch e:$e")
            }
        }
    }

    private fun ensureImToken() {
        val userInfo = AccountUtil.getUserInfo()
        // A missing user, or a null or empty token, triggers a fetch. The returned token, which
        // may be null, goes to CloudManager.
        val imToken = if (userInfo == null) "" else userInfo.im_token
        if (imToken.isNullOrEmpty()) {
            NeRtcTokenManager.fetchTRtcToken(object : NeRtcTokenManager.TokenCallback {
                override fun onImVideoToken(token: String?) {
                    super.onImVideoToken(token)
                    CloudManager.refreshNetRtcToken(token)
                }
            })
        }
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Reporter.log("ConnectionStateMonitor 网络可用")
        // The posted state comes from NetworkUtils.isConnected() and not from the network
        // argument.
        postNetworkState(NetworkUtils.isConnected())
        if (NetworkUtils.isConnected()) {
            // The token check runs 500 ms later on the UI thread, and only when
            // NetworkUtils.isConnected() returns true at this moment.
            ThreadUtils.runOnUiThreadDelayed({ ensureImToken() }, 500L)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Reporter.log("ConnectionStateMonitor 网络不可用")
        // While another network is still up, isConnected() can be true, so a lost callback may
        // post true.
        postNetworkState(NetworkUtils.isConnected())
    }
}
