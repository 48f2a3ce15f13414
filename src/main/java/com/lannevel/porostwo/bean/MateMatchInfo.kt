package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * roomId defaults to empty, not null, though null remains assignable.
 */
class MateMatchInfo(
        @o000OO_2("room_id")
        var roomId: String? = ""
) : BaseBean()
