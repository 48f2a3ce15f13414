/*
 * Carries a single non-null title as a BaseBean.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyMemberAitTitleBean(
    val title: String
) : BaseBean()
