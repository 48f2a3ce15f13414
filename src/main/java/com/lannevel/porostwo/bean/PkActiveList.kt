/*
 * Response wrapping the list of active PK entries. The list stays null unless it is set.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList

class PkActiveList : BaseBean() {
    var active_list: ArrayList<PkActiveInfo>? = null
}
