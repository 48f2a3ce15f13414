package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/** The answer to a log upload: where the uploaded archive can be fetched. */
class UploadLogBean(code: Int = 0, msg: String? = null) : BaseBean(code, msg) {
    @SerializedName("log_url")
    var logUrl: String? = null
}
