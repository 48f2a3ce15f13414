/*
 * Pairs a non-null union id with its list of other families.
 */
package com.lannevel.porostwo.bean

class UnionOtherFamilyListBean(val unionId: String, val familyList: List<MainUnionOtherFamilyInfo>)
