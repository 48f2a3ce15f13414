/*
 * Mutable holder for one birthday reminder; all four fields start null.
 */
package com.lannevel.poros.entity

class BirthdayInfo {
    var remindId: String? = null
    var birthdayUserId:String? = null
    var birthdayUserAvatarUrl:String? = null
    var birthdayUserNickName:String? = null
 }
