package com.lannevel.porostwo.utils

import androidx.fragment.app.Fragment
import analytics.Tracker
import com.blankj.utilcode.util.NetworkUtils

/** Reports the network the user is on (Wi-Fi or mobile) when a room list page is shown. */
object WifiTrackPoint {
    fun trackPoint(page: Fragment) {
        Tracker.trackEvent(
            "b_room_list_network",
            mapOf("page" to page.javaClass.simpleName, "wifi" to NetworkUtils.isWifiConnected().toString())
        )
    }
}
