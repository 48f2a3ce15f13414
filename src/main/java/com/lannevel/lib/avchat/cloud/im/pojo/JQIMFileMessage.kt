/*
 * File message payload adding size, name and file to the base content text.
 */
package com.lannevel.lib.avchat.cloud.im.pojo

import java.io.File

class JQIMFileMessage : JQIMBaseMessage(){
    var size: Long = 0

    var name: String? = null

    var file: File? = null
}
