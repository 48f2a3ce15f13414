package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * The counts are nullable, so any count missing from the response stays null rather than 0.
 */
class GiftWallGiftSetBean : BaseBean() {

    /**
     * 头像
     */
    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("current_page")
    var currentPage: Int? = null

    /**gift_num	Integer	是	礼物总个数
     */
    @SerializedName("gift_num")
    var giftNum: Int? = null

    /**light_gift_num	Integer	是	已点亮礼物个数
     */
    @SerializedName("light_gift_num")
    var lightGiftNum: Int? = null

    /**gift_suit_num	Integer	是	礼物套装总个数
     */
    @SerializedName("gift_suit_num")
    var giftSuitNum: Int? = null

    /**light_gift_suit_num	Integer	是	已点亮的礼物套装个数
     */
    @SerializedName("light_gift_suit_num")
    var lightGiftSuitNum: Int? = null

    /**page_count	Integer	是	礼物分页总数
     */
    @SerializedName("page_count")
    var pageCount: Int? = null

    /**tip	String	是	礼物墙用户端提示语
     */
    @SerializedName("tip")
    var tip: String? = null

    /**user_name	String	是	昵称
     */
    @SerializedName("user_name")
    var userName: String? = null

    /**
     * 礼物列表
     */
    @SerializedName("gift_list")
    var giftList: ArrayList<GiftSetItemBean>? = null

    /**
     * 礼物套装列表
     */
    @SerializedName("gift_suit_list")
    var giftSuitList: ArrayList<GiftSetBean>? = null

    @SerializedName("host")
    var host: String? = null

    /**
     * The same item type is used by the top-level gift list and by each suit's gift list.
     */
    class GiftSetItemBean() : BaseBean() {

        var icon: String? = null

        var name: String? = null

        var num: Int? = null

        /**
         * This defaults to 0, so an item whose JSON has no light field reads as unlit.
         */
        @SerializedName("light")
        var light: Int? = 0

        /**
         * Without an annotation, Gson maps this by its field name, isAllLight.
         */
        var isAllLight = false

        // Reads from light; the setter only stores the flag
        var isLight: Boolean = false
            get() = (light == 1)
            set(value) {
                field = value
            }
    }

    /**
     * Only light == 1 counts as lit. Null, which is the default here, and any other value read as
     * unlit.
     */
    class GiftSetBean : BaseBean() {

        /**
         * 提示语
         */
        @SerializedName("hint")
        var hint: String? = null

        /**
         * 该套装是否点亮的标志，1：已点亮
         */
        @SerializedName("light")
        var light: Int? = null

        /**
         * 套装名字
         */
        @SerializedName("name")
        var name: String? = null

        /**
         * 套装内的礼物列表
         */
        @SerializedName("gift_list")
        var gifts: ArrayList<GiftSetItemBean>? = null

        // Reads from light; the setter only stores the flag
        var isLight: Boolean = false
            get() = (light == 1)
            set(value) {
                field = value
            }
    }
}
