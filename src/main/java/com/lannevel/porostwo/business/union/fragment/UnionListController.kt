/*
 * Builds the flat item list of one union's detail page from the last accepted answer of each
 * request. Every update method stores its part and calls rebuild, which starts from nothing. It
 * adds the union header and its two halls, then each section from sectionInfo (or the default
 * five) with a divider, a title and, unless the title is folded, its rows. rebuild also refills
 * entrances, so findEntranceBean and updateFamilyStatus see only the halls in the current list.
 * Folded titles are held in a set across rebuilds and flipped by toggleSection and
 * toggleSubSection. clear empties the adapter and the entrances but keeps the stored parts and the
 * folds.
 */
package com.lannevel.porostwo.business.union.fragment

import com.lannevel.porostwo.bean.FamilyDetail
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.bean.UnionFreePlayListBean
import com.lannevel.porostwo.bean.UnionOtherFamilyListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.bean.UnionSectionInfo
import com.lannevel.porostwo.business.union.adapter.UnionAdapter
import com.lannevel.porostwo.business.union.rv.DividerBean
import com.lannevel.porostwo.business.union.rv.EntranceType
import com.lannevel.porostwo.business.union.rv.FamilyStuff
import com.lannevel.porostwo.business.union.rv.NoCpRoom
import com.lannevel.porostwo.business.union.rv.SectionType
import com.lannevel.porostwo.business.union.rv.SubSectionType
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean
import com.lannevel.porostwo.business.union.rv.UnionOtherFamily
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionRoomType
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionTotalInfo

/**
 * The list of a union's detail page: the union header with its hall entrance, then the sections
 * in the server's order (the user's family with its hall, CP rooms, exclusive CP rooms and voice
 * channels; the union's CP rooms, leader-play rooms, free-play rooms and other families), each
 * under its title. A whole total or any single reload replaces its part and the list is laid out
 * again; a folded title hides its rooms.
 */
class UnionListController(private val adapter: UnionAdapter) {
    /**
     * Each part holds the last accepted answer. Any part may be null, and rebuild skips or empties
     * what it cannot fill.
     */
    private var unionDetail: UnionDetailInfoBean? = null
    private var sectionInfo: UnionSectionInfo? = null
    private var familyDetail: FamilyDetail? = null
    private var familyCoupleRooms: UnionCoupleRoomListBean? = null
    private var cpSpecialRooms: UnionPlatformActivityRoomListBean? = null
    private var voiceChannels: UnionPlatformActivityRoomListBean? = null
    private var unionCoupleRooms: UnionCoupleRoomListBean? = null
    private var leaderPlayRooms: UnionPlatformActivityRoomListBean? = null
    private var freePlayRooms: UnionFreePlayListBean? = null
    private var otherFamilies: UnionOtherFamilyListBean? = null
    /**
     * Refilled by every rebuild with the halls in the list, in list order; emptied by clear.
     */
    private val entrances = ArrayList<UnionEntranceBean>()

    /** Folded titles, kept across reloads. */
    private val folded = HashSet<Any>()

    fun applyTotalInfo(info: UnionTotalInfo) {
        // The header and the section order are replaced only by a successful answer; a failed one
        // keeps the old value.
        info.unionDetail?.takeIf { it.successful() }?.let { unionDetail = it }
        info.sectionInfo?.takeIf { it.successful() }?.let { sectionInfo = it }
        // When the total has family info, all four family parts are replaced, nulls included. An
        // unsuccessful family detail becomes null and drops the family section.
        info.familyInfo?.let { family ->
            familyDetail = family.familyDetail?.takeIf { it.successful() }
            familyCoupleRooms = family.cpRoomList
            cpSpecialRooms = family.cpSpecialRoomList
            voiceChannels = family.lantaRenList
        }
        // A union list missing from the total keeps the earlier one: a total without freePlayList
        // still shows the previous free-play rooms.
        unionCoupleRooms = info.unionCoRoomList ?: unionCoupleRooms
        leaderPlayRooms = info.unionLeaderPlayRoomList ?: leaderPlayRooms
        freePlayRooms = info.freePlayList ?: freePlayRooms
        otherFamilies = info.unionOtherFamilyList ?: otherFamilies
        rebuild()
    }

