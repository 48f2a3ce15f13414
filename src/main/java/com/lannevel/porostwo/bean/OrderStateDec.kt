/*
 * Describes one order state with title, description and time, plus contact and complaint flags
 * that are both false by default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class OrderStateDec(
    val title: String? = null,
    val dec: String? = null,
    val time: String? = null,
    val showContactCustomer: Boolean = false,
    val showComplaintCustomer: Boolean = false,
) : BaseBean()
