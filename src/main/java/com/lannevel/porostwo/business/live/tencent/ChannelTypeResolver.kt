package com.lannevel.porostwo.business.live.tencent

import com.lannevel.porostwo.business.union.rv.UnionRoomDetailMember
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailTitle
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter

// Maps list items to the view tags registered on the adapter.
class ChannelTypeResolver : SimpleAdapter.ItemTagProvider<Any> {
    /**
     * Any other type gets an empty tag, which matches no registered view.
     */
    override fun getTag(data: Any): String {
        return when (data) {
            is UnionRoomDetailTitle -> "channel"
            is UnionRoomDetailMember -> "channel_user"
            else -> ""
        }
    }
}
