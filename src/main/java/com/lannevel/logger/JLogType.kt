/*
 * Two log destinations, each carrying a fixed integer code.
 */
package com.lannevel.logger

enum class JLogType(val type: Int) {
    LOCAL(2), LOCAL_REMOTE(3);
}
