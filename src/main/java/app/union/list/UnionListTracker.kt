/*
 * Sends the union list's analytics events through EventReporter. Each public method picks an event
 * name and its own fields, then hands them to report, which adds the signed-in user, union and
 * family ids. Every null field value is sent as an empty string.
 */
package app.union.list

import analytics.EventReporter
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean

/**
 * Reports of the union room list: entries, fold titles, rooms and the tourist list. Every event
 * carries the signed-in user and its union and family ids.
 */
object UnionListTracker {

    private fun report(eventName: String, params: Map<String, String?> = emptyMap()) {
        val data = hashMapOf(
            "user_id" to AccountUtil.getUserIdOrEmpty(),
            "union_id" to (AccountUtil.unionId ?: ""),
            "family_id" to (AccountUtil.getFamilyIdSafe() ?: "")
        )
        // Event fields go in after the common ids, so a field with the same key would replace one
        // of them. A null value becomes "", so reportOtherFamilyRoomClick(null) sends
        // target_family_id as "".
        params.forEach { (k, v) -> data[k] = v ?: "" }
        EventReporter.reportEventWithParams(eventName, data)
    }

    private fun roomParams(detail: UnionRoomDetail): Map<String, String?> {
        // The room_id field depends on the kind of data: a platform activity room reports its
        // familyTeamId, a couple room its roomId, and any other kind null, which is sent as "".
        val roomId = when (val data = detail.data) {
            is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo -> data.familyTeamId
            is UnionCoupleRoomListBean.UnionCoupleRoomInfo -> data.roomId
            else -> null
        }
        // room_type is the name of detail.type.
        return mapOf("room_type" to detail.type.name, "room_id" to roomId)
    }

    fun reportListClick(btnId: String) = report("b_union_list_btn_click", mapOf("btn_id" to btnId))

    /**
     * expand is sent as "true" or "false", the title's state at the moment of the report.
     */
    fun reportTitleFoldClick(title: UnionSectionTitleBean) =
        report("b_union_list_title_fold_click", mapOf("title" to title.oriTitle, "expand" to title.expand.toString()))

    /**
     * Shares its event name with the section overload, so section and sub-section folds differ
     * only in their title field.
     */
    fun reportTitleFoldClick(title: UnionSubSectionTitleBean) =
        report("b_union_list_title_fold_click", mapOf("title" to title.oriTitle, "expand" to title.expand.toString()))

    fun reportRoomClick(detail: UnionRoomDetail) = report("b_union_list_room_click", roomParams(detail))

    fun reportRoomExpose(detail: UnionRoomDetail) = report("b_union_list_room_expose", roomParams(detail))

    fun reportOtherFamilyRoomClick(familyId: String?) =
        report("b_union_list_other_family_click", mapOf("target_family_id" to familyId))

    /**
     * Carries only the common user, union and family ids.
     */
    fun reportTouristListExpose() = report("b_union_tourist_list_expose")

    fun reportTouristUnionCpClick() = report("b_union_tourist_union_click")

    fun reportPlatformActivityEntry(familyTeamId: String?, source: String) =
        report("b_platform_activity_entry_click", mapOf("family_team_id" to familyTeamId, "source" to source))
}
