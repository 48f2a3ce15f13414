/*
 * Starts a CP level-up request for the signed-in user's single CP partner from four places: car
 * team, family, live voice room and session. Each method reads only_cp_info from AccountUtil and
 * logs and stops if it is missing. It then builds a parameter object through CPViewModel.factory,
 * passing the partner's id, avatar and nickname as the "female" fields. Finally it calls
 * fetchCpLevelUpByFemale with "platinum_moment". The methods differ only in the context fields
 * they add and in the third argument: false, false, true or null.
 */
package app.cp

import android.content.Context
import app.cloud.log.Reporter
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.send_gift.SendGiftScene

object RomanticCpUtil {

    /**
     * 升级此时此刻
     *
     * @param cpViewModel 调用CP升级的viewmodel
     * @param roomId 可选房间号
     */
    fun upgradeCPInCarTeamScene (
        context: Context, cpViewModel: CPViewModel,
        carTeamId: String,
        sendGiftScene: SendGiftScene,
        roomId: String?) {
        val mSelfUserInfo = AccountUtil.getUserInfo()

        // A null user and a missing only_cp_info both end here, so no request is made and only a
        // log line is left.
        val onlyCPInfo = mSelfUserInfo?.only_cp_info
        if (onlyCPInfo == null) {
            Reporter.log("RomanticCPUtil: upgradeCPInCarTeamScene but only_cp_info is null")
            return
        }

        // carTeamId goes into familyId, and sendScene is passed only in this method.
        val cpParamInfo = CPViewModel.factory.createCpParamInfo(
            femaleUserId = onlyCPInfo.cp_user_id,
            femaleUserHead = onlyCPInfo.cp_avatar_url,
            femaleUserName = onlyCPInfo.cp_nick_name,
            entryType = "",
            familyId = carTeamId,
            roomId = roomId,
            sendScene = sendGiftScene
        )

        // The third argument is false here, as in the family scene; the live method passes true
        // and the session method passes null.
        cpViewModel.fetchCpLevelUpByFemale(context, cpParamInfo, false, "platinum_moment", null, null)
    }

    /**
     * 升级此时此刻
     *
     * @param cpViewModel 调用CP升级的viewmodel
     * @param roomId 可选房间号
     */
    fun upgradeCPInFamilyScene (
        context: Context, cpViewModel: CPViewModel,
        roomId: String? = null) {
        val mSelfUserInfo = AccountUtil.getUserInfo()

        val onlyCPInfo = mSelfUserInfo?.only_cp_info
        if (onlyCPInfo == null) {
            Reporter.log("RomanticCPUtil: upgradeCPInFamilyScene but only_cp_info is null")
            return
        }

        // The caller's room id wins. Only when it is null and the voice-channel float view is
        // showing is that view's room id used, and it can still be null if no config is found.
        var roomIdValue = roomId
        if (roomIdValue == null && FentaTiaManager.isFloatViewShowing("ROOM_MC_VOICE_CHANNEL")) {
            roomIdValue = FentaTiaManager.getFentaTiaConfig("ROOM_MC_VOICE_CHANNEL")?.roomId
        }

        // familyId comes from AccountUtil.getFamilyIdSafe rather than from a parameter, and no
        // sendScene is set.
        val cpParamInfo = CPViewModel.factory.createCpParamInfo(
            femaleUserId = onlyCPInfo.cp_user_id,
            femaleUserHead = onlyCPInfo.cp_avatar_url,
            femaleUserName = onlyCPInfo.cp_nick_name,
            entryType = "",
            familyId = AccountUtil.getFamilyIdSafe(),
            roomId = roomIdValue
        )

        cpViewModel.fetchCpLevelUpByFemale(context, cpParamInfo, false, "platinum_moment", null, null)
    }

    /**
     * 在直播语音房对cp 进行升级, 主播id是必须的参数
     */
    fun upgradeCPInLiveLantaRen(
        context: Context, cpViewModel: CPViewModel,
        anchorUserId: String
    ) {
        val mSelfUserInfo = AccountUtil.getUserInfo()

        val onlyCPInfo = mSelfUserInfo?.only_cp_info
        if (onlyCPInfo == null) {
            Reporter.log("RomanticCPUtil: upgradeCPInLiveLantaRen but only_cp_info is null")
            return
        }

        // Only anchorId adds context here, with no room or family id.
        val cpParamInfo = CPViewModel.factory.createCpParamInfo(
            femaleUserId = onlyCPInfo.cp_user_id,
            femaleUserHead = onlyCPInfo.cp_avatar_url,
            femaleUserName = onlyCPInfo.cp_nick_name,
            entryType = "",
            anchorId = anchorUserId,
        )

        cpViewModel.fetchCpLevelUpByFemale(context, cpParamInfo, true, "platinum_moment", null, null)
    }

    /**
     * 在会话界面对cp 进行增加
     */
    fun upgradeCPInSession (
        context: Context, cpViewModel: CPViewModel) {
        val mSelfUserInfo = AccountUtil.getUserInfo()

        val onlyCPInfo = mSelfUserInfo?.only_cp_info
        if (onlyCPInfo == null) {
            Reporter.log("RomanticCPUtil: upgradeCPInSession but only_cp_info is null")
            return
        }

        // No room, family, anchor or scene fields are set, so this request carries only the
        // partner's identity.
        val cpParamInfo = CPViewModel.factory.createCpParamInfo(
            femaleUserId = onlyCPInfo.cp_user_id,
            femaleUserHead = onlyCPInfo.cp_avatar_url,
            femaleUserName = onlyCPInfo.cp_nick_name,
            entryType = "",
        )

        cpViewModel.fetchCpLevelUpByFemale(context, cpParamInfo, null, "platinum_moment", null, null)
    }
}
