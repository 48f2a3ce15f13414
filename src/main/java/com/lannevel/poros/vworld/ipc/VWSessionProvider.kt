/*
 * Lets another process drive the virtual-world chat layer by sending a method name and a Bundle.
 * The companion call sends them through the ContentResolver, and the provider's call override runs
 * the matching VWSessionModel, VWIMSessionManager or VWIMObserve action on the main thread. Caller
 * and provider must agree on the method strings and extras keys such as targetUserId. The work
 * runs after the binder call has returned, so callers get no result and no completion signal.
 */
package com.lannevel.poros.vworld.ipc

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.VWIMObserve
import com.lannevel.poros.vworld.bean.VWUserInfo
import com.lannevel.poros.vworld.helper.VWIMSessionManager
import com.lannevel.poros.vworld.model.VWSessionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.cloud.log.Reporter

/**
 * 虚拟空间Session用于创建一些聊天通道
 *  使用IContentProvider进行跨进程通信
 */
class VWSessionProvider : ContentProvider() {

    companion object {

        /**
         * Resolves the provider by an authority built from the package name, so the manifest entry
         * must declare this exact authority.
         */
        fun call(method: String, params: Bundle? = null): Bundle? {
            val app = PorosApplication.instance
            val uri = Uri.parse("content://${app.packageName}.vworld.provider.session")
            return app.contentResolver.call(uri, method, null, params)
        }
    }

    override fun onCreate() = true

    /**
     * Hands the command to a main-thread coroutine and returns at once; the framework's default
     * call implementation returns null, so every caller receives null.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        GlobalScope.launch(Dispatchers.Main) {
            callInMainThread(method, arg, extras)
        }
        return super.call(method, arg, extras)
    }

    /**
     * Method names not listed in the when are ignored without logging.
     */
    private fun callInMainThread(method: String, arg: String?, extras: Bundle?) {
        when (method) {
            "fetchSessionList" -> {
                VWSessionModel.fetchSessionList()
            }
            "uploadReadMessage" -> {
                val targetUserId = extras?.getString("targetUserId")
                // Bundle.getLong yields 0 when the key is absent, so the value is null only when
                // extras itself is null.
                val messageTime = extras?.getLong("messageTime")
                VWSessionModel.uploadReadMessage(targetUserId, messageTime)
            }
            "addToBlack" -> {
                val targetUserId = extras?.getString("targetUserId")
                targetUserId?.let { VWSessionModel.blackUser(it) }
            }
            "updateUserInfo" -> {
                val userInfo = AccountUtil.getUserInfo()
                if (userInfo != null) {
                    VWIMObserve.onUpdateUserInfo(VWUserInfo(userInfo))
                } else {
                    Reporter.log("VWSessionProvider: updateUserInfo userInfo is null")
                }
            }
            "pullMessageHistory" -> {
                val targetUserId = extras?.getString("targetUserId")
                val messageId = extras?.getString("messageId")
                // The fallback of 50 applies only when extras is null; a bundle without a count
                // key yields 0 from getInt.
                val count = extras?.getInt("count") ?: 50
                VWSessionModel.pullMessageHistory(targetUserId, messageId, count)
            }
            "start" -> {
                // User info is pushed to observers before the session manager starts; if the
                // account is missing, the failure is only logged and start still runs.
                val userInfo = AccountUtil.getUserInfo()
                if (userInfo != null) {
                    VWIMObserve.onUpdateUserInfo(VWUserInfo(userInfo))
                } else {
                    Reporter.log("VWSessionProvider: start userInfo is null")
                }
                VWIMSessionManager.start()
            }
            "stop" -> {
                VWIMSessionManager.stop()
            }
            "sendIMMessage" -> {
                val targetUserId = extras?.getString("targetUserId")
                val text = extras?.getString("text")
                // A non-null bundle without a flag key gives 0, the same as the null-extras
                // fallback.
                val flag = extras?.getInt("flag") ?: 0
                VWIMSessionManager.sendTextMessage(targetUserId, text, flag)
            }
            "enterSession" -> {
                val currentTarget = extras?.getString("targetUserId")
                // A missing targetUserId is passed as an empty string rather than skipping the
                // call.
                VWIMSessionManager.enterSession(currentTarget ?: "")
            }
            "exitSession" -> {
                VWIMSessionManager.exitSession()
            }
        }
    }

    /**
     * Insert, query, update, delete and getType are no-op stubs, so this provider exposes no table
     * data.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
