/*
 * Maps numeric user-role codes to roles with a description, and typeOfValue turns a code from data
 * back into its role.
 */
package com.lannevel.porostwo.bean

enum class UserRoleEnum(var code: Int, var desc: String) {
    USER_C(100, "c端用户"),
    /**
     * 普通用户
     */
    USER_NEW_LEADER(150, "普通用户"),
    USER_NEW_LEADER_TEMP(151, "领队端临时用户"),

    /**
     * 女嘉宾
     */
    USER_LEADER(180, "女嘉宾"),


    /**
     * 师傅
     */
    USER_LEADER_NEW(300, "师傅"),
    VOICE_UNION_LEADER(350, "副公会长"),
    UNION_LEADER(400, "公会长");

    companion object {
        fun typeOfValue(code: Int): UserRoleEnum {
            UserRoleEnum.values().forEach {
                if (code == it.code) {
                    return it
                }
            }
            // Any code that matches no role, for example 999, falls back to USER_NEW_LEADER (150)
            // instead of failing.
            return USER_NEW_LEADER
        }
    }
}
