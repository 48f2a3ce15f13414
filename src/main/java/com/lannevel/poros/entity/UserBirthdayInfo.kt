package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

/**
 * 生日 is_need_set_birth为true时 需要设置
 */
data class UserBirthdayInfo(
    @SerializedName("birth_date")
    var birthDate: String? = null, // 生日

    @SerializedName("is_need_set_birth")
    var isNeedSetBirth: Boolean = false, // 是否需要设置生日

    @SerializedName("is_union_test_user")
    var isUnionTestUser: Boolean = false, // 是否是测试人员
) : BaseBean()
