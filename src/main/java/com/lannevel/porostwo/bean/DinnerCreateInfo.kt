/*
 * Wraps the config_list JSON array as an ArrayList of ConfigInfo, which callers can reassign
 * because it is var.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class DinnerCreateInfo(
    @SerializedName("config_list")
    var configList: ArrayList<ConfigInfo>?
) : BaseBean()
