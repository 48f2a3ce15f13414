/*
 * Builds full backend addresses. Each member joins its fixed path under service/ on
 * UrlConfig.BASE_URL through the private url helper. No address is cached, so every call rebuilds
 * the string. The parts are joined as plain strings, so BASE_URL needs its trailing slash for
 * service/ to begin a new path segment.
 */
package app.endpoints

import app.config2.UrlConfig

/**
 * More addresses of the app's HTTP backend, built as in ApiEndpoints (same name, same path). Also imported as
 * api.ApiUrls and endpoints.ApiUrls (aliases of this object).
 */
object ApiUrls {
    /**
     * Returns the object itself, so ApiUrls.instance.sendGiftUrl() and ApiUrls.sendGiftUrl() give
     * the same result.
     */
    val instance get() = this
    /**
     * With a base B, this gives B + "service/app/apply_match"; every member follows the same
     * pattern.
     */
    fun applyMatchUrl(): String = url("app/apply_match")
    fun avatarLotteryUrl(): String = url("app/avatar_lottery")
    fun backMall(): String = url("app/back_mall")
    fun buyPackUrl(): String = url("app/buy_pack")
    fun cpChoiceUrl(): String = url("app/cp_choice")
    fun cpGiftInfoUrl(): String = url("app/cp_gift_info")
    fun cpLevelUpByFemaleUrl(): String = url("app/cp_level_up_by_female")
    fun cpLevelUpUrl(): String = url("app/cp_level_up")
    fun cpOrderDetailUrl(): String = url("app/cp_order_detail")
    /**
     * This is a property with a getter rather than a function, so it is read without parentheses;
     * it still rebuilds the address on every read.
     */
    val cpUpdateAddress: String get() = url("app/cp_update_address")
    fun friendInfoUrl(): String = url("app/friend_info")
    fun gameInUse(): String = url("app/game_in_use")
    fun getCpTouchFaceUrl(): String = url("app/cp_touch_face")
    fun getPlatformRtcTypeConfigUrl(): String = url("app/platform_rtc_type_config")
    fun interactionNoticeUrl(): String = url("app/interaction_notice")
    fun interestConfigUrl(): String = url("app/interest_config")
    fun introduceUrl(): String = url("app/introduce")
    fun mallData(): String = url("app/mall_data")
    fun match1v1Url(): String = url("app/match1v1")
    fun matchGameBellUrl(): String = url("app/match_game_bell")
    fun matchMateUrl(): String = url("app/match_mate")
    fun matchRoomUrl(): String = url("app/match_room")
    fun multiPkTeamInfoUrl(): String = url("app/multi_pk_team_info")
    fun newUserGiftPackUrl(): String = url("app/new_user_gift_pack")
    fun noticeDetailUrl(): String = url("app/notice_detail")
    fun noticeRecordsUrl(): String = url("app/notice_records")
    fun openSpeakingBoxUrl(): String = url("app/open_speaking_box")
    fun pelreMexLiveUrl(): String = url("app/pelre_mex_live")
    fun pelreMexRecordUrl(): String = url("app/pelre_mex_record")
    fun publishNoticeUrl(): String = url("app/publish_notice")
    fun recordUrl(): String = url("app/record")
    fun rejectCpUrl(): String = url("app/reject_cp")
    fun searchMemberUrl(): String = url("app/search_member")
    fun sendAvatarUrl(): String = url("app/send_avatar")
    fun sendBagGiftUrl(): String = url("app/send_bag_gift")
    fun sendCpGiftUrl(): String = url("app/send_cp_gift")
    fun sendCpRelationUrl(): String = url("app/send_cp_relation")
    fun sendGiftUrl(): String = url("app/send_gift")
    fun submitCpFeedbackUrl(): String = url("app/submit_cp_feedback")
    fun submitCpRelationUrl(): String = url("app/submit_cp_relation")
    fun swearWordsUrl(): String = url("app/swear_words")
    fun tableTennisBuy(): String = url("app/table_tennis_buy")
    fun unionDiscover(): String = url("app/union_discover")
    fun uniqueCpInfoUrl(): String = url("app/unique_cp_info")
    fun uploadImageUrl(): String = url("app/upload_image")
    fun useBackProp(): String = url("app/use_back_prop")
    /**
     * The path string alone decides the address, so renaming a function changes nothing that is
     * sent, but editing a path does.
     */
    fun useItemUrl(): String = url("app/use_item")
}

/** Full address of a backend path, on the base address UrlConfig gives at the time of the call. */
private fun url(path: String): String = UrlConfig.BASE_URL + "service/" + path
