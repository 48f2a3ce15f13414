/*
 * Serializable holder for a name, phone number and address, all optional.
 */
package com.lannevel.porostwo.business.cp.dialog

import java.io.Serializable

data class AddressInfo(
    val name: String? = null, /* 姓名*/
    val phone: String? = null,/* 手机号*/
    val address: String? = null,/* 地址*/
) : Serializable
