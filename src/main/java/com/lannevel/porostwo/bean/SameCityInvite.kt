/*
 * Maps a same-city invite response to a nullable test flag and an optional room description.
 * InviteRoomInfo gathers room ids, city data and a user's profile. Every one of its fields is
 * nullable, so keys missing from the JSON leave null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class SameCityInvite : BaseBean() {
    /**
     * Boxed and nullable, so an explicit JSON null yields null rather than false.
     */
    @SerializedName("is_test")
    var isTestUser: Boolean? = false

    @SerializedName("room_info")
    var roomInfo: InviteRoomInfo? = null

    class InviteRoomInfo {
        @SerializedName("room_type")
        var roomType: Int? = null

        @SerializedName("im_room_id")
        var imRoomId: String? = null

        @SerializedName("room_id")
        var roomId: String? = null

        @SerializedName("common_city_type")
        var cityType: String? = null

        @SerializedName("common_city_str")
        var city: String? = null

        @SerializedName("gender")
        var gender: Int? = null

        /**
         * The keys from 2_user_id through 5_guest_id begin with a digit and are not plain Kotlin
         * identifiers, so each is mapped to a readable property name.
         */
        @SerializedName("2_user_id")
        var user2Id: String? = null

        @SerializedName("3_guest_id")
        var guest3Id: String? = null

        @SerializedName("4_user_id")
        var user4Id: String? = null

        @SerializedName("5_guest_id")
        var guest5Id: String? = null

        @SerializedName("user_id")
        var userId: String? = null

        @SerializedName("nick_name")
        var name: String? = null

        var age: Int? = null

        @SerializedName("avatar_url")
        var avatar: String? = null

        @SerializedName("anchor_id")
        var anchorId: String? = null
    }
}
