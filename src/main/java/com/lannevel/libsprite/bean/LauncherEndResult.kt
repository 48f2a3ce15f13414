/*
 * End-of-launch result with one flag, has_rain, which stays false unless the response sets it.
 */
package com.lannevel.libsprite.bean

import com.lannevel.base.http.BaseBean

class LauncherEndResult : BaseBean() {

    var has_rain: Boolean = false
}
