/*
 * Groups a tag name with the user's own CostInfo and two string-keyed maps, one of CostInfo values
 * and one of booleans.
 */
package com.lannevel.porostwo.bean

import java.util.HashMap

import com.google.gson.annotations.SerializedName

class CostFriendDetail{
    @SerializedName("tag_name") var tagName: String? = null
    @SerializedName("male_info") var maleInfo: HashMap<String, CostInfo>? = null
    @SerializedName("self_info") var selfInfo: CostInfo? = null
    @SerializedName("female_info") var femaleInfo: HashMap<String, Boolean>? = null
}
