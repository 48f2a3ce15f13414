package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * The server's recognition of an uploaded game record picture: what it read (recognizeResult) and
 * what the upload earned (uploadResult). imageUrl and imageLocalPath are set by the app after the
 * upload: the uploaded picture's address and the picture on this device.
 */
class ServerOcrResult : BaseBean() {
    @SerializedName("recognize_result")
    var recognizeResult: RecognizeResult? = null

    @SerializedName("upload_result")
    var uploadResult: FamilyUploadImageResult? = null

    @Transient
    var imageUrl: String? = null

    @Transient
    var imageLocalPath: String? = null
}
