package uniondata

import app.analytics2.Analytics
import app.media.utils.AppUtils
import app.union.list.UnionDataCache
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyDetail
import com.lannevel.porostwo.bean.GroupInfo
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.business.union.rv.EntranceType
import com.lannevel.porostwo.business.union.rv.UnionSideAvatar
import com.lannevel.porostwo.business.union.rv.UnionSideAvatarType

/**
 * The union page's data over the union cache (UnionDataCache): the side bar's avatars, the hall a
 * union opens with, reloads asked for by a family action, and the report of each hall entered.
 */
object UnionDataManager {

    /** Discover first, then the signed-in user's union (its icon from the account, else the cache). */
    fun getSideAvatars(): List<UnionSideAvatar> {
        val avatars = mutableListOf(UnionSideAvatar(type = UnionSideAvatarType.Discover))
        val unionId = AccountUtil.unionId
        if (!unionId.isNullOrEmpty()) {
            val icon = AccountUtil.getUserInfo()?.unionIcon ?: UnionDataCache.findUnion(unionId)?.unionDetail?.icon
            avatars.add(UnionSideAvatar(unionId, icon))
        }
        return avatars
    }

    /**
     * The hall a union opens with, from its cached data: the user's family hall when the cached
     * family detail has one, else the union's own hall; null while nothing is cached.
     */
    fun getDefaultEntrance(unionId: String): Pair<EntranceType, Any>? {
        val info = UnionDataCache.findUnion(unionId) ?: return null
        info.familyInfo?.familyDetail?.takeIf { !it.hall_info?.family_id.isNullOrEmpty() }?.let {
            return EntranceType.FamilyHall to it
        }
        info.unionDetail?.takeIf { !it.hall_info?.family_id.isNullOrEmpty() }?.let {
            return EntranceType.UnionActivityHall to it
        }
        return null
    }

    /** Drops the union's cached data and has the union page read its unions again (which reloads the detail). */
    fun refreshUnion(unionId: String?) {
        UnionDataCache.removeUnion(unionId)
        AppUtils.getAppViewModel().unionListChanged.postValue(unionId ?: "")
    }

    /** Drops the user's cached union when it holds this family, so its next load asks the server. */
    fun refreshFamily(familyId: String?) {
        if (familyId.isNullOrEmpty()) return
        val unionId = AccountUtil.unionId ?: return
        if (UnionDataCache.findUnion(unionId)?.familyInfo?.familyId == familyId) UnionDataCache.removeUnion(unionId)
    }

    /** Reports the hall the union page entered: its type, the hall's family id and the union. */
    fun reportEnterHall(hallType: Int, data: Any, unionId: String?) {
        val familyId = when (data) {
            is FamilyDetail -> data.hall_info?.family_id
            is UnionDetailInfoBean -> data.hall_info?.family_id ?: data.across_union_detail?.unionChannel?.hall_info?.family_id
            is GroupInfo -> data.id
            else -> null
        }
        Analytics.reportEventWithParams(
            "b_union_enter_hall",
            mapOf("hall_type" to hallType.toString(), "family_id" to familyId, "union_id" to unionId)
        )
    }
}
