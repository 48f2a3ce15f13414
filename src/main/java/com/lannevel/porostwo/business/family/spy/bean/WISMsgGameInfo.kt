/*
 * Carries a spy count and a civilian count, both zero by default; toString labels them spy_num and
 * civilian_num.
 */
package com.lannevel.porostwo.business.family.spy.bean

import java.io.Serializable

class WISMsgGameInfo : Serializable{
    var spy_count = 0
    var civilian_count = 0

    override fun toString(): String {
        return "WISMsgGameInfo(spy_num=$spy_count, civilian_num=$civilian_count)"
    }
}
