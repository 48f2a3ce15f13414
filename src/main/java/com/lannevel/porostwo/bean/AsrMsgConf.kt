/*
 * Holds ASR message settings; both strings start empty, not null.
 */
package com.lannevel.porostwo.bean

class AsrMsgConf {
    var mode : String = ""
    var text_field_name : String = ""
}
