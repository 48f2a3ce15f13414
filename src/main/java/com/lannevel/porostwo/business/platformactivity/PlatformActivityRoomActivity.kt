package com.lannevel.porostwo.business.platformactivity

import android.os.Bundle
import app.extras.extraDelegateWithDefault
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityPlatformActivityRoomBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

/**
 * The platform event room: it hosts PlatformActivityRoomFragment, which TransPlatformActivityRoomActivity
 * prepares the SDK types for.
 */
@Router(path = "/poros/platform_activity_room")
class PlatformActivityRoomActivity : BaseActivity<ActivityPlatformActivityRoomBinding>() {

    companion object {
        /** The official night event room hides the mention action; this room is never that event. */
        fun isOfficialNight(): Boolean = false
    }

    private val familyTeamId: String by extraDelegateWithDefault("familyTeamId", "")
    private val enterChannel: String by extraDelegateWithDefault("enterChannel", "")
    private val autoJoinRoom: Boolean by extraDelegateWithDefault("autoJoinRoom", false)
    private val unionId: String by extraDelegateWithDefault("unionId", "")
    private val isFromUnionDetail: Boolean by extraDelegateWithDefault("isFromUnionDetail", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val sourceType = intent.getSerializableExtra("sourceType") as? FamilyLantaRenInfo.OnMicSourceType
                ?: FamilyLantaRenInfo.OnMicSourceType.ON_MIC
            supportFragmentManager.beginTransaction()
                .replace(
                    mBinding.container.id,
                    PlatformActivityRoomFragment.create2(familyTeamId, enterChannel, sourceType, autoJoinRoom, unionId, isFromUnionDetail)
                )
                .commit()
        }
    }

    /** The SDK the room runs on: the AV kit's current type. */
    @Suppress("UNUSED_PARAMETER")
    fun getSdkTypeFor(roomInfo: FamilyLantaRenInfo?): JQSDKType = AvKitManager.getCurrentSdkType()

    /** The room connection is lost: the room screen closes. */
    fun onDisconnect() {
        finish()
    }
}
