/*
 * Gson-mapped bean whose photos field is read from the "relation_photo_datas" key as a map from
 * string keys to lists of strings.
 */
package com.lannevel.porostwo.business.showphoto.bean

import androidx.annotation.Keep
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

@Keep
class ShowPhotoBean : BaseBean() {
    /**
     * 图片
     */
    @SerializedName("relation_photo_datas")
    var photos: HashMap<String, List<String>>? = null
}
