/*
 * Sealed base so one list can hold both invite cards and friend entries.
 */
package com.lannevel.porostwo.business.closefriend.wall

import com.lannevel.poros.entity.BaseBean

sealed class CloseFriendDataType : BaseBean()
