/*
 * Renders one union room list entry into the rvUnionRoomDetail container. setData clears the
 * container and lets two special-room handlers end the bind early with a stand-alone view;
 * otherwise it builds a RoomContent from a couple-room or platform-activity payload. The title
 * view and member views are cached and re-added on every bind, and a new member view is created
 * only when a room has more members than are cached. Status text and colour come from the
 * companion resolveStyle, which maps a room type and numeric status onto one of the private status
 * enums.
 */
package com.lannevel.porostwo.business.union.view

import adapter2.ItemViewBinder
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import app.media.utils.AppUtils
import app.union.list.UnionListTracker
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemUnionRoomDetailBinding
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailMember
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailTitle
import com.lannevel.porostwo.business.union.rv.UnionRoomType
import com.lannevel.porostwo.utils.inflateViewBinding
import com.lannevel.porostwo.utils.sizeOrZero
import com.lannevel.porostwo.utils.toAnnounceType

class UnionRoomDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<UnionRoomDetail> {
    private val binding = inflateViewBinding(context, ItemUnionRoomDetailBinding::class.java, this)
    private var titleCache: UnionRoomDetailTitleView
    /**
     * Holds at least two views after init and only ever grows: a room with more members adds
     * views, and a later room with fewer members reuses just the first ones.
     */
    private var memListCache: MutableList<UnionRoomDetailMemView>
    /**
     * Maps a status code to a label and colour for FamilyVoiceChannel and CpSpecialRoom rooms; an
     * unknown code falls back to LeaderPreparing in resolveStyle.
     */
    private enum class VoiceChannelStatus(val status: Int, val text: String, val textColor: Int) {
        Empty(0, "空闲中", "#488EEC".toColorInt()),
        LeaderPreparing(1, "欢迎加入", "#00A194".toColorInt()),
        InActivity(2, "请勿打扰", "#E75D5D".toColorInt()),
        FindFriend(3, "锁房中", "#878787".toColorInt()),
    }

    /**
     * Used for UnionLeaderPlay rooms. The codes are 1, 2 and 4, so a status of 0 or 3 falls back
     * to Empty.
     */
    private enum class PlatformActivityStatus(val status: Int, val text: String, val textColor: Int) {
        Empty(1, "领队组局中", "#488EEC".toColorInt()),
        InActivity(2, "游戏中", "#488EEC".toColorInt()),
        FindFriend(4, "正在找队友", "#45AED7".toColorInt())
    }

    /**
     * Used for FreePlay rooms; any code other than 0, 1 or 2 falls back to Welcome.
     */
    private enum class FreePlayStatus(val status: Int, val text: String, val textColor: Int) {
        Empty(0, "空闲中", "#488EEC".toColorInt()),
        Welcome(1, "欢迎加入", "#00A194".toColorInt()),
        NoDisturb(2, "请勿打扰", "#E75D5D".toColorInt()),
    }

    /**
     * Carries the title data and member rows from inflateCoupleRoom or inflatePlatformActivityRoom
     * back to setData.
     */
    private class RoomContent(val title: UnionRoomDetailTitle, val memList: List<UnionRoomDetailMember>?)

    init {
        // 优先复用布局中的 View，找不到时新建
        titleCache = binding.root.findViewById<UnionRoomDetailTitleView>(R.id.item_union_room_detail_cp_title)
            ?: UnionRoomDetailTitleView(context)
        memListCache = mutableListOf(
            binding.root.findViewById<UnionRoomDetailMemView>(R.id.item_union_room_detail_cp_mem_sub_left)
                ?: UnionRoomDetailMemView(context),
            binding.root.findViewById<UnionRoomDetailMemView>(R.id.item_union_room_detail_cp_mem_sub_right)
                ?: UnionRoomDetailMemView(context),
        )
    }


