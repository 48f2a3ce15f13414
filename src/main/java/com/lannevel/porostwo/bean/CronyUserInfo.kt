package com.lannevel.porostwo.bean

//亲密关系详情

data class CronyUserInfo(
    var avatar_url: String? = null,
    var nickname: String? = null,
    var relation_name: String? = null
)
