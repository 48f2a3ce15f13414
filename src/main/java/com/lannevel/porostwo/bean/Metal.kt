/*
 * Holds a name and a url, with equality and hashing based on name alone.
 */
package com.lannevel.porostwo.bean

class Metal {
    var name: String? = null
    var url: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // An instance of a subclass never equals a Metal, because the classes must match exactly.
        if (o == null || javaClass != o.javaClass) return false
        val metal = o as Metal
        return if (name != metal.name) false else true
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }
}
