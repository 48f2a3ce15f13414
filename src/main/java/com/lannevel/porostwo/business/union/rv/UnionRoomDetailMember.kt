/*
 * Pairs a member's user info with a message count, which defaults to 0, and a mutable room id.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.bean.UnionCoupleRoomListBean

class UnionRoomDetailMember(val userInfo: UnionCoupleRoomListBean.UserInfo,
                            val msgCount: Int = 0,
                            var roomID:String? = null)
