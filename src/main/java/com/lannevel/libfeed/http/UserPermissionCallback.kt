/*
 * Handles the permission response: success copies both flags into FeedUserManager, even null ones,
 * while failure only logs, leaving the flags null so the next query fetches again.
 */
package com.lannevel.libfeed.http

import android.util.Log
import observer.ObjectObserver

class UserPermissionCallback internal constructor() :
    ObjectObserver<FeedUserManager.UserPermissionBean>() {
    override fun onFailure(result: FeedUserManager.UserPermissionBean) {
        Log.d("FeedUserManager", "failed: USER_PERMISSION, code=" + result.code + " msg=" + result.msg)
    }

    override fun onSuccess(result: FeedUserManager.UserPermissionBean) {
        FeedUserManager.setDelDynamicWhite(result.delDynamicWhite)
        FeedUserManager.setPublishDynamicWhite(result.publishDynamicWhite)
    }
}
