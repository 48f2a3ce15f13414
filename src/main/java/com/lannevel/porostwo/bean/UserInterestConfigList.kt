/*
 * Models interest options: the list holds groups, each with a display name, its selectable tags
 * and an isRequired flag that defaults to false.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.io.Serializable

data class UserInterestConfigList(
        val data: ArrayList<UserInterestConfig>
) : BaseBean() {

    class UserInterestConfig(
            val name: String,
            val tags: ArrayList<UserInterestTag>,
            val isRequired: Boolean = false
    ) : BaseBean() {
    }

    class UserInterestTag(
            val item_id: String,
            val name: String,
            val type: String,
    ) : Serializable {
    }
}
