/*
 * Shows a list of room cards in five layouts, choosing each card's layout from its tab kind and
 * the runtime type of its raw payload. Data arrives through submitList, which diffs the new list
 * against the current one, replaces the stored items and then sends the changes to the
 * RecyclerView. The RecyclerView then calls getItemViewType, onCreateViewHolder and
 * onBindViewHolder. Binding hands the item to the matching holder's bind and attaches a click that
 * returns the item to the constructor callback. The holders fill a fixed number of avatar slots,
 * hide unused slots and show the online count on the last slot. Each holder's loadAvatar puts a
 * fixed avatar base address in front of any path that does not start with "http".
 */
package com.lannevel.porostwo.business.union.v2.family

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.lannevel.poros.databinding.ItemUnionV2FamilyOfficialRoomCardBinding
import com.lannevel.poros.databinding.ItemUnionV2FamilyReceiveRoomCardBinding
import com.lannevel.poros.databinding.ItemUnionV2FamilyRoomCardBinding
import com.lannevel.poros.databinding.ItemUnionV2FamilyRoomCardCpBinding
import com.lannevel.poros.databinding.ItemUnionV2FamilyRoomCardVoiceBinding
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.utils.loadBitmapRounded
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.toAnnounceType
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 房间卡片适配器（多类型布局：普通房间 / 特殊房间 / 官方房间 / CP 坑位卡 / 语音房）
 * - Diff 判断同一项的 key：普通=familyTeamId，特殊=userId+internalUserId，CP=roomId
 */
