/*
 * A horn open/closed flag with an integer code: CLOSE is 0, OPEN is 1.
 */
package com.lannevel.porostwo.business.fentatia.state

enum class SyreNexHornState(val value: Int) {
    CLOSE(0),
    OPEN(1),
}
