/*
 * An expansion state with an integer code: SEMI_EXPANSION is 0, EXPANSION is 1.
 */
package com.lannevel.porostwo.business.fentatia.state

enum class SyreNexState(val value: Int) {
    SEMI_EXPANSION(0),
    EXPANSION(1),
}
