/*
 * Holds the new-user offer data parsed by Gson: two optional packs and a nullable flag telling
 * whether each has been purchased.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class NewUserGiftPackInfo(
        @SerializedName(value = "cp_pack")
        val cpPack: PackInfo?,
        @SerializedName(value = "first_pack")
        val firstPack: PackInfo?,
        @SerializedName(value = "cp_pack_is_purchased")
        val cpPackIsPurchased: Boolean?,
        @SerializedName(value = "first_pack_is_purchased")
        val firstPackIsPurchased: Boolean?
) : BaseBean() {
}
