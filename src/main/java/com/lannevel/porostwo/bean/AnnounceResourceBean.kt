/*
 * Wraps the configs list of level resources; the list itself may be null.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class AnnounceResourceBean(
    @SerializedName("configs")
    val configs: MutableList<AnnounceResource>?
):BaseBean()
