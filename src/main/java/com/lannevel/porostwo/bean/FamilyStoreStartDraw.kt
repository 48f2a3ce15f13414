/*
 * Carries one keywords string, empty by default, as a BaseBean subclass.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyStoreStartDraw(
    var keywords :String = "",) : BaseBean()
