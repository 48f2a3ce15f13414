/*
 * Tags a package's origin as local, installed or downloaded.
 */
package com.lannevel.gameruntime.session

enum class GamePackageSource {
    LOCAL,
    INSTALLED,
    DOWNLOADED
}
