package com.lannevel.porostwo.business.cp.memoria

import com.lannevel.poros.databinding.ActivityCaltetraRoomLayoutBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CaltetraBean

/**
 * The CP's shared room of the memorial day: its room view and seats show the two partners. The
 * app's messages and pop-ups check for this page, and read whom the room is shared with.
 */
class CpCaltetraRoomActivity : BaseActivity<ActivityCaltetraRoomLayoutBinding>() {

    /** The room and the two partners, as the server sent them; null until they have loaded. */
    var caltetraBean: CaltetraBean? = null
}
