package com.lannevel.poros.presenter.searchgroup;

import com.lannevel.poros.entity.SearchGroupListInfo;

/** Searching groups by name, and joining one of those found. */
public interface SearchGroupContract {
    interface SearchGroupView {
        void showSearchResult(SearchGroupListInfo searchGroupListInfo);

        void onGroupSelected(String groupId);
    }
}
