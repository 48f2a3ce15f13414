/*
 * Acts as a pass-through screen that loads voice and RTC configuration from the server, sets the
 * AV kit SDK types, and then either opens the platform event room or simply closes. onCreate
 * starts a lifecycle-bound coroutine that branches on the enterType extra. Each branch awaits two
 * callback-based requests in turn, each wrapped with suspendCancellableCoroutine. If either
 * request fails, which shows up as null or -1, the screen closes without touching AvKitManager.
 * Only the platform branch forwards its extras to PlatformActivityRoomActivity, and every exit
 * goes through the overridden finish, so no transition animation plays.
 */
package com.lannevel.porostwo.business.platformactivity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.R
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PlatformRtcTypeConfigBean
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.business.FamilyChannelTypeBean
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import app.endpoints.ApiEndpoints
import app.extras.extraDelegateWithDefault
import app.http.Api
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.net.request.postWithToken
import schedulers.SchedulerProvider

@Router(path = "/poros/platform_activity_room_trans")
class TransPlatformActivityRoomActivity : AppCompatActivity() {

    /**
     * These values are compared against the enterType extra in getPreConfig. Any other value,
     * including the default 0, matches no branch, so nothing is fetched.
     */
    companion object {
        const val Family_Type = 2
        const val Platform_Type = 1
    }
    fun getEnterType2() = enterType
    /**
     * The extra defaults to an empty string and is sent unchanged as family_team_id to both the
     * platform config request and the channel type request.
     */
    val familyTeamId: String by extraDelegateWithDefault("familyTeamId", "")

    private fun getFamilyTeamId10() = familyTeamId
    private val enterChannel: String by extraDelegateWithDefault("enterChannel", "")
    private val autoJoinRoom: Boolean by extraDelegateWithDefault("autoJoinRoom", false)
    private val sourceType: FamilyLantaRenInfo.OnMicSourceType by extraDelegateWithDefault(
        "sourceType",
        FamilyLantaRenInfo.OnMicSourceType.ON_MIC
    )

    private val enterType: Int by extraDelegateWithDefault("enterType", 0)
    fun isCpHome3() = isCpHome
    /**
     * When this is true, TENCENT is forced as the main IM type in both branches, and also as the
     * backup type in the family branch.
     */
    private val isCpHome: Boolean by extraDelegateWithDefault("isCpHome", false)
    private val hasCpRingOrBlackRing: Boolean by extraDelegateWithDefault(
        "hasCpRingOrBlackRing",
        false
    )

    // Maps a room voice type to the channel type used by the AV kit
    private fun toChannelType(voiceType: Int) =
        when (voiceType) {
            // Any value not listed here falls back to 2, the same as VOICE_TYPE. For example,
            // KARAOKE_TYPE maps to 8 and an unknown value maps to 2.
            FamilyLantaRenInfo.VOICE_TYPE -> 2
            FamilyLantaRenInfo.GAME_TYPE -> 6
            FamilyLantaRenInfo.CHAT_TYPE -> 7
            FamilyLantaRenInfo.KARAOKE_TYPE -> 8
            FamilyLantaRenInfo.SPY_TYPE -> 9
            FamilyLantaRenInfo.PUB_TYPE -> 10
            else -> 2
        }

    /**
     * Keys the request by the logged-in user's family_id as scene_id, not by familyTeamId. On
     * failure it shows the server message and yields null. On success it resumes only while the
     * coroutine is still active, so a cancelled wait is not resumed.
     */
    private suspend fun fetchRtcConfig(): RtcTypeConfigBean? =
        suspendCancellableCoroutine { continuation ->
            val params = Api.newParamsBuilder(ApiEndpoints.rtcTypeConfigUrl())
            val userInfo = AccountUtil.getUserInfo()
            params.addParam("scene_id", userInfo?.family_id).postWithToken().subscribe(
                object : ObjectObserver<RtcTypeConfigBean>() {
                    override fun failed(result: RtcTypeConfigBean) {
                        ToastUtils.showShort(result.msg)
                        continuation.resume(null)
                    }

                    override fun success(result: RtcTypeConfigBean) {
                        if (continuation.isActive)
                            continuation.resume(result)
                    }

                })

        }

    /**
     * Keys the request by familyTeamId and observes it on the io scheduler, so the callbacks fire
     * there. The suspended caller still continues on the lifecycle scope's dispatcher.
     */
    private suspend fun fetchPlatformRtcConfig(familyTeamId: String?): PlatformRtcTypeConfigBean? =
        suspendCancellableCoroutine { continuation ->
            Api.newParamsBuilder(ApiEndpoints.platformRtcTypeConfigUrl())
                .addParam("family_team_id", familyTeamId)
                .postWithToken()
                .observeOn(SchedulerProvider.io())
                .subscribe(object : ObjectObserver<PlatformRtcTypeConfigBean>() {
                    override fun failed(result: PlatformRtcTypeConfigBean) {
                        ToastUtils.showShort(result.msg)
                        continuation.resume(null)
                    }

                    override fun success(result: PlatformRtcTypeConfigBean) {
                        if (continuation.isActive)
                            continuation.resume(result)
                    }

                })
        }

