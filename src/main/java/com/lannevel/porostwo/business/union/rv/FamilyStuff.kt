/*
 * Pairs a required FamilyDetail with an optional family id string.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.bean.FamilyDetail

class FamilyStuff(val familyId: String? = null, val familyDetail: FamilyDetail)