class FamilyRoomAdapter(
    private val onCardClick: (item: RoomCardItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids only need to be distinct. Which id an item gets depends on the order of checks
     * in getItemViewType, not on these numbers.
     */
    companion object {
        private const val TYPE_ROOM = 0          // 普通房间
        private const val TYPE_SPECIAL_ROOM = 2  // 特殊房间
        private const val TYPE_OFFICIAL_ROOM = 1 // 指定房间
        private const val TYPE_CP_ROOM = 3       // CP 坑位卡
        private const val TYPE_VOICE_ROOM = 4    // 语音房
    }

    // 房间卡片数据列表
    private val items = mutableListOf<RoomCardItem>()

    /**
     * 根据不同类型返回不同 ViewType（布局）
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The order of these checks decides the layout. A VoiceChannel item gets the voice layout
        // even if its raw is a SpecialRoomInfo. A SpecialRoomInfo raw wins over a FamilyCp or
        // UnionCp tab kind. FamilyCpSpecial is checked before the CP kinds. Any remaining kind
        // falls through to TYPE_ROOM.
        return when {
            // 语音房
            item.tabKind == RoomTabKind.VoiceChannel -> TYPE_VOICE_ROOM
            // 特殊房间：raw 为 SpecialRoomInfo
            item.raw is UnionPlatformActivityRoomListBean.SpecialRoomInfo -> TYPE_SPECIAL_ROOM
            // 家族 CP 特殊房间：使用专用布局
            item.tabKind == RoomTabKind.FamilyCpSpecial -> TYPE_OFFICIAL_ROOM
            // CP：家族CP / 公会CP 坑位卡
            item.tabKind == RoomTabKind.FamilyCp || item.tabKind == RoomTabKind.UnionCp -> TYPE_CP_ROOM
            // 其他：普通房间
            else -> TYPE_ROOM
        }
    }

    /**
     * 创建 ViewHolder（五套布局）
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each binding is inflated with attachToRoot false, because the RecyclerView attaches item
        // views itself.
        val inflater = LayoutInflater.from(parent.context)
        // TYPE_ROOM and any unknown view type both fall to the else branch and get a
        // RoomCardViewHolder.
        return when (viewType) {
            TYPE_SPECIAL_ROOM -> {
                val binding = ItemUnionV2FamilyReceiveRoomCardBinding.inflate(inflater, parent, false)
                ReceiveRoomViewHolder(binding)
            }
            TYPE_OFFICIAL_ROOM -> {
                val binding = ItemUnionV2FamilyOfficialRoomCardBinding.inflate(inflater, parent, false)
                OfficialRoomViewHolder(binding)
            }
            TYPE_CP_ROOM -> {
                val binding = ItemUnionV2FamilyRoomCardCpBinding.inflate(inflater, parent, false)
                CpRoomViewHolder(binding)
            }
            TYPE_VOICE_ROOM -> {
                val binding = ItemUnionV2FamilyRoomCardVoiceBinding.inflate(inflater, parent, false)
                LantaRenViewHolder(binding)
            }
            else -> {
                val binding = ItemUnionV2FamilyRoomCardBinding.inflate(inflater, parent, false)
                RoomCardViewHolder(binding)
            }
        }
    }

    /**
     * The count comes from the list that submitList last filled. It is zero until the first
     * submit.
     */
    override fun getItemCount() = items.size

    /**
     * 绑定数据并设置点击
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Every holder created above is one of these five classes, so no else branch is needed.
        // Only the voice holder takes the position, which it uses for its numbered label.
        when (holder) {
            is OfficialRoomViewHolder -> holder.bind(item)
            is ReceiveRoomViewHolder -> holder.bind(item)
            is CpRoomViewHolder -> holder.bind(item)
            is LantaRenViewHolder -> holder.bind(item, position)
            is RoomCardViewHolder -> holder.bind(item)
        }

        // 点击回传当前数据项
        holder.itemView.setClickListener {
            // The lambda captures the item bound at this moment. The listener is replaced each
            // time the holder is rebound.
            onCardClick.invoke(item)
        }
    }

    /**
     * Diff 更新列表
     * NOTE：Diff 的「旧数据」取自 items；「新数据」取自传入 list。
     */
    fun submitList(list: List<RoomCardItem>) {
        // The diff is computed on the calling thread while items still holds the old list. It must
        // run before items is cleared, because the callback reads items as the old data.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = items.size
            override fun getNewListSize() = list.size

            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                val oldItem = items[oldPos]; val newItem = list[newPos]
                // Items with different tab kinds are never treated as the same row, even if their
                // keys match.
                if (oldItem.tabKind != newItem.tabKind) return false

                // Each raw type has its own key. A SpecialRoomInfo key joins userId and
                // internalUserId, for example "a1" and "b2" give "a1b2". Any other raw type yields
                // null.
                fun keyOf(any: Any?): String? = when (any) {
                    is UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo -> any.familyTeamId
                    is UnionPlatformActivityRoomListBean.SpecialRoomInfo -> any.userId + any.internalUserId
                    is UnionCoupleRoomListBean.UnionCoupleRoomInfo -> any.roomId
                    else -> null
                }

                val oldKey = keyOf(oldItem.raw)
                val newKey = keyOf(newItem.raw)
                // Two null keys compare equal. So, within one tab kind, any two items whose raw is
                // not one of the three keyed types count as the same row.
                return oldKey == newKey
            }
            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                // This relies on RoomCardItem's equals. When it returns false, DiffUtil reports a
                // change and the row is rebound.
                return items[oldPos] == list[newPos]
            }
        })

        // The list is replaced before the updates are dispatched, so rebinds triggered by the
        // dispatch read the new items.
        items.clear()
        items.addAll(list)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * 普通房间数据绑定
     */
    class RoomCardViewHolder(
        private val binding: ItemUnionV2FamilyRoomCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 加载圆形头像：为空时隐藏，相对路径拼接静态资源域名。
         */
        private fun loadAvatar(imageView: ImageView, raw: String?) {
            // A missing avatar hides only the image view. The slot wrapper is shown or hidden by
            // the caller.
            if (raw.isNullOrBlank()) {
                imageView.setVisibility(android.view.View.GONE)
                return
            }
            imageView.setVisibility(android.view.View.VISIBLE)
            // The "http" prefix test also accepts "https" addresses. Any other value is treated as
            // a path and appended to the fixed avatar base.
            val url = if (raw.startsWith("http")) raw else "https://static.cdn.example/avatar" + raw
            Glide.with(imageView)
                .load(url)
                .placeholder(com.lannevel.poros.R.drawable.icon_default_avatar)
                .error(com.lannevel.poros.R.drawable.icon_default_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
        }

        /**
         * bind：(普通房间).
         */
        fun bind(data: RoomCardItem) {
            // 封面图：有 cover 时加载，否则使用兜底图
            if (data.cover.isNullOrBlank()) {
                // With no cover, a fixed drawable is set directly and no Glide request is made.
                binding.ivCardCover.setImageResource(com.lannevel.poros.R.drawable.icon_index_problem)
            } else {
                Glide.with(binding.ivCardCover)
                    .load(data.cover)
                    .apply(RequestOptions.bitmapTransform(CenterCrop()))
                    .placeholder(com.lannevel.poros.R.drawable.icon_index_problem)
                    .error(com.lannevel.poros.R.drawable.icon_index_problem)
                    .into(binding.ivCardCover)
            }
            binding.vCardMask.setVisibility(android.view.View.VISIBLE)
            binding.tvCardTitle.setText(data.title ?: "")

            val avatars = data.avatars
            val onlineCount = data.onlineCount

            // There are four slots, each pairing a wrapper and image view with its count text.
            val avatarSlots = listOf(
                (binding.flAvatar1 to binding.ivAvatar1) to binding.tvCount1,
                (binding.flAvatar2 to binding.ivAvatar2) to binding.tvCount2,
                (binding.flAvatar3 to binding.ivAvatar3) to binding.tvCount3,
                (binding.flAvatar4 to binding.ivAvatar4) to binding.tvCount4
            )

            // Slots 0 to 2 show an avatar only when one exists at that index. Slot 3 depends on
            // onlineCount instead. For example, 5 avatars with onlineCount 8 show avatars 0 to 3,
            // and slot 3 carries the text "8". With 3 avatars and onlineCount 3, slot 3 is hidden.
            avatarSlots.forEachIndexed { index, (avatarSlot, countView) ->
                val (avatarWrapper, imageView) = avatarSlot
                val url = avatars.getOrNull(index)
                when {
                    index < 3 -> {
                        if (url != null) {
                            avatarWrapper.setVisible()
                            loadAvatar(imageView, url)
                            // The count text is hidden on the first three slots when they show an
                            // avatar, so a recycled view does not keep an old number.
                            countView.setGone()
                        } else {
                            avatarWrapper.setGone()
                        }
                    }
                    index == 3 -> {
                        if (onlineCount > 3) {
                            avatarWrapper.setVisible()
                            // The url can be null here when there are fewer than four avatars.
                            // loadAvatar then hides the image, but the wrapper and the count text
                            // stay visible.
                            loadAvatar(imageView, url)
                            countView.setVisible()
                            countView.setText(onlineCount.toString())
                        } else {
                            avatarWrapper.setGone()
                        }
                    }
                }
            }

            // 卡片标签：语音/聊天类房间显示聊天样式，其它显示游戏样式及游戏名称
            val roomInfo = data.raw as? UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo
            // The tag is only shown when raw is a UnionPlatformActivityRoomInfo with a non-null
            // gameType. Every other case hides it.
            val gameType = roomInfo?.gameType

            if (gameType != null) {
                binding.llCardTag.setVisibility(android.view.View.VISIBLE)
                when (gameType) {
                    // Voice and chat types share the chat style. The text is set and then hidden,
                    // so only the icon and background show.
                    FamilyLantaRenInfo.VOICE_TYPE, FamilyLantaRenInfo.CHAT_TYPE -> {
                        binding.llCardTag.setBackgroundResource(com.lannevel.poros.R.drawable.navi_room_chat_bg)
                        binding.ivCardTagIcon.setImageResource(com.lannevel.poros.R.drawable.navi_room_talk)
                        binding.tvCardTagText.setText("聊天")
                        binding.tvCardTagText.setGone()
                    }
                    else -> {
                        binding.llCardTag.setBackgroundResource(com.lannevel.poros.R.drawable.navi_game_bg)
                        binding.ivCardTagIcon.setImageResource(com.lannevel.poros.R.drawable.navi_room_game)
                        // Any other game type shows the game style with the name that
                        // getRoomGameTypeName returns for that type.
                        val gameName = FamilyLantaRenInfo.getRoomGameTypeName(gameType)
                        binding.tvCardTagText.setText(gameName)
                        binding.tvCardTagText.setVisible()
                    }
                }
            } else {
                binding.llCardTag.setVisibility(android.view.View.GONE)
            }
        }
    }

    /**
     * 语音房数据绑定：序号、标题、在线头像与人数、房间标签。
     */
    class LantaRenViewHolder(
        private val binding: ItemUnionV2FamilyRoomCardVoiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 加载圆形头像。
         * NOTE：原始地址可为相对路径，自动拼接域名并使用默认占位图。
         */
        private fun loadAvatar(imageView: ImageView, raw: String?) {
            // A null or blank value is passed to Glide unchanged. For a null model Glide shows the
            // error drawable, here the default avatar. Paths are prefixed the same way as in the
            // normal room card.
            val url = if (raw.isNullOrBlank()) {
                raw
            } else if (raw.startsWith("http")) {
                raw
            } else {
                "https://static.cdn.example/avatar" + raw
            }
            Glide.with(imageView)
                .load(url)
                .placeholder(com.lannevel.poros.R.drawable.icon_default_avatar)
                .error(com.lannevel.poros.R.drawable.icon_default_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
        }

        /**
         * bind：语音房（position 为列表项下标，从 0 起，展示为 01、02…）.
         */
        fun bind(data: RoomCardItem, position: Int) {
            // Positions start at 0 and are shown one-based and padded to two digits. For example,
            // position 0 shows "01", 8 shows "09" and 9 shows "10".
            binding.tvRoomIndex.setText(
                (position + 1).let { index ->
                    if (index < 10) "0$index" else "$index"
                }
            )
            binding.tvCardTitle.setText(data.title ?: "")

            val avatars = data.avatars
            val onlineCount = data.onlineCount
            // A card is idle only when onlineCount is zero or less and the avatar list is empty.
            // With onlineCount 0 but one avatar, the avatars are still shown.
            val idleNoOnline = onlineCount <= 0 && avatars.isEmpty()
            binding.tvIdleTag.setVisibility(
                if (idleNoOnline) android.view.View.VISIBLE else android.view.View.GONE
            )
            binding.llAvatars.setVisibility(
                if (idleNoOnline) android.view.View.GONE else android.view.View.VISIBLE
            )
            // The cast is done before the idle return, but the result is only used after it.
            val roomInfo = data.raw as? com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo
            if (idleNoOnline) {
                binding.llCardTag.setVisibility(android.view.View.GONE)
                // An idle card stops here with its avatar row and tag hidden, and skips all slot
                // and tag work.
                return
            }

            // There are seven slots here. The seventh slot's count is shown in tvCount7.
            val avatarSlots = listOf(
                binding.flAvatar1 to binding.ivAvatar1,
                binding.flAvatar2 to binding.ivAvatar2,
                binding.flAvatar3 to binding.ivAvatar3,
                binding.flAvatar4 to binding.ivAvatar4,
                binding.flAvatar5 to binding.ivAvatar5,
                binding.flAvatar6 to binding.ivAvatar6,
                binding.flAvatar7 to binding.ivAvatar7
            )

            // When exactly one user is online, only the first slot is shown. The nickname of the
            // first on-mic user is shown next to it.
            if (onlineCount == 1) {
                avatarSlots.forEachIndexed { index, (wrapper, imageView) ->
                    if (index == 0) {
                        wrapper.setVisible()
                        loadAvatar(imageView, avatars.getOrNull(0))
                    } else {
                        wrapper.setGone()
                    }
                }
                // The count is hidden in the single-user case, so a recycled card does not show an
                // old total.
                binding.tvCount7.setGone()
                val singleNick = roomInfo?.onMicUsers?.firstOrNull()?.nickName
                // A missing nickname gives empty text, and the view is hidden just below.
                binding.tvSingleNick.setText(singleNick ?: "")
                binding.tvSingleNick.setVisibility(
                    if (singleNick.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
                )
            } else {
                // With any count other than one, the single nickname is hidden.
                binding.tvSingleNick.setVisibility(android.view.View.GONE)
                // Slots 0 to 5 show avatars that exist. Slot 6 appears when onlineCount is above
                // 6, and its number only when onlineCount is above 7. For example, onlineCount 7
                // shows seven avatars with no number, and onlineCount 9 shows seven avatars with
                // "9".
                avatarSlots.forEachIndexed { index, (wrapper, imageView) ->
                    val url = avatars.getOrNull(index)
                    when {
                        index < 6 -> {
                            if (url != null) {
                                wrapper.setVisible()
                                loadAvatar(imageView, url)
                            } else {
                                wrapper.setGone()
                            }
                        }
                        index == 6 -> {
                            if (onlineCount > 6) {
                                wrapper.setVisible()
                                loadAvatar(imageView, url)
                                binding.tvCount7.setVisibility(
                                    if (onlineCount > 7) android.view.View.VISIBLE else android.view.View.GONE
                                )
                                // The text is set even while the count view is hidden.
                                binding.tvCount7.setText(onlineCount.toString())
                            } else {
                                wrapper.setGone()
                            }
                        }
                    }
                }
            }

            // Uses the same tag rules as the normal room card: chat style for voice and chat
            // types, the game style and name otherwise, and hidden when gameType is null.
            val gameType = roomInfo?.gameType
            if (gameType != null) {
                binding.llCardTag.setVisibility(android.view.View.VISIBLE)
                when (gameType) {
                    FamilyLantaRenInfo.VOICE_TYPE, FamilyLantaRenInfo.CHAT_TYPE -> {
                        binding.llCardTag.setBackgroundResource(com.lannevel.poros.R.drawable.navi_room_chat_bg)
                        binding.ivCardTagIcon.setImageResource(com.lannevel.poros.R.drawable.navi_room_talk)
                        binding.tvCardTagText.setText("聊天")
                        binding.tvCardTagText.setGone()
                    }
                    else -> {
                        binding.llCardTag.setBackgroundResource(com.lannevel.poros.R.drawable.navi_game_bg)
                        binding.ivCardTagIcon.setImageResource(com.lannevel.poros.R.drawable.navi_room_game)
                        val gameName = FamilyLantaRenInfo.getRoomGameTypeName(gameType)
                        binding.tvCardTagText.setText(gameName)
                        binding.tvCardTagText.setVisible()
                    }
                }
            } else {
                binding.llCardTag.setVisibility(android.view.View.GONE)
            }
        }
    }

    /**
     * 特殊房间数据绑定
     */
    class ReceiveRoomViewHolder(
        private val binding: ItemUnionV2FamilyReceiveRoomCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * bind：(特殊房间)，暂无需绑定的数据.
         */
        fun bind(item: RoomCardItem) {
        }
    }

    /**
     * CP 坑位卡数据绑定
     */
    class CpRoomViewHolder(
        private val binding: ItemUnionV2FamilyRoomCardCpBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 加载圆形头像
         * NOTE：url 为相对路径时，统一按 静态资源域名拼接.
         */
        private fun loadAvatar(imageView: ImageView, raw: String?) {
            // Uses the same address rule as the other holders. A null or blank value goes to Glide
            // unchanged and ends in the default avatar.
            val url = if (raw.isNullOrBlank()) {
                raw
            } else if (raw.startsWith("http")) {
                raw
            } else {
                "https://static.cdn.example/avatar" + raw
            }
            Glide.with(imageView)
                .load(url)
                .placeholder(com.lannevel.poros.R.drawable.icon_default_avatar)
                .error(com.lannevel.poros.R.drawable.icon_default_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
        }

        fun bind(data: RoomCardItem) {
            // 封面：无 url 时使用默认占位图；有 url 时交给 Glide 加载
            if (data.cover.isNullOrBlank()) {
                binding.ivCardCover.setImageResource(com.lannevel.poros.R.drawable.icon_index_problem)
            } else {
                Glide.with(binding.ivCardCover)
                    .load(data.cover)
                    .apply(RequestOptions.bitmapTransform(CenterCrop()))
                    .placeholder(com.lannevel.poros.R.drawable.icon_index_problem)
                    .error(com.lannevel.poros.R.drawable.icon_index_problem)
                    .into(binding.ivCardCover)
            }
            // A null title shows as empty text rather than "null".
            binding.tvCardTitle.setText(data.title ?: "")

            // 主持人：按 anchorId 在房间用户中查找昵称与头像
            val roomInfo = data.raw as? com.lannevel.porostwo.bean.UnionCoupleRoomListBean.UnionCoupleRoomInfo
            // The host is the room user whose userId equals anchorId. If raw is not a
            // UnionCoupleRoomInfo, hostId is null and the search runs on no list.
            val hostId = roomInfo?.anchorId
            val hostUser = roomInfo?.roomUserList?.firstOrNull { it.userId == hostId }
            // With no matching user, the label falls back to "主持", and a null avatar loads the
            // default drawable.
            val hostName = hostUser?.nickName ?: "主持"
            binding.tvHostName.setText("主持:$hostName")
            loadAvatar(binding.ivHostAvatar, hostUser?.avatarUrl)

            val avatars = data.avatars
            val onlineCount = data.onlineCount

            // Three slots. The third slot is driven by onlineCount rather than by the avatar list.
            val avatarSlots = listOf(
                binding.flAvatar1 to binding.ivAvatar1,
                binding.flAvatar2 to binding.ivAvatar2,
                binding.flAvatar3 to binding.ivAvatar3
            )

            // For example, onlineCount 3 with 3 avatars shows all three avatars and no number.
            // onlineCount 5 shows three avatars and "5" on the third slot. onlineCount 2 hides the
            // third slot.
            avatarSlots.forEachIndexed { index, (wrapper, imageView) ->
                val url = avatars.getOrNull(index)
                when {
                    index < 2 -> {
                        if (url != null) {
                            wrapper.visibility = android.view.View.VISIBLE
                            loadAvatar(imageView, url)
                        } else {
                            // 头像不足时隐藏空位
                            wrapper.visibility = android.view.View.GONE
                        }
                    }
                    index == 2 -> {
                        if (onlineCount > 2) {
                            wrapper.visibility = android.view.View.VISIBLE
                            // The url may be null when fewer than three avatars exist. The slot
                            // then stays visible with the default avatar.
                            loadAvatar(imageView, url)
                            if (onlineCount > 3) {
                                binding.tvCount3.visibility = android.view.View.VISIBLE
                                binding.tvCount3.setText(onlineCount.toString())
                            } else {
                                binding.tvCount3.visibility = android.view.View.GONE
                            }
                        } else {
                            wrapper.visibility = android.view.View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Holder for the FamilyCpSpecial layout. It reads a UnionPlatformActivityRoomInfo and its
     * nested specialRoomInfo.
     */
    class OfficialRoomViewHolder(
        private val binding: ItemUnionV2FamilyOfficialRoomCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 加载头像
         * NOTE：url 为相对路径时，统一按 静态资源域名拼接.
         */
        private fun loadAvatar(imageView: ImageView, raw: String?) {
            // The address rule is the same as in the other holders, but loading goes through
            // ImageLoader.loadBitmapRounded instead of a Glide request built here.
            val url = if (raw.isNullOrBlank()) {
                raw
            } else if (raw.startsWith("http")) {
                raw
            } else {
                "https://static.cdn.example/avatar" + raw
            }
            ImageLoader.loadBitmapRounded(imageView, url)
        }

        /**
         * bind：(指定房间).
         */
        fun bind(item: RoomCardItem) {
            // Nothing is bound when raw is not a UnionPlatformActivityRoomInfo.
            val info = item.raw as? UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo ?: return
            val specialRoomInfo = info.specialRoomInfo

            // 封面：优先使用 roomBgInfo 的 icon，其次 cover，最后静态占位图
            val coverIconUrl = specialRoomInfo?.roomBgInfo?.icon
            // The cover is chosen in order: roomBgInfo icon, then item cover, then a fixed
            // drawable. The icon is only checked for empty, while the cover is checked for blank.
            when {
                !coverIconUrl.isNullOrEmpty() -> {
                    binding.ivCardCover.loadRounded(coverIconUrl)
                }
                !item.cover.isNullOrBlank() -> {
                    binding.ivCardCover.loadRounded(item.cover)
                }
                else -> {
                    binding.ivCardCover.setImageResource(com.lannevel.poros.R.drawable.icon_index_problem)
                }
            }

            // 在线状态：onMicUsers 中 userId 属于 userId / internalUserId 的用户
            val specialIds = listOf(specialRoomInfo?.userId, specialRoomInfo?.internalUserId)
            // A null onMicUsers list is treated as empty, which leads to the "不在家" branch.
            val onMic = info.onMicUsers.orEmpty()
            // On-mic users are kept when their userId equals either special id. If specialRoomInfo
            // is null, both ids are null, so only users with a null userId would match.
            val specialUsers = onMic.filter { specialIds.contains(it.userId) }
            val onMicCount = specialUsers.size
            if (onMicCount > 0) {
                binding.tvOnlineStatus.setText("${onMicCount}人在家")
                binding.vStatusDot.setGone()
                binding.ivStatusAvatar1.setVisible()
                // Index 0 is valid here because the count is above zero. Index 1 below is only
                // read when the count is above one.
                val user1 = specialUsers[0]
                // 头像为空时：userId 与 specialRoomInfo.userId 一致则用 userAvatar，否则用 internalAvatar
                val avatar1 = if (user1.avatarUrl.isNullOrBlank()) {
                    // For a user with no avatar, the fallback depends on which special id the user
                    // matched: userAvatar for userId, internalAvatar for the other.
                    if (user1.userId == specialRoomInfo?.userId) specialRoomInfo?.userAvatar
                    else specialRoomInfo?.internalAvatar
                } else {
                    user1.avatarUrl
                }
                loadAvatar(binding.ivStatusAvatar1, avatar1)
                if (onMicCount > 1) {
                    binding.ivStatusAvatar2.setVisible()
                    val user2 = specialUsers[1]
                    val avatar2 = if (user2.avatarUrl.isNullOrBlank()) {
                        if (user2.userId == specialRoomInfo?.userId) specialRoomInfo?.userAvatar
                        else specialRoomInfo?.internalAvatar
                    } else {
                        user2.avatarUrl
                    }
                    // The second status avatar uses the same fallback rule as the first.
                    loadAvatar(binding.ivStatusAvatar2, avatar2)
                } else {
                    binding.ivStatusAvatar2.setGone()
                }
            } else {
                // With nobody from the pair on the mic, both status avatars are hidden and the dot
                // is shown instead.
                binding.tvOnlineStatus.setText("不在家")
                binding.vStatusDot.setVisible()
                binding.ivStatusAvatar1.setGone()
                binding.ivStatusAvatar2.setGone()
            }

            // 固定显示 userAvatar 与 internalAvatar 两个头像
            loadAvatar(binding.ivOwner1, specialRoomInfo?.userAvatar)
            // Both owner avatars load on every bind, whatever the on-mic state. A null value still
            // goes through loadAvatar.
            loadAvatar(binding.ivOwner2, specialRoomInfo?.internalAvatar)

            // 标签：按等级映射到标签图片
            val levelTag = specialRoomInfo?.let { it.level.toAnnounceType() }
            // The level is mapped through toAnnounceType. When specialRoomInfo is null the tag
            // value is null, and null is passed to the loader.
            binding.tvAnnounceTag.loadImage(levelTag?.getResUrl())
            // The tag view is always made visible, even when no tag image was resolved.
            binding.tvAnnounceTag.setVisibility(android.view.View.VISIBLE)

            // 标题与到期时间
            binding.tvCardTitle.setText(item.title ?: "")
            val endTime = specialRoomInfo?.endTime ?: ""
            // A present endTime is shown with the suffix "到期". A null or empty endTime gives blank
            // text.
            binding.tvExpireTime.setText(if (endTime.isNotEmpty()) "${specialRoomInfo?.endTime}到期" else "")
        }
    }
}
