package com.lannevel.poros.mvp.role;

/** Saving a role, new or edited. */
public interface RoleContract {
    interface RoleView {
        void onSaveSuccess();
    }
}
