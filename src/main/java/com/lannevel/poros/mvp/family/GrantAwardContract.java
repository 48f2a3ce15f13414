package com.lannevel.poros.mvp.family;

/** Granting an award from the family's coins to chosen members. */
public interface GrantAwardContract {
    interface GrantAwardView {
        void onGrantSuccess();
    }
}
