/*
 * A topic's text plus a flag that marks it as a CP topic.
 */
package com.lannevel.porostwo.bean

class PubTopic {
    var topic: String = ""
    var is_cp_topic: Boolean = false
}
