/*
 * Gson-mapped data for an entrance card to a family battle. The server's room, battle, badge,
 * button and action fields are read as they arrive, and the computed properties below turn them
 * into yes/no checks a caller can branch on. Nested Family and TimeSlot hold each side's family
 * and the time slots with their enabled and selected flags.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class NormalGamePelvoTroEntrance : BaseBean() {

    var show: Boolean = false

    @SerializedName("room_id")
    var roomId: String? = null

    @SerializedName("battle_id")
    var battleId: String? = null

    @SerializedName("expected_end_at_ms")
    var expectedEndAtMs: Long = 0

    @SerializedName("badge_type")
    var badgeType: String? = null

    @SerializedName("badge_text")
    var badgeText: String? = null

    var title: String? = null

    var subtitle: String? = null

    @SerializedName("button_text")
    var buttonText: String? = null

    @SerializedName("button_enabled")
    var buttonEnabled: Boolean = false

    @SerializedName("action_type")
    var actionType: String? = null

    @SerializedName("selected_time_slots")
    var selectedTimeSlots: List<String>? = null

    @SerializedName("selected_time_slot_text")
    var selectedTimeSlotText: String? = null

    var toast:String?=null

    @SerializedName("time_slots")
    var timeSlots: List<TimeSlot>? = null

    @SerializedName("red_family")
    var redFamily: Family? = null

    @SerializedName("blue_family")
    var blueFamily: Family? = null

    var family:Family?=null

    /**
     * True only when show is set and both roomId and battleId hold non-blank text; for example,
     * show true with roomId "  " gives false.
     */
    val isValid: Boolean
        get() = show && !roomId.isNullOrBlank() && !battleId.isNullOrBlank()        

    val isPkIngBadge: Boolean
        get() = badgeType == "pk_ing"

    val isSignupBadge: Boolean
        get() = badgeType == "signup"

    /**
     * Watching needs the action type "watch" and a non-blank roomId, while canSignup below instead
     * needs buttonEnabled and ignores roomId.
     */
    val canWatch: Boolean
        get() = actionType == "watch" && !roomId.isNullOrBlank()

    val canSignup: Boolean
        get() = actionType == "signup" && buttonEnabled

    /**
     * Gives an empty list when selectedTimeSlots is null, so callers can iterate without a null
     * check.
     */
    val selectedTimeSlotKeys: List<String>
        get() = selectedTimeSlots ?: emptyList()

    class Family {
        @SerializedName("family_id")
        var familyId: String? = null

        @SerializedName("family_name")
        var familyName: String? = null

        @SerializedName("family_icon")
        var familyIcon: String? = null


        @SerializedName("side_label")
        var sideLabel: String? = null

        var tag:String?=null

        @SerializedName("week_rank")
        var weekRank: Int = 0

        @SerializedName("win_streak")
        var winStreak: Int = 0
    }

    class TimeSlot {
        var key: String? = null

        var label: String? = null

        var enabled: Boolean = false

        var selected: Boolean = false
    }
}
