package com.lannevel.porostwo.business.closefriend.wall

/**
 * 密友解锁状态
 * @property price 解锁价格
 */
class CloseFriendUnlockBean(
    val price: Int
): CloseFriendDataType()
