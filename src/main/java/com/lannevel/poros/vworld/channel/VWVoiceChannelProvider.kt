/*
 * Exposes an IPC entry point through call() only; query, insert, update, delete and getType hold
 * no data and return null or 0. "UJActivityCreate" and "UJActivityDestroy" run at once on the
 * calling thread. Every other method name is posted to the main dispatcher through GlobalScope and
 * routed by name in callInMainThread to VoiceChannelUnityManager. The companion call builds this
 * app's own channel authority from the package name, so in-process code reaches this provider
 * through the same path.
 */
package com.lannevel.poros.vworld.channel

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.lannevel.poros.PorosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VWVoiceChannelProvider:ContentProvider() {


    /**
     * Runs on the main dispatcher. Unknown method names fall through with no effect, and any case
     * that reads extras does nothing when extras is null.
     */
    private fun callInMainThread(method: String, arg: String?, extras: Bundle?) {
        VoiceChannelUnityManager.printLog("callInMainThread method: $method")
        when (method) {
            "ujHideView" -> {
                extras?.let {
                   // Bundle.getBoolean returns false when "show" is absent, so a missing key hides
                   // rather than shows.
                   VoiceChannelUnityManager.unityHideView(it.getBoolean("show"))
                }
            }
            "UJSetOrientation" -> {
                extras?.let {
                    // A missing "Orientation" key reads as 0.
                    VoiceChannelUnityManager.setOrientation(it.getInt("Orientation"));
                }
            }
            "ujOnGameStateChange" -> {
                extras?.let {
                    // Missing strings become empty strings, so the manager never receives null
                    // here.
                    val state = it.getString("state") ?: ""
                    val dataJson = it.getString("dataJson") ?: ""
                    VoiceChannelUnityManager.onGameStateChange(state, dataJson)
                }
            }
            "ujOnPlayerStateChange" -> {
                extras?.let {
                    val userId = it.getString("userId")?:""
                    val state = it.getString("state")?:""
                    val dataJson = it.getString("dataJson")?:""
                    // An absent "isInGame" reads as false.
                    val isInGame = it.getBoolean("isInGame")
                    VoiceChannelUnityManager.onPlayerStateChange(userId, state, dataJson, isInGame)
                }
            }
            "ujOnUnityLoading" -> {
                // This case and the next two need no extras, so they run even when extras is null.
                VoiceChannelUnityManager.onUnityLoading()
            }
            "ujOnGameLoadSuccess" -> VoiceChannelUnityManager.onGameLoadSuccess()
            "ujTeamMember" -> {
                extras?.let { bundle ->
                    val teamMember = bundle.getString("teamMember") ?: ""
                    VoiceChannelUnityManager.ujTeamMember(teamMember)
                }
            }
            "ujMoveToFront" -> VoiceChannelUnityManager.unityMoveToFront()
        }
    }



    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Two method names are handled synchronously; all others are deferred, so call returns before
     * their work runs.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method == "UJActivityCreate") {
            VoiceChannelUnityManager.printLog("call method: $method")
            extras?.let {
                // getBinder may yield null if "IVWInput" is absent; the manager receives it
                // unchecked.
                VoiceChannelUnityManager.unityActivityCreate(it.getInt("Orientation"), it.getBinder("IVWInput"))
            }

        } else if (method == "UJActivityDestroy") {
            VoiceChannelUnityManager.printLog("call method: $method")
            VoiceChannelUnityManager.unityActivityDestroy()
        } else {
            // Posting to Dispatchers.Main moves the UI work off the binder thread; the caller gets
            // no result from it.
            GlobalScope.launch(Dispatchers.Main) {
                callInMainThread(method, arg, extras)
            }
        }
        // The base ContentProvider.call returns null by default, so callers get null for every
        // method.
        return super.call(method, arg, extras)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    companion object {

        /**
         * 调用本应用的频道 Provider，并返回其结果
         * @param method String 方法名
         * @param params Bundle? 携带的参数列表
         */
        fun call(method: String, params: Bundle? = null): Bundle? {
            return PorosApplication.instance.contentResolver.call(
                Uri.parse("content://${PorosApplication.instance.packageName}.vworld.provider.channel"),
                method, null, params
            )
        }
    }
}
