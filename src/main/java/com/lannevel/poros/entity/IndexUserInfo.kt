/*
 * Models a home-screen payload made of match-window flags, a match opening-time list with its
 * text, a list of user entries and voice-match details. Each UserItem keeps its status as a raw
 * private Int. getStatus() turns that Int into a SquareStatusEnum on every call. The colour, text
 * and game-visibility helpers all branch on that enum, so a setStatus() call changes what they
 * return at once.
 */
package com.lannevel.poros.entity

import com.lannevel.poros.R
import com.lannevel.poros.analytics.utils.ExposeData
import com.lannevel.poros.constant.SquareStatusEnum
import com.google.gson.annotations.SerializedName

data class IndexUserInfo(

    var show_match_window:Boolean =false,

    var video_match_show:Boolean =false,

    var video_match_open_time: List<String>?=null,

    var video_match_open_time_desc:String?=null,

    var match_room_newbie_hint:Boolean =false,

    var user_list:List<UserItem>?=null,

    var voice_match_info:VoiceMatchInfo?=null): BaseBean() {

    /**
     * The raw status field is private, so other code reads it only as an enum through getStatus()
     * and writes it only as an Int through setStatus().
     */
    class UserItem : ExposeData() {

        var user_id: String? = null

        var nick_name: String? = null

        var avatar_url: String? = null

        var age: String? = null

        var new_feed: Int = 0

        var gender: Int = 0

        var games: List<String>? = null

        var tags: List<String>? = null

        /**
         * Gson maps the JSON key common_city_str onto this camelCase property, and the annotation
         * below does the same for common_city_type.
         */
        @SerializedName("common_city_str")
        var commonCityStr: String? = null

        @SerializedName("common_city_type")
        var commonCityType: String? = null

        var couple_desc: String? = null

        var status_str: String? = null

        // Raw status code; exposed as SquareStatusEnum through getStatus()
        private var status: Int = 0

        var cp_room_id: String? = null

        var im_room_id: String? = null

        var online_str: String? = null

        var photo_list: List<RefItem>?=null

        /**
         * Builds a readable dump of most fields. new_feed, im_room_id and any state inherited from
         * ExposeData are left out. Each '\''.toString() adds a closing quote around the string
         * values.
         */
        override fun toString(): String {
            return "UserItem{" +
                    "user_id='" + user_id + '\''.toString() +
                    ", nick_name='" + nick_name + '\''.toString() +
                    ", avatar_url='" + avatar_url + '\''.toString() +
                    ", age='" + age + '\''.toString() +
                    ", gender=" + gender +
                    ", games=" + games +
                    ", tags=" + tags +
                    ", common_city_str='" + commonCityStr + '\''.toString() +
                    ", common_city_type='" + commonCityType + '\''.toString() +
                    ", couple_desc='" + couple_desc + '\''.toString() +
                    ", status_str='" + status_str + '\''.toString() +
                    ", status=" + status +
                    ", cp_room_id='" + cp_room_id + '\''.toString() +
                    ", online_str='" + online_str + '\''.toString() +
                    ", photo_list=" + photo_list +
                    '}'.toString()
        }

        /**
         * There is no cache: the Int is converted on each call, so the result always follows the
         * latest setStatus().
         */
        fun getStatus(): SquareStatusEnum {
            return SquareStatusEnum.typeOfValue(status)
        }

        fun setStatus(status: Int) {
            this.status = status
        }

        /**
         * Maps several statuses to one colour. For example, SQUARE_PK_ROOM gives the red
         * background, and any status not listed, such as SQUARE_VOICE_ROOM_CP_PK_LIVE, falls to
         * tv_status_voice.
         */
        fun getStatusColorId(): Int {
            return when (getStatus()) {
                SquareStatusEnum.SQUARE_LIVE, SquareStatusEnum.SQUARE_PK_ROOM -> R.color.square_item_status_red_bg_color
                SquareStatusEnum.SQUARE_PRIVATE_ROOM, SquareStatusEnum.SQUARE_BUSY -> R.color.square_item_status_yellow_bg_color
                SquareStatusEnum.SQUARE_ORDERING -> R.color.square_item_status_blue_bg_color
                SquareStatusEnum.SQUARE_ONLINE -> R.color.square_item_status_green_bg_color
                SquareStatusEnum.SQUARE_OFFLINE -> R.color.secondary_text_color
                else -> R.color.tv_status_voice
            }
        }

        /**
         * Only four statuses have their own text. All others, including SQUARE_ONLINE and
         * SQUARE_BUSY, get the offline string.
         */
        fun getStatusDescStrID(): Int {
            return when (getStatus()) {
                SquareStatusEnum.SQUARE_LIVE -> R.string.square_item_status_open_room
                SquareStatusEnum.SQUARE_PK_ROOM -> R.string.square_item_status_in_battle
                SquareStatusEnum.SQUARE_PRIVATE_ROOM -> R.string.square_item_status_is_live
                SquareStatusEnum.SQUARE_VOICE_ROOM_CP_PK_LIVE -> R.string.square_item_status_voice_pk
                else -> R.string.square_item_offline
            }
        }

        /**
         * Recomputed on every read. It is true only for the private room, live, ordering and PK
         * room statuses.
         */
        val isShowGame: Boolean
            get() = when (getStatus()) {
                SquareStatusEnum.SQUARE_PRIVATE_ROOM,
                SquareStatusEnum.SQUARE_LIVE,
                SquareStatusEnum.SQUARE_ORDERING,
                SquareStatusEnum.SQUARE_PK_ROOM -> true
                else -> false
            }

    }

    /**
     * An entry of photo_list, holding a type code and a path.
     */
    class RefItem : BaseBean() {
        var type: Int = 0
        var path: String? = null
    }
    /**
     * desc defaults to an empty string and room_imgs defaults to null, so readers must handle a
     * missing image list.
     */
    class VoiceMatchInfo: BaseBean(){
        var desc:String =""
        var room_imgs:List<String>? =null
    }
}
