package com.lannevel.poros.mvp.presenter;

import com.lannevel.poros.entity.SearchMembersInfo;
import com.lannevel.poros.entity.SearchMembersInfo1;

/** Choosing members of a group: its members page by page, and a search by name. */
public interface MemberSearchContract {
    interface View2 {
        void onMemberList(SearchMembersInfo1 memberInfo);

        void onSearchResult(SearchMembersInfo memberInfo);
    }
}
