package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/** How many messages are unread. */
class UnreadMsgNumBean : BaseBean() {
    var unread_msg_cnt: Int = 0
}
