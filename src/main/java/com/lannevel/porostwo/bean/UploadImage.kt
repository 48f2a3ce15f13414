package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/** The answer of an image upload: the stored image's address, or the addresses of several. */
class UploadImage : BaseBean() {

    @o000OO_2("image_url")
    var image_url: String? = null

    @o000OO_2("image_url_list")
    var imageUrlList: List<String>? = null
}
