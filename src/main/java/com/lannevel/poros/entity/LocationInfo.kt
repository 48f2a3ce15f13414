/*
 * Holder for city, province and a text string, all nullable.
 */
package com.lannevel.poros.entity

class LocationInfo {
    var city: String? = null//当前城市
    var province://当前省份
        String? = null
    var text: String? = null
}
