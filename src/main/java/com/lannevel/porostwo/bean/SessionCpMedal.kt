package com.lannevel.porostwo.bean

import java.io.Serializable

/**
 * The close-friend ("xinwu") medal shown beside a relation: type "png" is a picture at value,
 * anything else names an animated frame.
 */
class SessionCpMedal : Serializable {
    var type: String? = null
    var value: String? = null
}
