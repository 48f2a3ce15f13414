/*
 * Title and text for a tip, each nullable and read by Gson from keys of the same name.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class WithdrawGiftTip : BaseBean() {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("text")
    var text: String? = null;
}
