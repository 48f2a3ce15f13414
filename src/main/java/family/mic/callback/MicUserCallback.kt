/*
 * Declares callbacks for a mic user list: a data-loaded hook that receives the
 * FamilyTeamViewModel, a request to show the dialog, and per-user notices for mute, unmute, kick
 * and invite.
 */
package family.mic.callback

import android.content.Context
import com.lannevel.porostwo.business.family.spy.bean.WISGameMicUser
import family.room.viewmodel.FamilyTeamViewModel

interface MicUserCallback {

    fun onDataLoaded(familyTeamViewModel: FamilyTeamViewModel)

    fun showMicUserDialog(context: Context)

    fun onMicUserMuted(user: WISGameMicUser)

    fun onMicUserUnmuted(user: WISGameMicUser)

    fun onMicUserKicked(user: WISGameMicUser)

    fun onMicUserInvited(user: WISGameMicUser)
}
