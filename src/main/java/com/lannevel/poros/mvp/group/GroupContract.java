package com.lannevel.poros.mvp.group;

import com.lannevel.poros.entity.GroupDetailInfo;

/** A group's own screen: its detail. */
public interface GroupContract {
    interface GroupView {
        void onGroupDetail(GroupDetailInfo model);
    }
}
