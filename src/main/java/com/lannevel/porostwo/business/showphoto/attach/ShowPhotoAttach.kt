/*
 * Holds the mic user info carried by a BaseAttach subclass for the show-photo feature.
 */
package com.lannevel.porostwo.business.showphoto.attach

import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class ShowPhotoAttach : BaseAttach() {
    var userInfo:MicUserInfo?=null
}
