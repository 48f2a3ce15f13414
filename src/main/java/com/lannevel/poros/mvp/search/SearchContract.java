package com.lannevel.poros.mvp.search;

import com.lannevel.poros.entity.SearchMembersInfo;

/** Searching a group's members, and giving the found ones a role. */
public interface SearchContract {
    interface SearchView {
        void showMembers(SearchMembersInfo searchMembersInfo);

        void notifyGroupChanged();
    }
}
