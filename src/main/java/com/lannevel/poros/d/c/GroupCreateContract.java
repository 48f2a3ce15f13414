package com.lannevel.poros.d.c;

/** Making a group: its icon is uploaded first, then the group is made with the icon's address. */
public interface GroupCreateContract {
    interface View {
        /** The icon at the local path is uploaded, and image is its address. */
        void createGroup(String icon, String image);

        void onGroupCreated(String groupId);
    }
}
