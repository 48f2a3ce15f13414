package com.lannevel.poros.mvp.channel;

import com.lannevel.poros.entity.GroupDetailInfo;

/** A group's channels: listed from the group's detail, made and deleted. */
public interface ManageChannelContract {
    interface ChannelView {
        void showChannels(GroupDetailInfo model);
    }
}
