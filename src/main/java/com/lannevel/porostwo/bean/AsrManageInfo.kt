/*
 * Holds ASR connection settings plus nested server and message configurations; enabled starts
 * false and expire_at starts at 0.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class AsrManageInfo : BaseBean() {
    var enabled : Boolean = false
    var host : String? = null
    var port : String? = null
    var transport : String? = null
    var http_url : String? = null
    var ws_url : String? = null
    var oauth_token : String? = null
    var expire_at : Long = 0
    var asr_srv_conf : AsrSrvConf? = null
    var asr_msg_conf : AsrMsgConf? = null
}
