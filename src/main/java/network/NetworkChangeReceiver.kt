package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.NetworkUtils
import livedata.MutableLiveData2

/** Posts whether the device is connected each time the Wi-Fi or connectivity state changes. */
class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        connected.postValue(NetworkUtils.isConnected())
    }

    companion object {
        val connected = MutableLiveData2<Boolean>()
    }
}
