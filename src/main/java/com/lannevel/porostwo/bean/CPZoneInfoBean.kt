/*
 * Holds the parsed response for a couple's zone. Gson fills the top-level flags and strings, then
 * builds the nested title, anniversary, couple-info and history objects from their JSON keys.
 * Fields with @SerializedName take the quoted key. Unannotated fields, such as those in NewCpInfo,
 * are matched by their own snake_case names under Gson's default naming. Nothing here computes or
 * validates, and every nested object and list stays null when its key is absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CpLinkInfo
import com.google.gson.annotations.SerializedName

class CPZoneInfoBean : BaseBean() {

    /**
     * Because the class has a no-argument constructor, Gson keeps these false defaults when a
     * boolean key is missing from the JSON.
     */
    @SerializedName("bg_effect_is_pag")
    var bgEffectIsPag = false

    @SerializedName("has_romantic_list_entrance")
    var hasRomanticListEntrance = false

    @SerializedName("is_anniversary_test")
    var isAnniversaryTest = false

    @SerializedName("bg_effect_name")
    var bgEffectName: String? = null

    @SerializedName("cp_title")
    var titles: CPTitleStatus? = null

    @SerializedName("anniversary_info")
    var anniversaryInfo: AnniversaryInfo? = null

    @SerializedName("cp_info")
    var cpInfo: NewCpInfo? = null

    @SerializedName("cp_history")
    var cpHistory: MutableList<CPHistory>? = null

    /**
     * The anniversary_record key is read into the same CPHistory shape as cp_history, so both
     * lists hold id, icon, desc and date entries.
     */
    @SerializedName("anniversary_record")
    var memDayHistory: MutableList<CPHistory>? = null

    /**
     * Declared as a nullable Boolean, unlike the flags above, so an absent key stays null and can
     * be told apart from an explicit false.
     */
    @SerializedName("is_vip_test")
    var isVipTest: Boolean? = null

    class NewCpInfo : BaseBean() {
        var cp_user_id: String? = null
        var user_id: String? = null
        var user_name: String? = null
        var user_avatar_url: String? = null
        var cp_nick_name: String? = null
        var cp_avatar_url: String? = null
        /**
         * Counters such as days and intimacy_heat are typed as String, and Gson's string adapter
         * also accepts a JSON number here, reading 520 as "520".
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
        @SerializedName("love_level")
        var loveLevel: String? = null

        @SerializedName("love_score")
        var loveValue: String? = null

        @SerializedName("couple_score")
        var coupleScore: String? = null

        @SerializedName("both_mic_duration")
        var micDuration: String? = null

        @SerializedName("cp_tag")
        var cpTag: String? = null
    }
    class AnniversaryInfo {
        @SerializedName("h5_url")
        var h5Url: String? = null
        @SerializedName("is_anniversary_period")
        var isAnniversaryPeriod = false
        @SerializedName("is_anniversary_day")
        var isAnniversaryDay = false
        @SerializedName("anniversary_type")
        var anniversaryType = 0
        @SerializedName("cp_nick_name")
        var cpName: String? = null
        @SerializedName("write_letter")
        var isMeWriteLetter = false
        @SerializedName("cp_write_letter")
        var isOtherWriteLetter = false
        @SerializedName("countdown")
        var countdown = 0
        @SerializedName("icon")
        var icon: String? = null
    }

    class CPTitleStatus {
        @SerializedName("love_score")
        var loveScore: Double? = null
        @SerializedName("current_title")
        var currentTitle: CPTitle? = null
        @SerializedName("next_title")
        var nextTitle: CPTitle? = null
    }

    class CPTitle {
        @SerializedName("love_score")
        var loveScore: Double? = null
        var title: String? = null
        var icon: String? = null
        var level: String? = null
    }

    class CollectionItem {
        var name: String? = null
        var icon: String? = null
        @SerializedName("active_icon")
        var activeIcon: String? = null
        @SerializedName("is_finish")
        var isFinish = false
    }

}
