package startup

import android.app.Application
import com.lannevel.poros.utils.GlobalConfigInitializer
import com.lannevel.porostwo.utils.AppConfigManager

/**
 * Main-process start step: the device facts (GlobalConfig) are set up as the ":VWorld" branch of
 * PorosApplication does inline. The device ids are read only once the privacy policy is accepted;
 * before that the welcome page's accept path sets them up again with ids allowed.
 */
object StartupHelper {
    fun init(app: Application) {
        GlobalConfigInitializer.initGlobalConfigMode(app, AppConfigManager.isPrivacyPolicyAccepted())
    }
}