    fun onUnionDetailLoaded(bean: UnionDetailInfoBean) {
        if (!bean.successful()) return
        unionDetail = bean
        rebuild()
    }

    /** A failed load of the user's family drops it from the list. */
    fun onFamilyDetailLoaded(unionId: String?, detail: FamilyDetail) {
        // Ignored only when both union ids are known and differ, as with a late answer about
        // another union; if either id is null, the detail is applied.
        if (unionId != null && unionDetail?.id != null && unionDetail?.id != unionId) return
        familyDetail = detail.takeIf { it.successful() }
        rebuild()
    }

    fun updateFamilyDetail(detail: FamilyDetail) {
        if (!detail.successful()) return
        familyDetail = detail
        rebuild()
    }

    fun onLeaderPlayRoomsLoaded(bean: UnionPlatformActivityRoomListBean) {
        if (!bean.successful()) return
        leaderPlayRooms = bean
        rebuild()
    }

    /** The family's team rooms: voice channels or exclusive CP rooms, by the list's room type. */
    fun onCpSpecialRoomsLoaded(bean: UnionPlatformActivityRoomListBean) {
        if (!bean.successful()) return
        // Any room type other than CpSpecialRoom is taken as the voice channel list.
        if (bean.unionRoomType == UnionRoomType.CpSpecialRoom) cpSpecialRooms = bean else voiceChannels = bean
        rebuild()
    }

    fun onUnionCoupleRoomsLoaded(bean: UnionCoupleRoomListBean) {
        if (!bean.successful()) return
        unionCoupleRooms = bean
        rebuild()
    }

    fun onCoupleRoomsLoaded(bean: UnionCoupleRoomListBean) {
        if (!bean.successful()) return
        familyCoupleRooms = bean
        rebuild()
    }

    fun onOtherFamiliesLoaded(bean: UnionOtherFamilyListBean) {
        // Stored without a success check, unlike the other loads.
        otherFamilies = bean
        rebuild()
    }

    fun applySectionInfo(info: UnionSectionInfo) {
        if (!info.successful()) return
        sectionInfo = info
        rebuild()
    }

    /** Drops the section whose id (its SectionType's ordinal) is given, with all its entries. */
    fun removeSectionEntries(sectionId: Any?) {
        // The id may come as a number or as text: 3 and "3" both give 3. Anything else, or having
        // no stored section info, changes nothing.
        val id = sectionId?.toString()?.toIntOrNull() ?: return
        val info = sectionInfo ?: return
        // If there is no result, the list stays null and rebuild falls back to the default
        // sections.
        info.result = info.result?.filter { it.id != id }
        rebuild()
    }

    /** Drops the family, from the user's own section and from the other families. */
    fun removeFamilyEntry(familyId: String?) {
        familyId ?: return
        // Without familyDetail, rebuild leaves out the whole family section, including its title
        // and divider.
        if (familyDetail?.family_id == familyId) familyDetail = null
        otherFamilies?.let { list ->
            otherFamilies = UnionOtherFamilyListBean(list.unionId, list.familyList.filter { it.familyId != familyId })
        }
        rebuild()
    }

    /** The family's hall entrance shows whether it is live. */
    fun updateFamilyStatus(familyId: String?, showIndicator: Boolean) {
        // Changes the entrance bean in place and redraws without a rebuild.
        findEntranceBean(familyId ?: return)?.showIndicator = showIndicator
        adapter.notifyDataSetChanged()
    }

    /** The hall entrance of a family (by its id or its hall's id) or of a group hall. */
    fun findEntranceBean(familyId: String): UnionEntranceBean? = entrances.firstOrNull {
        // A family detail matches by its own id or by its hall's family id. The union header
        // matches only by its hall's id, and other data never matches.
        when (val data = it.data) {
            is FamilyDetail -> data.family_id == familyId || data.hall_info?.family_id == familyId
            is UnionDetailInfoBean -> data.hall_info?.family_id == familyId
            else -> false
        }
    }

