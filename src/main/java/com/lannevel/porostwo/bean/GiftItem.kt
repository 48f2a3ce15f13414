package com.lannevel.porostwo.bean

/**
 * The match is exact and case-sensitive; a null type or "PAG" gives false.
 */
fun CPBgEffect.isPAG(): Boolean {
    return type == "pag"
}

/**
 * Same exact match as isPAG, so anything but "png" gives false.
 */
fun CPBgEffect.isPNG(): Boolean {
    return type == "png"
}
