package config

import app.config2.UrlConfig
import com.lannevel.poros.utils.AccountUtil

/** The gift panel's settings: its rule pages, and the CP page hint saved for the user's own CP. */
object GiftConfig {
    private val H5: String get() = UrlConfig.BASE_URL + "poros_h5/index.html#/"
    val INTIMACY_INTRODUCE_URL: String get() = UrlConfig.INTIMACY_INTRO_URL
    val GEM_RULE_URL: String? get() = H5 + "gem_rule"
    val GEM_BOX_RULE_URL: String? get() = H5 + "gem_box_rule"

    fun getCpGiftIndex(): Int = UrlConfig.getCpGiftIndex(AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id)
}
