/*
 * Carries user IDs mapped from the user_ids field.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class DelUserBean: BaseBean(){
    @SerializedName("user_ids")
    var userIds: List<String>? = null
        /**
         * Private setter, so outside code can only read userIds.
         */
        private set
}
