/*
 * Data for one expandable list section with a title and rooms.
 */
package com.lannevel.porostwo.bean

class CalviRoCato(var title: String = "", var list: ArrayList<CalviRoInfo> = ArrayList(), var isExpand: Boolean = false, var type: Int = 3) {
}
