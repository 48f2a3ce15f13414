/*
 * Caches two server-granted flags for deleting and publishing dynamics, with null meaning not yet
 * known. A can* query on an unknown flag starts a fetch whose callback fills both flags, and until
 * then the query answers false.
 */
package com.lannevel.libfeed.http

import com.lannevel.base.http.BaseBean
import com.lannevel.base.http.utils.observableWithToken
import app.feed2.FeedUrls
import app.http.ApiClient
import com.google.gson.annotations.SerializedName

object FeedUserManager {
    private var delDynamicWhite: Boolean? = null
    private var publishDynamicWhite: Boolean? = null

    @JvmStatic
    fun setDelDynamicWhite(delDynamicWhite: Boolean?) {
        this.delDynamicWhite = delDynamicWhite
    }

    @JvmStatic
    fun setPublishDynamicWhite(publishDynamicWhite: Boolean?) {
        this.publishDynamicWhite = publishDynamicWhite
    }

    fun canDeleteDynamic(): Boolean {
        if (delDynamicWhite == null) {
            fetchPermissions()
        }
        return delDynamicWhite == true
    }

    // 获取权限
    fun fetchPermissions() {
        // Only the delete flag is checked, so once it is set, a still-null publish flag is not
        // fetched again and canPublishDynamic keeps returning false.
        if (null != delDynamicWhite) return
        observableWithToken(ApiClient.factory.create(FeedUrls.userPermissionUrl))
            .subscribe(UserPermissionCallback())
    }

    fun canPublishDynamic(): Boolean {
        if (publishDynamicWhite == null) {
            fetchPermissions()
        }
        return publishDynamicWhite == true
    }

    class UserPermissionBean(@SerializedName("del_dynamic_white") val delDynamicWhite: Boolean? = null,
                             @SerializedName("publish_dynamic_white") val publishDynamicWhite: Boolean? = null) : BaseBean()
}
