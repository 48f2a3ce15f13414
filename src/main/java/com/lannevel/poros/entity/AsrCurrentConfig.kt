/*
 * Holds an enabled flag, a model name and an upload interval, defaulting to false, null and 0.
 */
package com.lannevel.poros.entity

class AsrCurrentConfig : BaseBean() {
    var is_enabled_asr: Boolean = false
    var model_name: String? = null
    var max_upload_interval: Long = 0
}
