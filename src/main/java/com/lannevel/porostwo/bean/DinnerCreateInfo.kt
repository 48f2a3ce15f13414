package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * configList has no default, so callers must pass it, even as null.
 */
data class DinnerCreateInfo(
    @o000OO_2("config_list")
    var configList: ArrayList<ConfigInfo>?
) : BaseBean()
