/*
 * Bundles a user id, a flag for coming from PK, an optional family option and a position.
 */
package com.lannevel.porostwo.bean

data class FamilyUserManageBean(
    var userId: String?,
    var isFromPk: Boolean,
    var option: FamilyUserInfo.Option? = null,
    val position: String? = null
)
