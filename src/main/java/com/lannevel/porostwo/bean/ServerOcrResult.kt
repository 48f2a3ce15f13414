package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * The server's recognition of an uploaded game record picture: what it read (recognizeResult) and
 * what the upload earned (uploadResult). imageUrl and imageLocalPath are set by the app after the
 * upload: the uploaded picture's address and the picture on this device.
 */
class ServerOcrResult : BaseBean() {
    @o000OO_2("recognize_result")
    var recognizeResult: RecognizeResult? = null

    @o000OO_2("upload_result")
    var uploadResult: FamilyUploadImageResult? = null

    @Transient
    var imageUrl: String? = null

    @Transient
    var imageLocalPath: String? = null
}
