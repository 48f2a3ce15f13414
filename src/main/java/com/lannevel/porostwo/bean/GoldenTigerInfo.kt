/*
 * Holds golden tiger data read by Gson from snake_case and renamed JSON keys. It exposes a title
 * that prefers the extra info's title over the top-level one. It converts itself to the library's
 * bean of the same name through a JSON round trip.
 */
package com.lannevel.porostwo.bean

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.family.dialog.tiger.template.GoldenType

class GoldenTigerInfo : BaseBean() {

    var closed: Boolean = false

    var coins: String? = null

    var family_id: String? = null

    var family_im_room_id: String? = null

    var finish_level: String? = null

    var gift_coins: String? = null

    var im_room_id: String? = null

    var next_level: String? = null

    /**
     * Maps the JSON key title to titleOld, which leaves the name title free for the computed
     * fallback property below.
     */
    @SerializedName( "title")
    var titleOld: String?  = null

    var avatar_url: String? = null

    var nick_name: String? = null

    var left_time = 0

    var success_gcoin_max: String? = null

    var success_gcoin_min: String? = null

    var recId: String? = null

    var launch_room_id: String? = null

    var launch_room_type: Int? = null

    @SerializedName("discount_title")
    var rewardTitle: String? = null

    @SerializedName("discount_detail")
    var rewardContent: String? = null

    var goldenType: GoldenType = GoldenType.Template

    @SerializedName("extra_golden_info")
    var extraGoldenInfo: ExtraGoldenInfo? = null

    @SerializedName("elves_id")
    var elvesId: String? = null

    /**
     * If extraGoldenInfo and its title are both non-null, that title is returned. Otherwise the
     * top-level JSON title kept in titleOld is returned.
     */
    val title: String?
        get() = extraGoldenInfo?.title ?: titleOld

    override fun toString() = "GoldenTigerInfo(closed=$closed, coins=$coins, family_id=$family_id, family_im_room_id=$family_im_room_id, finish_level=$finish_level, gift_coins=$gift_coins, im_room_id=$im_room_id, next_level=$next_level, titleOld=$titleOld, avatar_url=$avatar_url, nick_name=$nick_name, left_time=$left_time, success_gcoin_max=$success_gcoin_max, success_gcoin_min=$success_gcoin_min, rewardTitle=$rewardTitle, rewardContent=$rewardContent, goldenType=$goldenType, extraGoldenInfo=$extraGoldenInfo, elvesId=$elvesId, title=$title, recId=$recId, launch_room_id=$launch_room_id, launch_room_type=$launch_room_type)"

    /**
     * Serializes this bean to JSON and parses it into the library class, so only fields whose JSON
     * names match carry over. title is not serialized, because it has no backing field.
     */
    fun toBaseGoldenTigerInfo() : com.lannevel.libsprite.bean.GoldenTigerInfo {
        return  GsonUtils.fromJson(GsonUtils.toJson(this), com.lannevel.libsprite.bean.GoldenTigerInfo::class.java)
    }
}
