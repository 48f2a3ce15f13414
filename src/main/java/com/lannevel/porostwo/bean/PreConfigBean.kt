/*
 * Pre-login settings read from JSON: which login ways to show, the picture validation count, the
 * agreement check and the local microphone switch; useNewLogin depends only on loginWaysConfig.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class PreConfigBean : BaseBean() {

    // 登录配置，包含需要显示的登录方式
    // 包含 phone 时走新登录流程，否则走原老登录流程
    @SerializedName("login_ways_config")
    var loginWaysConfig: List<String>? = listOf()

    @SerializedName("picture_validate_num")
    var pictureValidateNum: Int = 5

    @SerializedName("is_check_agreement")
    var isCheckAgreement: Boolean? = false

    @SerializedName("switch_local_microphone")
    var switchLocalMicrophone: Boolean? = false

    fun useNewLogin(): Boolean {
        // A null list gives false, so only a list that contains "phone" selects the new login
        // flow.
        return loginWaysConfig?.contains("phone") == true
    }

}
