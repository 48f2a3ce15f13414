package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class NormalGamePelvoTroEntrance : BaseBean() {

    var show: Boolean = false

    @o000OO_2("room_id")
    var roomId: String? = null

    @o000OO_2("battle_id")
    var battleId: String? = null

    /**
     * Stays 0 when no end time is set.
     */
    @o000OO_2("expected_end_at_ms")
    var expectedEndAtMs: Long = 0

    @o000OO_2("badge_type")
    var badgeType: String? = null

    @o000OO_2("badge_text")
    var badgeText: String? = null

    var title: String? = null

    var subtitle: String? = null

    @o000OO_2("button_text")
    var buttonText: String? = null

    @o000OO_2("button_enabled")
    var buttonEnabled: Boolean = false

    @o000OO_2("action_type")
    var actionType: String? = null

    @o000OO_2("selected_time_slots")
    var selectedTimeSlots: List<String>? = null

    @o000OO_2("selected_time_slot_text")
    var selectedTimeSlotText: String? = null

    var toast:String?=null

    @o000OO_2("time_slots")
    var timeSlots: List<TimeSlot>? = null

    @o000OO_2("red_family")
    var redFamily: Family? = null

    @o000OO_2("blue_family")
    var blueFamily: Family? = null

    var family:Family?=null

    /**
     * Valid only when show is true and both roomId and battleId hold non-blank text;
     * whitespace-only ids count as missing.
     */
    val isValid: Boolean
        get() = show && !roomId.isNullOrBlank() && !battleId.isNullOrBlank()        

    val isPkIngBadge: Boolean
        get() = badgeType == "pk_ing"

    val isSignupBadge: Boolean
        get() = badgeType == "signup"

    /**
     * Watching needs a non-blank roomId as well as the "watch" action.
     */
    val canWatch: Boolean
        get() = actionType == "watch" && !roomId.isNullOrBlank()

    /**
     * Signup needs both the "signup" action and buttonEnabled; either alone gives false.
     */
    val canSignup: Boolean
        get() = actionType == "signup" && buttonEnabled

    /**
     * Null selectedTimeSlots reads as an empty list, so callers never handle null here.
     */
    val selectedTimeSlotKeys: List<String>
        get() = selectedTimeSlots ?: emptyList()

    class Family {
        @o000OO_2("family_id")
        var familyId: String? = null

        @o000OO_2("family_name")
        var familyName: String? = null

        @o000OO_2("family_icon")
        var familyIcon: String? = null


        @o000OO_2("side_label")
        var sideLabel: String? = null

        var tag:String?=null

        @o000OO_2("week_rank")
        var weekRank: Int = 0

        @o000OO_2("win_streak")
        var winStreak: Int = 0
    }

    class TimeSlot {
        var key: String? = null

        var label: String? = null

        var enabled: Boolean = false

        var selected: Boolean = false
    }
}