    /** A claimed or changed exclusive room takes the place of the one the user had there. */
    fun updateSpecialRoom(room: UnionPlatformActivityRoomListBean.SpecialRoomInfo) {
        val list = cpSpecialRooms ?: return
        list.teamRooms = list.teamRooms?.map { info ->
            val old = info.specialRoomInfo
            // Instruction entries are never replaced. Other entries are replaced when they belong
            // to the same user or are marked as the user's own.
            if (old != null && !old.instruction && (old.userId == room.userId || old.isMySpecialRoom == true)) {
                info.specialRoomInfo = room
            }
            info
        }
        rebuild()
    }

    fun toggleSection(title: UnionSectionTitleBean) = toggle(title)

    fun toggleSubSection(title: UnionSubSectionTitleBean) = toggle(title)

    fun clear() {
        entrances.clear()
        adapter.setData(emptyList())
    }

    private fun toggle(key: Any) {
        // remove returns false when the title was not folded, so the title is then added: each
        // call flips the fold.
        if (!folded.remove(key)) folded.add(key)
        rebuild()
    }

    private fun rebuild() {
        val items = ArrayList<Any>()
        // Cleared first, so the entrances match the list being built.
        entrances.clear()
        unionDetail?.let { detail ->
            items.add(detail)
            if (detail.hall_info != null) {
                addEntrance(items, UnionEntranceBean(EntranceType.UnionActivityHall, "联盟大厅", data = detail))
            }
            if (detail.across_union_detail?.unionChannel?.hall_info != null) {
                addEntrance(items, UnionEntranceBean(EntranceType.UnionPkActivityHall, "跨盟大厅", data = detail))
            }
        }
        // The server's order wins. With no section info, the default five sections are used in
        // their fixed order.
        val sections = sectionInfo?.result ?: defaultSections()
        sections.forEach { section ->
            val type = SectionType.values().getOrNull(section.id ?: -1) ?: return@forEach
            val content = sectionContent(type, section)
            if (type == SectionType.MyFamily && familyDetail == null) return@forEach
            val name = section.name?.takeIf { it.isNotBlank() } ?: defaultTitle(type)
            val title = UnionSectionTitleBean(name, type = type, oriTitle = name)
            // Each rebuild makes new title beans, so the fold is found through the bean's equality
            // with the stored one.
            title.expand = title !in folded
            // The counts come from the rows before folding, so a folded title still shows them.
            updateCount(title, content)
            // One divider sits above each shown section, tagged by its type.
            items.add(DividerBean(tag = "section_${type.name}"))
            items.add(title)
            if (title.expand) items.addAll(content)
        }
        adapter.setDataWithDiff(items)
    }

    private fun addEntrance(items: MutableList<Any>, bean: UnionEntranceBean) {
        entrances.add(bean)
        items.add(bean)
    }

    private fun sectionContent(type: SectionType, section: UnionSectionInfo.UnionSection): List<Any> {
        return when (type) {
            SectionType.MyFamily -> familyContent(section)
            SectionType.MakeCpZone -> coupleRooms(unionCoupleRooms, UnionRoomType.UnionCpZone, NoCpRoom.CpRoomType.Union)
            SectionType.LeaderPlayZone -> teamRooms(leaderPlayRooms?.teamRooms, UnionRoomType.UnionLeaderPlay)
            SectionType.FreePlayZone -> teamRooms(freePlayRooms?.teamRooms, UnionRoomType.FreePlay)
            SectionType.UnionOtherFamily -> otherFamilies?.familyList.orEmpty().map { UnionOtherFamily(info = it) }
            else -> emptyList()
        }
    }

