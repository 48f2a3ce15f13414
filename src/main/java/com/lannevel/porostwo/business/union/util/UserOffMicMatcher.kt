/*
 * Matches a user whose userId equals the id given at construction; no other field is compared.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.bean.UnionCoupleRoomListBean

internal class UserOffMicMatcher(private val userId: String) : (UnionCoupleRoomListBean.UserInfo) -> Boolean {
    override fun invoke(user: UnionCoupleRoomListBean.UserInfo): Boolean {
        return user.userId == userId
    }

}
