/*
 * Keeps the family members other than the signed-in user, the currently selected member and a
 * readiness flag. Setting the selected member also pushes it into the app view model's
 * selected-member value, so observers see each change. Members are rebuilt as a whole by each
 * update call.
 */
package app.family2

import app.media.utils.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean

object FamilyMemberManager {

    val members = ArrayList<FamilyMemberBean>()

    /**
     * The setter uses setValue on the main thread and postValue elsewhere, because LiveData
     * accepts setValue only on the main thread.
     */
    var currentMember: FamilyMemberBean? = null
        set(value) {
            field = value
            if (ThreadUtils.isMainThread()) {
                AppUtils.getAppViewModel().getSelectedFamilyMember().setValue(value)
            }else{
                AppUtils.getAppViewModel().getSelectedFamilyMember().postValue(value)
            }
        }

    var ready = false

    /**
     * A one-to-one case is always available; otherwise both ids must be non-empty and ready must
     * be set.
     */
    fun isAvailable(isOne: Boolean, channelId: String?, teamId: String?): Boolean {
        if (isOne) {
            return true
        }
        if (channelId.isNullOrEmpty() || teamId.isNullOrEmpty()) {
            return false
        }
        return ready
    }

    fun updateMembers(admins: ArrayList<FamilyMemberBean>?, users: List<FamilyMemberBean>?) {
        // The list is emptied first, so passing two nulls leaves it empty; admins come before
        // users.
        members.clear()
        admins?.let {
            //过滤掉自己
            members.addAll(it.filter { member ->
                member.user_id != AccountUtil.getUserIdOrEmpty()
            })
        }
        users?.let {

            //过滤掉自己
            members.addAll(it.filter { member ->
                member.user_id != AccountUtil.getUserIdOrEmpty()
            })
        }

    }

    fun reset() {
        ready = false
    }

    fun clearCurrentMember() {
        currentMember = null
    }

}
