/*
 * Bundles app resources for Gson parsing: animation, bubble and metal lists, crony ids, card
 * resource strings and anniversary PagConfig entries.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * animResourceList is the only field that starts as an empty list instead of null.
 */
data class AppRecourseInfo(
    @SerializedName("animation_resource_list")
    var animResourceList: List<GiftRes> = listOf(),
    var bubble: List<Bubble>? = null,
    var metal:List<Metal>? = null,
    @SerializedName("crony_list")
    var cronyList: List<String>? = null,
    @SerializedName("card_resource")
    var cardResource: HashMap<String, String>? = null,
    var anniversary_gift_info: HashMap<String, PagConfig>? = null,
) : BaseBean()
