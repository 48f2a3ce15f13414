package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/** The answer of an image upload: the stored image's address, or the addresses of several. */
class UploadImage : BaseBean() {

    @SerializedName("image_url")
    var image_url: String? = null

    @SerializedName("image_url_list")
    var imageUrlList: List<String>? = null
}
