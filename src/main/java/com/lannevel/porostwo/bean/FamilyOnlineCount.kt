/*
 * Holds the online count as a String that starts at "1".
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class FamilyOnlineCount : BaseBean() {
    var online_count: String = "1"
}
