/*
 * Holds one nullable text, read by Gson from the show_text key.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class PackBuyResultInfo (

        @SerializedName(value = "show_text")
        val showText: String?
): BaseBean() {

}
