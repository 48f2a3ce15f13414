package com.lannevel.poros.mvp.updategroup;

/** Changing a group's name or description, or a channel's name. */
public interface UpdateGroupContract {
    interface UpdateGroupView {
        void onSaveSuccess();
    }
}
