/*
 * Login result holding optional device-fingerprint data, user info, a user list, a flag id and a
 * must-bind-phone flag.
 */
package com.lannevel.poros.entity

data class LoginBean(
    //同盾设备指纹数据
    var tongdun_info: TongDun? = null,
    //用户信息
    var user_info: PorosUserInfo? = null,
    //用户列表
    var user_list: List<PorosUserInfo>? = null,
    //登录标识id
    var flag_id: String? = null,
    //表示该用户没有绑定手机号，需要强制绑定
    var need_bind_phone: Boolean? = null,
) : BaseBean() {
    /**
     * Body properties are left out of equals, hashCode, toString and copy; they start null until
     * assigned.
     */
    var localPhone: String? = null
    var localPhoneCode: String? = null

    var localQuickAccess: String? = null
    var localQuickToken: String? = null

    data class TongDun(
        var action: String? = null,
        //用户登录时间戳
        var login_time: Int = 0
    ) : BaseBean()

}
