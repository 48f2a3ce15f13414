package app.config2

import com.tencent.mmkv.MMKV

/**
 * Where the app's backend is. The "DOMAIN" setting (written by the magic box, MagicApiActivity)
 * names the environment: empty or DEFAULT_DOMAIN is the production host, a line such as "a-test"
 * its own host, and an address typed there ("http://127.0.0.1:8080/") is used as given. It is
 * read on each call, so every address follows the setting. H5 pages are served from the same
 * base. The IM/RTC keys follow the magic box's overrides.
 */
object UrlConfig {

    const val DEFAULT_DOMAIN = "online"

    val instance get() = this

    /** The stored settings, read from MMKV as StoreManager and KeyValueManager read "DOMAIN". */
    private fun setting(key: String): String = MMKV.defaultMMKV().decodeString(key, "").orEmpty()

    @JvmStatic
    fun getDefaultDomain(): String = setting("DOMAIN").ifEmpty { DEFAULT_DOMAIN }

    fun isTestServer(): Boolean = getDefaultDomain() != DEFAULT_DOMAIN

    val BASE_URL: String
        get() {
            val domain = getDefaultDomain()
            return when {
                domain.startsWith("http") -> if (domain.endsWith("/")) domain else "$domain/"
                domain == DEFAULT_DOMAIN -> "https://api.backend.example/"
                else -> "https://$domain.backend.example/"
            }
        }
    val BASE_B_URL: String get() = BASE_URL
    val POROS_BASE_URL: String get() = BASE_URL

    fun getLogUploadUrl(): String = BASE_URL + "service/app/log_upload"

    fun getNimAppKey(): String = setting("APP_NIM_APP_KEY").ifEmpty { "NIM_APP_KEY_PLACEHOLDER" }
    fun getTencentSdkAppId(): Int = MMKV.defaultMMKV().decodeInt("APP_TX_SDK_APP_ID", 0)
    fun getTxSdkAppId(): Int = getTencentSdkAppId()
    fun getAgoraAppId(): String = setting("APP_AGORA_APP_KEY").ifEmpty { "AGORA_APP_KEY_PLACEHOLDER" }

    /** Event name a push payload carries when it offers the card purchase dialog. */
    const val BUY_CARD_OUTLINE_EVENT = "buy_card_outline"

    /** The gift panel's CP page hint the server gave for the CP [userId] (1: open on that page). */
    fun saveCpGiftIndex(userId: String?, index: Int) {
        MMKV.defaultMMKV().encode("cp_gift_index_$userId", index)
    }

    /** The saved hint for [userId], -1 when none was saved. */
    fun getCpGiftIndex(userId: String?): Int = MMKV.defaultMMKV().decodeInt("cp_gift_index_$userId", -1)

    /** The team room's PK tip shows until one was seen during a PK. */
    fun isTipsEnabled(): Boolean = !MMKV.defaultMMKV().decodeBool("team_pk_tips_shown", false)

    fun markTipsShown() {
        MMKV.defaultMMKV().encode("team_pk_tips_shown", true)
    }

    /** Counts the pending game gifts shown after a game. */
    fun onGiftShown() {
        MMKV.defaultMMKV().encode("pending_game_gift_shown", MMKV.defaultMMKV().decodeInt("pending_game_gift_shown", 0) + 1)
    }

    private val H5: String get() = BASE_URL + "poros_h5/index.html#/"
    val USER_AGREEMENT: String get() = H5 + "user_agreement"
    val USER_CONCEAL: String get() = H5 + "user_conceal"
    val USER_CODE_OF_CONDUCT: String get() = H5 + "user_code_of_conduct"
    val USER_RECHARGE: String get() = H5 + "user_recharge"
    val LICENSE: String get() = H5 + "license"
    val COMMUNITY_NORMS: String get() = H5 + "community_norms"
    val PERSONAL_INFO_THIRD_PARTY_LIST: String get() = H5 + "personal_info_third_party_list"
    val P2P_BANED_UNLOCK: String get() = H5 + "p2p_baned_unlock"
    val RANK_URL: String get() = H5 + "rank"
    val RANKLIST_FAMILY_URL: String get() = H5 + "ranklist_family"
    val CP_RANKLIST_URL: String get() = H5 + "cp_ranklist"
    val CP_SPACE_URL: String get() = H5 + "cp_space"
    val CP_ANNOUNCE_URL: String get() = H5 + "cp_announce"
    val CP_QUESTION_RULE_URL: String get() = H5 + "cp_question_rule"
    val SOUND_BEAN_URL: String get() = H5 + "sound_bean"
    val INTIMACY_INTRO_URL: String get() = H5 + "intimacy_intro"
    val INTIMACY_INTRO_NEW_URL: String get() = H5 + "intimacy_intro_new"
    val FAMILY_NOTICE_URL: String get() = H5 + "family_notice"
    val FAMILY_SPEAKING_RULE: String get() = H5 + "family_speaking_rule"
    val FAMILY_CHAT_CHANNEL_RULE_URL: String get() = H5 + "family_chat_channel_rule"
    val FAMILY_GAME_CHANNEL_PLAY_RULE_URL: String get() = H5 + "family_game_channel_play_rule"
    val GAME_ROOM_LIKE_EXPLAIN: String get() = H5 + "game_room_like_explain"
    val PUB_RULE_URL: String get() = H5 + "pub_rule"
    val SPY_RULE_URL: String get() = H5 + "spy_rule"
    val XIAO_JIU_GUAN_RULE_URL: String get() = H5 + "xiao_jiu_guan_rule"
    val DRAGON_DIALOG_URL: String get() = H5 + "dragon_dialog"
}
