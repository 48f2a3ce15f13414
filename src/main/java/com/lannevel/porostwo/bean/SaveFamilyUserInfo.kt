/*
 * Carries one user's id, nickname, avatar, cp_detail, gender and age, all nullable, plus a
 * selection flag.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * isSelected defaults to false rather than null, so an unset flag reads as not selected.
 */
data class SaveFamilyUserInfo(var user_id : String? = null,
                              var nick_name : String? = null,
                              var avatar_url : String? = null,
                              var cp_detail : String? = null,
                              var gender : Int? = null,
                              var age : String? = null,
                              var isSelected : Boolean? = false) : BaseBean()
