/*
 * Holds the current user's view of the family team game in one process-wide object. setTeamInfo
 * stores the team and recomputes the user's mic role and own mic entry from the game mic users.
 * setVoteMics and setSpeakUser supply the other inputs, which canVoteOn combines.
 */
package family.wis.team

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.spy.bean.WISGameMicUser
import com.lannevel.porostwo.business.family.spy.bean.WISSpeakUser
import com.lannevel.porostwo.business.family.spy.bean.WISTeamInfo

object WisTeamState {
    private var teamInfo: WISTeamInfo? = null
    private var speakUser: WISSpeakUser? = null
    private var currentMicUser: WISGameMicUser? = null
    private var voteMics: List<Int>? = null

    // 1: team leader, 2: other player on a game mic, 3: not on a game mic
    private var micRole = 3

    /**
     * Passing null clears teamInfo and speakUser but leaves micRole and currentMicUser unchanged.
     */
    fun setTeamInfo(value: WISTeamInfo?) {
        teamInfo = value
        value?.let { updateCurrentMic(it) }
        speakUser = value?.speak_user
    }

    fun setSpeakUser(value: WISSpeakUser?) {
        speakUser = value
    }

    fun setVoteMics(value: List<Int>?) {
        voteMics = value
    }

    /**
     * speakUser and voteMics are not cleared here.
     */
    fun reset() {
        teamInfo = null
        micRole = 3
        currentMicUser = null
    }

    val micRoleValue: Int
        get() = micRole

    val currentMicUserValue: WISGameMicUser?
        get() = currentMicUser

    val teamInfoValue: WISTeamInfo?
        get() = teamInfo

    val speakUserValue: WISSpeakUser?
        get() = speakUser

    /**
     * With game_status "voting", voteMics [2, 5], micIndex 5, an own entry with voted false, and
     * both game statuses other than 1, this returns true. micIndex 3, or no own entry, gives
     * false.
     */
    fun canVoteOn(micIndex: Int, targetGameStatus: Int): Boolean {
        return "voting" == teamInfo?.game_status &&
            containsVoteMic(micIndex) &&
            currentMicUser?.voted == false &&
            targetGameStatus != 1 &&
            currentMicUser?.user_game_status != 1
    }

    private fun containsVoteMic(micIndex: Int): Boolean {
        return voteMics?.contains(micIndex) == true
    }

    /**
     * The role starts at 3, so a user missing from game_mic_users stays off-mic. The first entry
     * matching the account's user id wins.
     */
    private fun updateCurrentMic(teamInfo: WISTeamInfo) {
        micRole = 3
        currentMicUser = null
        val gameMicUsers = teamInfo.game_mic_users ?: return
        for (user in gameMicUsers) {
            if (AccountUtil.getUserIdOrEmpty() == user.user_id) {
                currentMicUser = user
                micRole = if (user.is_team_leader) {
                    1
                } else {
                    2
                }
                return
            }
        }
    }
}
