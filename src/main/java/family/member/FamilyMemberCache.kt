/*
 * Holds one process-wide family member list and answers membership by user id; before setMembers
 * runs, or after it is given null, every lookup returns false.
 */
package family.member

import com.lannevel.porostwo.bean.FamilyMemberBean

/**
 * 家族成员本地缓存管理
 */
object FamilyMemberCache {
    private var members: List<FamilyMemberBean>? = null

    fun isMember(userId: String?): Boolean {
        if (userId == null) return false
        val exist = members?.find { it.user_id == userId }
        return exist != null
    }


    fun setMembers(members: List<FamilyMemberBean>?) {
        this.members = members
    }
}
