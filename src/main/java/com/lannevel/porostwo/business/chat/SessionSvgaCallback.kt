package com.lannevel.porostwo.business.chat

import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback

/**
 * SVGA回调实现类
 */
class SessionSvgaCallback : SimpleSVGACallback(null) {

}
