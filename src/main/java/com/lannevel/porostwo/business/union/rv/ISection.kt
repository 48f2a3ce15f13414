/*
 * Lets a section title report whether it is expanded; Section requires its title type to implement
 * it.
 */
package com.lannevel.porostwo.business.union.rv

interface ISection {

    fun isExpand(): Boolean
}
