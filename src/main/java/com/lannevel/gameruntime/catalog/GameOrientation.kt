/*
 * Screen orientation a game requests, or it follows the host.
 */
package com.lannevel.gameruntime.catalog

enum class GameOrientation {
    PORTRAIT,
    LANDSCAPE,
    FOLLOW_HOST
}
