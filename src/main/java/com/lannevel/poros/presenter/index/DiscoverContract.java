package com.lannevel.poros.presenter.index;

import com.lannevel.poros.entity.HotGroupListInfo;

/** The discover page: the hot groups, and joining one of them. */
public interface DiscoverContract {
    interface View {
        void showGroupList(HotGroupListInfo groupListInfo);

        void onJoinSuccess(String groupId);
    }
}
