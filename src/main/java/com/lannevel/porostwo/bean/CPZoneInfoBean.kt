package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CpLinkInfo
import com.google.gson.annotations.SerializedName as o000OO_2

class CPZoneInfoBean : BaseBean() {

    @o000OO_2("bg_effect_is_pag")
    var bgEffectIsPag = false

    @o000OO_2("has_romantic_list_entrance")
    var hasRomanticListEntrance = false

    @o000OO_2("is_anniversary_test")
    var isAnniversaryTest = false

    @o000OO_2("bg_effect_name")
    var bgEffectName: String? = null

    @o000OO_2("cp_title")
    var titles: CPTitleStatus? = null

    @o000OO_2("anniversary_info")
    var anniversaryInfo: AnniversaryInfo? = null

    @o000OO_2("cp_info")
    var cpInfo: NewCpInfo? = null

    @o000OO_2("cp_history")
    var cpHistory: MutableList<CPHistory>? = null

    /**
     * Shares the CPHistory item shape with cpHistory, so both lists can be rendered the same way.
     */
    @o000OO_2("anniversary_record")
    var memDayHistory: MutableList<CPHistory>? = null

    /**
     * Nullable, unlike the other flags, so a missing value stays null and can be told apart from
     * false.
     */
    @o000OO_2("is_vip_test")
    var isVipTest: Boolean? = null

    class NewCpInfo : BaseBean() {
        var cp_user_id: String? = null
        var user_id: String? = null
        var user_name: String? = null
        var user_avatar_url: String? = null
        var cp_nick_name: String? = null
        var cp_avatar_url: String? = null
        /**
         * Day count and heat are held as text, so parse them before any arithmetic and expect
         * null.
         */
        var days: String? = null
        var intimacy_heat: String? = null
        var medal_bar: String? = null
        var cp_bg: CpLinkInfo? = null
        var cp_medal: CpLinkInfo? = null
    }

    class CPHistory {
        var id: String? = null
        var icon: String? = null
        var desc: String? = null
        var date: String? = null
    }

    class CPLevelInfo {
        @o000OO_2("love_level")
        var loveLevel: String? = null

        @o000OO_2("love_score")
        var loveValue: String? = null

        @o000OO_2("couple_score")
        var coupleScore: String? = null

        @o000OO_2("both_mic_duration")
        var micDuration: String? = null

        @o000OO_2("cp_tag")
        var cpTag: String? = null
    }
    class AnniversaryInfo {
        @o000OO_2("h5_url")
        var h5Url: String? = null
        @o000OO_2("is_anniversary_period")
        var isAnniversaryPeriod = false
        @o000OO_2("is_anniversary_day")
        var isAnniversaryDay = false
        @o000OO_2("anniversary_type")
        var anniversaryType = 0
        @o000OO_2("cp_nick_name")
        var cpName: String? = null
        @o000OO_2("write_letter")
        var isMeWriteLetter = false
        @o000OO_2("cp_write_letter")
        var isOtherWriteLetter = false
        /**
         * A plain Int that starts at 0, so an unset countdown looks the same as one that has
         * reached 0.
         */
        @o000OO_2("countdown")
        var countdown = 0
        @o000OO_2("icon")
        var icon: String? = null
    }

    class CPTitleStatus {
        /**
         * Numeric here, so scores can be compared with the currentTitle and nextTitle thresholds
         * without parsing. Other beans hold love scores as String.
         */
        @o000OO_2("love_score")
        var loveScore: Double? = null
        @o000OO_2("current_title")
        var currentTitle: CPTitle? = null
        @o000OO_2("next_title")
        var nextTitle: CPTitle? = null
    }

    class CPTitle {
        @o000OO_2("love_score")
        var loveScore: Double? = null
        var title: String? = null
        var icon: String? = null
        var level: String? = null
    }

    class CollectionItem {
        var name: String? = null
        var icon: String? = null
        @o000OO_2("active_icon")
        var activeIcon: String? = null
        @o000OO_2("is_finish")
        var isFinish = false
    }

}
