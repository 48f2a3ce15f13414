/*
 * Matches a user with the same userId as the UserInfo given at construction; its other fields play
 * no part.
 */
package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.bean.UnionCoupleRoomListBean

internal class UserOnMicMatcher(
        private val userInfo: UnionCoupleRoomListBean.UserInfo
) : (UnionCoupleRoomListBean.UserInfo) -> Boolean {
    override fun invoke(user: UnionCoupleRoomListBean.UserInfo): Boolean {
        return user.userId == userInfo.userId
    }

}
