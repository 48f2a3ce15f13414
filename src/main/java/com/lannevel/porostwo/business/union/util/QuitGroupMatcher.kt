/*
 * Matches the entrance item whose GroupInfo id equals the given groupId; anything else gives
 * false.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.bean.GroupInfo
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean

internal class QuitGroupMatcher(private val groupId: String) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        // let also runs on null, which then fails the GroupInfo check.
        return (it as? UnionEntranceBean)?.data.let { groupInfo ->
            groupInfo is GroupInfo && groupInfo.id == groupId
        }
    }

}
