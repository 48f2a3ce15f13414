/*
 * Mutable holder for two users' nicknames, avatar URLs and genders, plus a description.
 */
package com.lannevel.im.kit.bean

import androidx.annotation.Keep

@Keep
class BanquetDetailBean{
    var user_nick_name : String? = ""
    var bind_user_nick_name: String? = ""
    var user_avatar_url: String? = ""
    var bind_user_avatar_url: String? = ""
    var user_gender: Int? = 0
    var bind_user_gender: Int? = 0
    var desc: String? = ""



    /**
     * True only when all five strings are non-empty; genders are not checked, and the empty
     * defaults make a fresh bean invalid.
     */
    fun isValid(): Boolean {
        return !user_nick_name.isNullOrEmpty()
                && !bind_user_nick_name.isNullOrEmpty()
                && !user_avatar_url.isNullOrEmpty()
                && !bind_user_avatar_url.isNullOrEmpty()
                && !desc.isNullOrEmpty()
    }
}
