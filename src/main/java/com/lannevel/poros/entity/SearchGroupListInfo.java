package com.lannevel.poros.entity;

import java.util.List;

/** Answer of a search of groups by name: the groups found. */
public class SearchGroupListInfo extends BaseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<GroupInfo> group_search;

        public List<GroupInfo> getGroup_search() {
            return group_search;
        }
    }
}
