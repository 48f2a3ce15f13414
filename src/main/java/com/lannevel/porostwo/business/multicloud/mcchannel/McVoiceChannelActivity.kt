/*
 * The activity reads its team id and entry channel from intent extras and builds the channel
 * fragment from them on first creation only. It also opens the family gift dialog from parameters
 * the channel screen supplies. The companion lets other code reach the hosted fragment through the
 * container id and close the activity; both need the binding that BaseActivity sets up.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.extras.extraDelegate
import app.extras.extraDelegateWithDefault
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityMcVoiceChannelRoomBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog

/**
 * The family voice channel room (the first version, which the V2 room falls back to through
 * navigateToOld): it hosts McVoiceChannelFragment in its container.
 */
@Router(path = "/poros/voice_channel")
class McVoiceChannelActivity : BaseActivity<ActivityMcVoiceChannelRoomBinding>() {

    companion object {
        /**
         * Returns null until the transaction committed in onCreate has run, so callers must handle
         * a missing fragment.
         */
        fun getFragment(activity: McVoiceChannelActivity): Fragment? =
            activity.supportFragmentManager.findFragmentById(activity.mBinding.container.id)

        fun closeActivity(activity: McVoiceChannelActivity) {
            activity.finish()
        }
    }

    /**
     * Falls back to the empty string when the extra is absent. The gift dialog also falls back to
     * this value when the gift parameters carry no team id.
     */
    val familyTeamId: String by extraDelegateWithDefault("familyTeamId", "")
    val enterChannel: String? by extraDelegate("enterChannel")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            // A missing or differently typed sourceType extra falls back to ON_MIC rather than
            // failing.
            val sourceType = intent.getSerializableExtra("sourceType") as? FamilyLantaRenInfo.OnMicSourceType
                ?: FamilyLantaRenInfo.OnMicSourceType.ON_MIC
            supportFragmentManager.beginTransaction()
                .replace(mBinding.container.id, McVoiceChannelFragment.newInstance(familyTeamId, enterChannel, sourceType))
                .commit()
        }
    }

    fun showSendGiftDialog(params: SendGiftFamilyParam) {
        val info = MicUserInfo().apply {
            // A null target becomes an empty user id, because the dialog's user info is built here
            // rather than taken from the parameters.
            user_id = params.targetUserId ?: ""
            avatar_url = params.avatarUrl
            nick_name = params.nickname
        }
        // Family id and target fall back to empty strings, while the remaining gift parameters are
        // handed to the dialog as they are.
        PorosSendGiftDialog.createForFamily(
            context = this,
            source = PorosSendGiftDialog.TYPE_FAMILY,
            familyId = params.familyIdUser ?: "",
            familyActiveId = params.familyActiveId,
            pelvoTroId = params.pelvoTroId,
            familyPosition = params.activePosition,
            familyPositionText = params.familyPosition,
            info = info,
            familyTeamGame = params.familyTeamGame,
            familyTeamId = params.familyTeamIdId ?: familyTeamId,
            isBanqueting = params.isBanqueting,
            isSud = params.isSud,
            isSudGameLoser = params.isSudGameLoser,
            isGameContest = params.isGameContest,
            sendGiftType = params.gameType,
            romanticType = params.romanticType
        ).showPopupWindow()
    }
}