    /**
     * Yields the server's gameType, which is later passed through toChannelType. The value -1 is
     * the failure marker that getPreConfig checks, so a real gameType of -1 would also be treated
     * as a failure.
     */
    private suspend fun fetchChannelType(familyTeamId: String?): Int =
        suspendCancellableCoroutine { continuation ->
            val params = Api.newParamsBuilder(ApiEndpoints.familyChannelTypeUrl())
                .addParam("family_team_id", familyTeamId)
                .postWithToken()

            params.subscribe(object : ObjectObserver<FamilyChannelTypeBean>() {
                override fun failed(result: FamilyChannelTypeBean) {
                    ToastUtils.showShort(result.msg)
                    continuation.resume(-1)
                }

                override fun success(result: FamilyChannelTypeBean) {
                    if (continuation.isActive) {
                        continuation.resume(result.gameType)
                    }
                }

            })
        }

    private fun getPreConfig(familyTeamId: String?) {
        // The coroutine is cancelled when the activity is destroyed. The two requests run one
        // after the other, never in parallel.
        lifecycle.coroutineScope.launch {
            when(getEnterType2()){
                Platform_Type -> {
                    val platformRtcTypeBean = fetchPlatformRtcConfig(familyTeamId)
                    val channelType = fetchChannelType(familyTeamId)
                    // Both the config and the channel type must succeed before any SDK type is
                    // set. Otherwise the screen closes without opening a room.
                    if (platformRtcTypeBean == null || channelType == -1) {
                        finish()
                    } else {
                        applyPlatformRtcConfig(channelType, platformRtcTypeBean)
                        finishPlatformActivity()
                    }
                }
                Family_Type -> {
                    val familyRtcBean = fetchRtcConfig()
                    val channelType = fetchChannelType(familyTeamId)
                    if (familyRtcBean == null || channelType == -1) {
                        finish()
                    } else {
                        applyRtcConfig(channelType, familyRtcBean)
                        finishActivity()
                    }
                }
            }
        }
    }

    /**
     * The MVP and backup configurations are updated before the IM types are read. Outside CP home,
     * the main type comes from resolveImType on the mapped channel, for example CHAT_TYPE maps to
     * channel 7, and the backup type is AvKitManager's current backupImType.
     */
    private fun applyRtcConfig(voiceType: Int, rtcTypeBean: RtcTypeConfigBean) {
        with(AvKitManager) {
            updateMvpConfig(rtcTypeBean.family_info)
            updateBackupConfig(rtcTypeBean.family_voice_channel_info)
            val backImType = if (isCpHome3()) {
                JQSDKType.TENCENT
            } else {
                backupImType
            }
            val mainImType = if (isCpHome3()) {
                JQSDKType.TENCENT
            } else {
                resolveImType(toChannelType(voiceType))
            }
            setAvKitSdkType(mainImType, backImType, "TransPlatformActivityRoomFragment -> initVoiceSDKType")
        }
    }

    /**
     * Unlike the family branch, the second slot is filled by resolveRtcType with true for the
     * mapped channel, and CP home overrides only the main IM type.
     */
    private fun applyPlatformRtcConfig(voiceType: Int, rtcTypeBean: PlatformRtcTypeConfigBean) {
        with(AvKitManager) {
            updateAltConfig(rtcTypeBean.rtcInfo)
            val mainImType = if (isCpHome3()) {
                JQSDKType.TENCENT
            } else {
                resolveImType(toChannelType(voiceType))
            }
            val rtcType = resolveRtcType(toChannelType(voiceType), true)
            setAvKitSdkType(mainImType, rtcType, "TransPlatformActivityRoomFragment -> initPlatformSDKType")
        }
    }

    /**
     * The family branch ends here after configuring and opens no room.
     */
    private fun finishActivity(){
        finish()
    }

    private fun finishPlatformActivity(){
        // The SDK types are set: the event room opens with the extras this screen was given.
        startActivity(Intent(this, PlatformActivityRoomActivity::class.java).putExtras(intent))
        finish()
    }

    /**
     * The zero animations are applied after super.finish on every exit path, including failures,
     * so this screen leaves without a visible transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0,0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trans_platform_activity_room)
        // Runs on every creation, so a recreated activity fetches the configuration again.
        getPreConfig(getFamilyTeamId10())
    }
}
