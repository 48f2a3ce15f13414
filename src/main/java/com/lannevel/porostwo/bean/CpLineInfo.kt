package com.lannevel.porostwo.bean

/** Where a CP link view goes over the seats: its left and top, in pixels. */
class CpLineInfo {
    var left: Int = 0
    var top: Int = 0
}
