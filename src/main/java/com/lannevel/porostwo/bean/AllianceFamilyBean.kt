/*
 * Carries one user's union, family and group data. Gson fills each field from the JSON key of the
 * same snake_case name, except the PK entrance, which reads "normal_game_family_pk_entrance".
 * Absent IDs, names and platforms stay null, the count stays 0 and the role flags stay false.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, and Gson keeps these
 * defaults for missing keys.
 */
data class AllianceFamilyBean(
    /// 工会id
    var union_id: String? = null,
    /// 工会im房间id
    var union_im_room_id: String? = null,
    /// 申请加入工会数量
    var apply_join_cnt: Int = 0,
    /// 家族头像
    var cover_image: String? = null,
    /// 家族id
    var family_id: String? = null,
    /// 家族im房间id
    var family_im_room_id: String? = null,
    /// 家族名称
    var family_name: String? = null,
    /// 家族im房间平台
    var family_im_platform: Int? = null,
    /// 是否是当前家族族长
    var is_family_head: Boolean = false,
    /// 是否是当前家族副族长
    var is_deputy_head: Boolean = false,
    /// 工会banner
    var union_banner: String? = null,
    /// 分组id
    var group_id: String? = null,
    /// 分组im房间id
    var group_im_room_id: String? = null,
    /// 分组im房间平台
    var group_im_platform: Int? = null,
    /// 分组名称
    var group_name: String? = null,
    /// 分组封面
    var group_cover_image: String? = null,
    /// 是否是分组长
    var is_group_leader: Boolean = false,
    /// 普通游戏家族PK入口
    @SerializedName("normal_game_family_pk_entrance")
    var normalGamePelvoTroEntrance: NormalGamePelvoTroEntrance? = null,
) : BaseBean()
