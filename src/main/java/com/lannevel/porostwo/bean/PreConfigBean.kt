package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class PreConfigBean : BaseBean() {

    // 登录配置，包含需要显示的登录方式
    // 包含 phone 时走新登录流程，否则走原老登录流程
    @o000OO_2("login_ways_config")
    var loginWaysConfig: List<String>? = listOf()

    /**
     * Defaults to 5 when not supplied.
     */
    @o000OO_2("picture_validate_num")
    var pictureValidateNum: Int = 5

    @o000OO_2("is_check_agreement")
    var isCheckAgreement: Boolean? = false

    @o000OO_2("switch_local_microphone")
    var switchLocalMicrophone: Boolean? = false

    /**
     * A null list or one without "phone" returns false, keeping the old login flow.
     */
    fun useNewLogin(): Boolean {
        return loginWaysConfig?.contains("phone") == true
    }

}
