package com.lannevel.porostwo.bean

/** One figure of the family's actual-data page: its label, its value and the value's unit. */
class FamilyDataItem {
    var name: String? = null
    var value: String? = null
    var unit: String? = null
}