    override fun setData(data: UnionRoomDetail) {
        // Children must be cleared first because the cached title and member views are added again
        // below, and a View that still has a parent cannot be added a second time.
        binding.rvUnionRoomDetail.removeAllViews()

        // The order of the two handlers matters: the instruction check assumes the not-received
        // case has already been ruled out.
        if (handleNotReceiveSpecialRoom(data)) {
            return
        }

        if (handleReceiveSpecialRoomInstruction(data)) {
            return
        }

        // A null result from the else branch ends the bind here, with no title, no members and no
        // exposure report.
        val content = when (val detailData = data.data) {
            is UnionCoupleRoomListBean.UnionCoupleRoomInfo -> {
                inflateCoupleRoom(detailData)
            }

            is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo -> {
                inflatePlatformActivityRoom(data.type, detailData)
            }

            else -> {
                AppUtils.reportThrowable(IllegalArgumentException("not support this kind: ${data.data?.javaClass}"))
                null
            }
        } ?: return

        titleCache.setData(content.title)
        binding.rvUnionRoomDetail.addView(titleCache)
        // Example: a room with three members and two cached views reuses both and creates a third,
        // which stays cached for later binds.
        content.memList?.forEachIndexed { index, member ->
            var memView = memListCache.getOrNull(index)
            if (memView == null) {
                memView = UnionRoomDetailMemView(context)
                memListCache.add(memView)
            }
            memView.setData(member)
            binding.rvUnionRoomDetail.addView(memView)
        }

        // 上报房间曝光
        UnionListTracker.reportRoomExpose(data)
    }

    /**
     * 处理兜底的文案（没领时段的特殊房间）
     *
     * @return true 进入处理流程，需要提前 return，false 忽略
     */
    private fun handleNotReceiveSpecialRoom(data: UnionRoomDetail): Boolean {
        if (data.type != UnionRoomType.CpSpecialRoom) return false

        // A CpSpecialRoom payload that is not platform info, or has no specialRoomInfo, returns
        // true and leaves the container empty.
        val specialRoomInfo = (data.data as? UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo)?.specialRoomInfo ?: return true
        if (specialRoomInfo.received) return false

        binding.rvUnionRoomDetail.addView(
            UnionRoomDetailTitleNotReceiveView(context).apply {
                setData(specialRoomInfo)
            },
        )

        return true
    }

    /**
     * 处理兜底的文案（可领时段的特殊房间）
     */
    private fun handleReceiveSpecialRoomInstruction(data: UnionRoomDetail): Boolean {
        if (data.type != UnionRoomType.CpSpecialRoom) return false

        // This is only reached for a CpSpecialRoom whose specialRoomInfo is received. If the
        // instruction flag is set, an instruction view replaces the normal content.
        val isSpecialRoom = (data.data as? UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo)?.isSpecialRoomInstruction() ?: return true
        if (!isSpecialRoom) return false

        binding.rvUnionRoomDetail.addView(UnionRoomDetailSpecialRoomInstructionView(context))

        return true
    }

    private fun inflateCoupleRoom(detailData: UnionCoupleRoomListBean.UnionCoupleRoomInfo): RoomContent {
        // For a couple payload resolveStyle ignores the type and always returns its fixed couple
        // text and colour.
        val style = resolveStyle(UnionRoomType.FamilyCpZone, detailData)
        val title = UnionRoomDetailTitle(
            title = detailData.roomTitle,
            statusText = style.text,
            statusTextColor = style.color,
            memCnt = detailData.roomUserList.sizeOrZero,
            maxMemCnt = when (detailData.roomType) {
                // A roomType of 0 caps the room at 3 members; any other value caps it at 5.
                0 -> 3
                else -> 5
            },
            iconRes = R.drawable.ic_union_room_type_lock,
        )
        return RoomContent(title, transformUserList(detailData.roomUserList))
    }

    /**
     * 解析房间 icon
     *
     * @param type 房间类型
     * @return first 为图标资源 id, second 为图片 url
     */
    private fun getIconConfig(type: UnionRoomType, detailData: UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo): Pair<Int?, String?> {
        // Exactly one side of the returned pair is non-null. A CpSpecialRoom uses the
        // level-specific URL when it resolves to a non-empty string, and otherwise uses a bundled
        // drawable.
        return when (type) {
            UnionRoomType.CpSpecialRoom -> {
                val specialRoomInfo = detailData.specialRoomInfo
                val url = specialRoomInfo?.level.toAnnounceType()?.getResource()?.iconUrl
                if (url.isNullOrEmpty()) {
                    Pair(R.drawable.ic_union_room_type_cp_special, null)
                } else {
                    Pair(null, url)
                }
            }
            else -> Pair(R.drawable.ic_union_room_type_cp_not_lock, null)
        }
    }

