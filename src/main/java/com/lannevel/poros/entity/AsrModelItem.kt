/*
 * Describes one model by name, URL, type and MD5 value, each of which may be null.
 */
package com.lannevel.poros.entity

class AsrModelItem {
    var model_name: String? = null
    var model_url: String? = null
    var model_type: String? = null

    var model_md5: String? = null
}
