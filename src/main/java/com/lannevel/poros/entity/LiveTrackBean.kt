/*
 * Live tracking state: a flag for recruit acceptance counted as going on mic, plus optional
 * recruit attachment data.
 */
package com.lannevel.poros.entity

import com.lannevel.im.kit.custom.InviteNewGuestAttachment

class LiveTrackBean  : BaseBean(){

    /**
     * 招募同意当做上麦行为
     */
    var isFirstOnMicFromRecruit: Boolean = false

    var recruitData: InviteNewGuestAttachment? = null
}
