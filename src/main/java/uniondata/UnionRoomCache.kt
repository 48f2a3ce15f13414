package uniondata

import app.media.utils.AppUtils
import app.union.list.UnionDataCache

/**
 * The room lists a cached union holds (couple rooms, free play, leader play rooms, car teams):
 * clear drops them, refresh asks the union page for a reload (unionRefreshEvent code 10).
 */
object UnionRoomCache {

    fun clear(unionId: String?) {
        val info = UnionDataCache.findUnion(unionId ?: return) ?: return
        info.unionCoRoomList = null
        info.freePlayList = null
        info.unionLeaderPlayRoomList = null
        info.myCarTeamList = null
        info.otherCarTeamList = null
        info.familyInfo?.let {
            it.cpRoomList = null
            it.cpSpecialRoomList = null
            it.lantaRenList = null
            it.carTeamRoomList = null
        }
    }

    fun refresh(unionId: String?) {
        if (unionId.isNullOrEmpty()) return
        AppUtils.getAppViewModel().unionRefreshEvent().postValue(10)
    }
}
