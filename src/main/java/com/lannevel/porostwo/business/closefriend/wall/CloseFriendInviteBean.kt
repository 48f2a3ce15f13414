package com.lannevel.porostwo.business.closefriend.wall

/**
 * 亲密关系页面的邀请CP卡片占位Bean
 */
class CloseFriendInviteBean : CloseFriendDataType()