    private fun familyContent(section: UnionSectionInfo.UnionSection): List<Any> {
        val detail = familyDetail ?: return emptyList()
        val items = ArrayList<Any>()
        // The family card comes first, then its hall entrance if it has one.
        items.add(FamilyStuff(detail.family_id, detail))
        if (detail.hall_info != null) {
            val entrance = UnionEntranceBean(EntranceType.FamilyHall, "家族大厅", data = detail)
            // Registered the same way addEntrance does it, so findEntranceBean can find the family
            // hall.
            entrances.add(entrance)
            items.add(entrance)
        }
        // If the server sends no sub list, all three sub sections are shown in their declared
        // order.
        val subs = section.subList ?: SubSectionType.values().map { sub ->
            UnionSectionInfo.UnionSection().apply { id = sub.ordinal }
        }
        subs.forEach { sub ->
            val type = SubSectionType.values().getOrNull(sub.id ?: -1) ?: return@forEach
            val content = when (type) {
                SubSectionType.MakeCpZone -> coupleRooms(familyCoupleRooms, UnionRoomType.FamilyCpZone, NoCpRoom.CpRoomType.Family)
                SubSectionType.CpSpecialRoom -> teamRooms(cpSpecialRooms?.teamRooms, UnionRoomType.CpSpecialRoom)
                SubSectionType.VoiceChannel -> teamRooms(voiceChannels?.teamRooms, UnionRoomType.FamilyVoiceChannel)
            }
            val name = sub.name?.takeIf { it.isNotBlank() } ?: defaultTitle(type)
            val title = UnionSubSectionTitleBean(name, type = type, identifyData = detail.family_id, oriTitle = name)
            title.expand = title !in folded
            // Counts rooms and active rooms: three rooms with one occupied give 3 and 1. The empty
            // placeholder counts as no room.
            title.updateActiveRoomCountTitle(content.count { it is UnionRoomDetail }, activeCount(content))
            items.add(title)
            if (title.expand) items.addAll(content)
        }
        return items
    }

    private fun coupleRooms(list: UnionCoupleRoomListBean?, type: UnionRoomType, empty: NoCpRoom.CpRoomType): List<Any> {
        val rooms = list?.rooms.orEmpty()
        // A couple room section shows a NoCpRoom placeholder when it is empty; a team room section
        // shows no rows.
        return if (rooms.isEmpty()) listOf(NoCpRoom(empty)) else rooms.map { UnionRoomDetail(type, it) }
    }

    private fun teamRooms(rooms: List<UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo>?, type: UnionRoomType): List<Any> =
        rooms.orEmpty().map { UnionRoomDetail(type, it) }

    /** A room is active while someone is on its mics. */
    private fun activeCount(content: List<Any>): Int = content.count { item ->
        val data = (item as? UnionRoomDetail)?.data
        // Couple rooms count by their room users and activity rooms by their mic users;
        // placeholders and other rows never count.
        when (data) {
            is UnionCoupleRoomListBean.UnionCoupleRoomInfo -> !data.roomUserList.isNullOrEmpty()
            is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo -> !data.onMicUsers.isNullOrEmpty()
            else -> false
        }
    }

    private fun updateCount(title: UnionSectionTitleBean, content: List<Any>) {
        title.updateActiveRoomCountTitle(content.count { it is UnionRoomDetail }, activeCount(content))
    }

    /**
     * The fallback order used when the server sends no sections.
     */
    private fun defaultSections(): List<UnionSectionInfo.UnionSection> = listOf(
        SectionType.MyFamily, SectionType.MakeCpZone, SectionType.LeaderPlayZone,
        SectionType.FreePlayZone, SectionType.UnionOtherFamily
    ).map { type -> UnionSectionInfo.UnionSection().apply { id = type.ordinal } }

    /**
     * Text channel and car team sections get titles here, but sectionContent gives them no rows.
     */
    private fun defaultTitle(type: SectionType): String = when (type) {
        SectionType.MyFamily -> "我的家族"
        SectionType.UnionTextChannel -> "文字频道"
        SectionType.MakeCpZone -> "配对专区"
        SectionType.LeaderPlayZone -> "平台玩法"
        SectionType.UnionOtherFamily -> "其他家族"
        SectionType.FreePlayZone -> "自由玩法"
        SectionType.MyCarTeam -> "我的车队"
        SectionType.OtherCarTeam -> "其他车队"
    }

    private fun defaultTitle(type: SubSectionType): String = when (type) {
        SubSectionType.MakeCpZone -> "配对专区"
        SubSectionType.CpSpecialRoom -> "CP特权房"
        SubSectionType.VoiceChannel -> "语音频道"
    }
}
