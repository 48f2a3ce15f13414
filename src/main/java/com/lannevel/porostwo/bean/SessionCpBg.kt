package com.lannevel.porostwo.bean

import java.io.Serializable

/** The chat page's keepsake background: its kind ("png" or "pag") and where it is. */
class SessionCpBg : Serializable {
    var type: String? = null
    var value: String? = null
}
