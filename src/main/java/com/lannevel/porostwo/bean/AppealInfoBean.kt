/*
 * Carries appeal details as properties that all default to null, so a missing value reads as null,
 * not zero or empty.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class AppealInfoBean(
    val title: String? = null,
    val desc: String? = null,
    val audit_type: String? = null,
    val text: String? = null,
    val appeal_status: Int? = null,
    val rejected_count: Int? = null,
    val cost_desc: String? = null,
    val bond: Int? = null,
    val status_desc: String? = null,
) : BaseBean()
