package com.lannevel.porostwo.bean

import java.util.HashMap

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * This does not extend BaseBean, and all four fields start null.
 */
class CostFriendDetail{
    @o000OO_2("tag_name") var tagName: String? = null
    @o000OO_2("male_info") var maleInfo: HashMap<String, CostInfo>? = null
    @o000OO_2("self_info") var selfInfo: CostInfo? = null
    @o000OO_2("female_info") var femaleInfo: HashMap<String, Boolean>? = null
}
