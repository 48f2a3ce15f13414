/*
 * Carries a gift discount offer and a list of players, each with a user, gifts, a title, position
 * info and a user_sort list of indexes into the player list. parseChildData builds typed Player
 * objects from the "player" array. The lookup methods find a player by uid, then follow that
 * player's user_sort to collect the other players or their users.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.entity.BaseBean

class WZRYGiftAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    @JSONField(name = "discount_id")
    var discountId: String? = null

    @JSONField(name = "player")
    var playerList: MutableList<Player>? = null

    /**
     * Scans the whole list, so if two players share a uid the last one wins; returns null when the
     * list is null or nothing matches.
     */
    fun getPlayerByUserId(userId: String): Player? {
        var result: Player? = null
        playerList?.forEach {
            if (it.user?.uid == userId) {
                result = it
            }
        }
        return result
    }

    /**
     * Results follow the order of userSort, not the player list. Indexes outside the list are
     * skipped, and players with the same uid as exclusivePlayer are left out. Example: three
     * players, exclusivePlayer at index 0, userSort [2, 0, 5]: index 2 is added, 0 is itself and 5
     * is out of range, giving one player. A repeated index adds that player twice.
     */
    fun getOtherPlayerList(exclusivePlayer: Player): List<Player> {
        val result = mutableListOf<Player>()
        playerList?.let { playerList ->
            exclusivePlayer.userSort?.forEach {
                if (it >= 0 && it < playerList.size) {
                    val player = playerList[it]
                    if (player.user?.uid != exclusivePlayer.user?.uid) {
                        result.add(player)
                    }
                }
            }
        }
        return result
    }


    /**
     * Gives an empty list when exclusiveUserId matches no player; players without a user are
     * skipped.
     */
    fun getUserList(exclusiveUserId: String): MutableList<User> {
        val source = getPlayerByUserId(exclusiveUserId)
        val userList = mutableListOf<User>()
        if (source != null) {
            getOtherPlayerList(source).forEach {
                it.user?.let { it1 -> userList.add(it1) }
            }
        }
        return userList
    }


    fun isPlayerUser(userId: String): Boolean {
        return getPlayerByUserId(userId) != null
    }

    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        data["discount_id"] = discountId
        // JSON.toJSON turns the Player beans into a JSON array using their JSONField names.
        data["player"] = JSON.toJSON(playerList)
        return data
    }

    override fun parseChildData(data: JSONObject) {
        discountId = data.getString("discount_id")
        // The array is written back to text and then parsed so that fastjson maps each element to
        // a Player by its JSONField names.
        playerList = JSON.parseArray(
            data.getJSONArray("player").toJSONString(),
            Player::class.java
        )
    }

    /**
     * Each player's user_sort holds positions in the enclosing playerList, used by
     * getOtherPlayerList.
     */
    class Player : BaseBean() {

        @JSONField(name = "user")
        var user: User? = null

        @JSONField(name = "user_sort")
        var userSort: MutableList<Int>? = null

        @JSONField(name = "gifts")
        var gifts: MutableList<Gift>? = null

        @JSONField(name = "title")
        var title: String? = null

        @JSONField(name = "player_position_info")
        var recognitionInfo: RecognitionInfo? = null
    }

    class RecognitionInfo : BaseBean() {
        @JSONField(name = "pic_url")
        var picUrl: String? = null

        @JSONField(name = "width")
        var width: Int = 0

        @JSONField(name = "height")
        var height: Int = 0

        @JSONField(name = "is_select_position")
        var isSelectPosition: Boolean = false

        @JSONField(name = "selection_list")
        var selectionList: MutableList<SelectionInfo>? = null
    }

    class SelectionInfo : BaseBean() {
        @JSONField(name = "x")
        var x: Int = 0

        @JSONField(name = "y")
        var y: Int = 0

        @JSONField(name = "position")
        var position: Int = 0

        @JSONField(name = "name")
        var name: String? = null
    }

    class Gift : BaseBean() {

        @JSONField(name = "gift_id")
        var giftId: Int? = null

        @JSONField(name = "price")
        var price: Int? = null

        @JSONField(name = "discount_price")
        var discountPrice: Int? = null

        /**
         * Missing values count as 0. Example: price 100 with discount_price 80 gives true; price
         * 100 with no discount_price also gives true, since 0 < 100; no price gives false.
         */
        fun hasDiscount(): Boolean {
            return (discountPrice ?: 0) < (price ?: 0)
        }

        @JSONField(name = "icon")
        var icon: String? = null

        @JSONField(name = "name")
        var name: String? = null

        @JSONField(name = "discount")
        var discount: Int? = null
    }

    class User : BaseBean() {

        @JSONField(name = "uid")
        var uid: String? = null

        @JSONField(name = "nickname")
        var nickname: String? = null

        @JSONField(name = "avatar_url")
        var avatarUrl: String? = null
    }
}
