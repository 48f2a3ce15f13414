/*
 * Chat room message view holder that draws nothing of its own. Inflating and binding do nothing,
 * and it only supplies the last-message layout.
 */
package com.netease.nim.uikit.business.chatroom.viewholder;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class ChatRoomMsgViewHolderLastMsg extends ChatRoomMsgViewHolderBase {

    public ChatRoomMsgViewHolderLastMsg(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_last_msg;
    }

}
