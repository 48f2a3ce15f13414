/*
 * Models a user-center payload as nested mutable beans that Gson fills by field name: the root
 * holds a user profile, two per-game data blocks and a SettingEditGameBean. Every bean has a
 * no-argument constructor and initialized properties, so keys missing from the JSON leave nulls,
 * zeros or false. Game details appear twice in the profile, as integer lists in GameInfoBean and
 * as digit-keyed string objects in GameInfoStaticBean. Nothing here validates or links these
 * parts, so callers must null-check every nested object.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

class UserCenterInfoV2 : BaseBean() {
    /**
     * Strings and references are nullable, but charm, level and the boolean flags fall back to 0
     * or false when absent, so a missing value can't be told apart from a real zero or false.
     */
    class UserInfo {
        var user_id: String? = null
        var nick_name: String? = null
        var age: String? = null
        var gender: String? = null
        var avatar_url: String? = null
        var voice_intro: String? = null
        var room_id: String? = null
        var user_charm: Int = 0
        var user_level: Int = 0
        var couple_desc: String? = null
        var cover_img: String? = null
        var games: List<String>? = null
        var game_info: GameInfoBean? = null
        var rank_info: RankInfoBean? = null
        var isIs_on_mic: Boolean = false
        var isIs_block: Boolean = false
        var isShow_block_btn: Boolean = false
        var game_info_static: GameInfoStaticBean? = null
        var im_room_id: String? = null
        var isNew_relation_free_chat: Boolean = false
        var isMatch_control: Boolean = false

        class RankInfoBean {
            var nick_name: String? = null
            var avatar_url: String? = null
            var is_guard: Boolean = false
            var coins: Int = 0
            var gift_list: List<String>? = null
        }

        /**
         * Both hpjy and wzry carry platform, rank and zone as integer lists, and other holds
         * NormalGame entries; an absent key leaves the field null rather than an empty list.
         */
        class GameInfoBean {
            var hpjy: HpjyBean? = null
            var wzry: WzryBean? = null
            var other: List<NormalGame>? = null

            class HpjyBean {
                var platform: List<Int>? = null
                var rank: List<Int>? = null
                var zone: List<Int>? = null
            }

            class WzryBean {
                var platform: List<Int>? = null
                var rank: List<Int>? = null
                var zone: List<Int>? = null
            }
        }

        class GameInfoStaticBean {
            var hpjy: HpjyBeanX? = null
            var wzry: WzryBeanX? = null
            var other: List<NormalGame>? = null

            class HpjyBeanX {
                var platform: PlatformBean? = null
                var rank: RankBean? = null
                var zone: ZoneBean? = null

                class PlatformBean {
                    @SerializedName("1")
                    var item1: String? = null
                    @SerializedName("2")
                    var item2: String? = null
                }

                /**
                 * Maps only the keys "0" through "8"; Gson skips any other key, so an entry under
                 * "9" is dropped silently.
                 */
                class RankBean {
                    @SerializedName("0")
                    var item0: String? = null
                    @SerializedName("1")
                    var item1: String? = null
                    @SerializedName("2")
                    var item2: String? = null
                    @SerializedName("3")
                    var item3: String? = null
                    @SerializedName("4")
                    var item4: String? = null
                    @SerializedName("5")
                    var item5: String? = null
                    @SerializedName("6")
                    var item6: String? = null
                    @SerializedName("7")
                    var item7: String? = null
                    @SerializedName("8")
                    var item8: String? = null
                }

                class ZoneBean {
                    @SerializedName("1")
                    var item1: String? = null
                    @SerializedName("2")
                    var item2: String? = null
                }
            }

            /**
             * Mirrors HpjyBeanX field for field, but its nested classes are separate types, so a
             * value of one can't be assigned to the other.
             */
            class WzryBeanX {
                var platform: PlatformBeanX? = null
                var rank: RankBeanX? = null
                var zone: ZoneBeanX? = null

                class PlatformBeanX {
                    @SerializedName("1")
                    var item1: String? = null
                    @SerializedName("2")
                    var item2: String? = null
                }

                class RankBeanX {
                    @SerializedName("0")
                    var item0: String? = null
                    @SerializedName("1")
                    var item1: String? = null
                    @SerializedName("2")
                    var item2: String? = null
                    @SerializedName("3")
                    var item3: String? = null
                    @SerializedName("4")
                    var item4: String? = null
                    @SerializedName("5")
                    var item5: String? = null
                    @SerializedName("6")
                    var item6: String? = null
                    @SerializedName("7")
                    var item7: String? = null
                    @SerializedName("8")
                    var item8: String? = null
                }

                class ZoneBeanX {
                    @SerializedName("1")
                    var item1: String? = null
                    @SerializedName("2")
                    var item2: String? = null
                }
            }
        }
    }

    /**
     * Each list holds one string-to-string map per JSON array entry, in array order, with whatever
     * keys that entry carries.
     */
    class WZRYDATA {
        var icon: String? = null
        var wzry_platform_list: ArrayList<Map<String, String>>? = null
        var wzry_rank_list: ArrayList<Map<String, String>>? = null
        var wzry_area_list: ArrayList<Map<String, String>>? = null
    }

    /**
     * Same layout as WZRYDATA but with hpjy-prefixed field names, so under name-based binding the
     * two blocks can't share one class.
     */
    class HPJYDATA {
        var icon: String? = null
        var hpjy_platform_list: ArrayList<Map<String, String>>? = null
        var hpjy_rank_list: ArrayList<Map<String, String>>? = null
        var hpjy_area_list: ArrayList<Map<String, String>>? = null
    }

    /**
     * Each top-level block stays null when its key is absent.
     */
    var user_info: UserInfo? = null
    var wzrydata: WZRYDATA? = null
    var hpjydata: HPJYDATA? = null
    var staticGameBean: SettingEditGameBean? = null


}
