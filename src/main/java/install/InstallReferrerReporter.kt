package install

import analytics.Tracker
import com.lannevel.porostwo.utils.MmkvUtil

/** Reports once per install which package type (market or other) the app was installed from. */
object InstallReferrerReporter {
    fun report() {
        if (MmkvUtil.decodeBool("install_referrer_reported", false)) return
        Tracker.trackEvent("b_install_referrer", mapOf("package_type" to MmkvUtil.decodeString("package_type", "market")))
        MmkvUtil.encode("install_referrer_reported", true)
    }
}