    private fun inflatePlatformActivityRoom(type: UnionRoomType, detailData: UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo): RoomContent {
        val memList = transformUserList(detailData.onMicUsers)
        val style = resolveStyle(type, detailData)
        // The expiry hint appears only for the viewer's own special room with a non-empty endTime.
        // It is shown as endTime followed by a fixed suffix.
        val remark = if (detailData.specialRoomInfo?.isMySpecialRoom == true &&
            detailData.specialRoomInfo?.endTime.isNullOrEmpty().not()
        ) {
            "${detailData.specialRoomInfo?.endTime}房间到期"
        } else {
            null
        }
        val iconConfig = getIconConfig(type, detailData)
        val title = UnionRoomDetailTitle(
            title = detailData.teamName,
            statusText = style.text,
            statusTextColor = style.color,
            memCnt = detailData.onMicUsers.sizeOrZero,
            maxMemCnt = detailData.teamMaxNumOfUser,
            num = detailData.num,
            iconRes = iconConfig.first,
            rightHint = remark,
            iconUrl = iconConfig.second,
        )
        return RoomContent(title, memList)
    }

    /**
     * 将后端数据结构转换为业务使用的结构体
     */
    private fun transformUserList(userList: List<UnionCoupleRoomListBean.UserInfo>?): List<UnionRoomDetailMember> {
        // 保证 leader 在第一个位置
        val leaderIndex = userList?.indexOfFirst { it.isLeader } ?: -1
        // Only the first leader is moved, and it is moved in a copy, so the caller's list stays
        // untouched. Example: [A, B, L] with L as leader gives [L, A, B]. An index of 0 or -1 (no
        // leader) keeps the order, and a null list becomes empty.
        val dataArray = (
            if (leaderIndex > 0) {
                userList!!.toMutableList().apply {
                    this.add(0, this.removeAt(leaderIndex))
                }
            } else {
                userList
            }
            ) ?: emptyList()
        return dataArray.map { UnionRoomDetailMember(it, it.msgCount) }
    }

    companion object {
        class StatusStyle(val text: String?, val color: Int)

        /**
         * The data argument is untyped and its kind is checked at runtime. Unmatched data kinds,
         * and platform rooms of other types, keep a null text and the default colour.
         */
        fun resolveStyle(type: UnionRoomType, data: Any): StatusStyle {
            var statusText: String? = null
            var statusTextColor: Int = Color.parseColor("#F29A35")
            when (data) {
                is UnionCoupleRoomListBean.UnionCoupleRoomInfo -> {
                    statusText = "开黑组CP"
                    statusTextColor = Color.parseColor("#169ACD")
                }

                is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo -> {
                    val status = data.status
                    when (type) {
                        UnionRoomType.UnionLeaderPlay -> {
                            // Example: a UnionLeaderPlay room with status 3 matches no entry and
                            // is shown with PlatformActivityStatus.Empty.
                            var curStatus = PlatformActivityStatus.values().find { it.status == status } ?: PlatformActivityStatus.Empty
                            statusText = curStatus.text
                            statusTextColor = curStatus.textColor
                        }

                        UnionRoomType.FamilyVoiceChannel, UnionRoomType.CpSpecialRoom -> {
                            var curStatus = VoiceChannelStatus.values().find { it.status == status } ?: VoiceChannelStatus.LeaderPreparing
                            statusText = curStatus.text
                            statusTextColor = curStatus.textColor
                        }

                        UnionRoomType.FreePlay -> {
                            var curStatus = FreePlayStatus.values().find { it.status == status } ?: FreePlayStatus.Welcome
                            statusText = curStatus.text
                            statusTextColor = curStatus.textColor
                        }

                        else -> {}
                    }
                }
            }

            return StatusStyle(statusText, statusTextColor)
        }
    }
}
