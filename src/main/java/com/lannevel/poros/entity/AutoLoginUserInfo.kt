/*
 * Carries auto-login data, with JSON keys mapped straight onto its snake_case property names.
 */
package com.lannevel.poros.entity

data class AutoLoginUserInfo(
    var has_fill_in_info: Boolean = true,
    var match_control: Boolean = false,
    var newbie_small_gift_config: SmallGiftConfig = SmallGiftConfig(false),
    var user_info: PorosUserInfo? = null
) : BaseBean()
