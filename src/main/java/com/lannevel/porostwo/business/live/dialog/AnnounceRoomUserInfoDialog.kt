/*
 * Shows a popup card for one user in a voice room, with different actions depending on whether
 * that user is the signed-in account. The companion show stores the target and room ids before
 * display. onShowing then picks the self or other action set, registers observers and asks
 * LiveRoomViewModel to fetch the user info. Each FamilyUserInfo that arrives goes through
 * bindUserInfo, which caches the fields that click handlers read later and fills in the avatar,
 * names, tag spans and rank icons. Most actions post a bean to the application-wide RoomViewModel
 * or call the hosting AnnounceVoiceActivity, then dismiss.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.cloud.CloudManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAnnounceUserInfoBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.bean.FamilyDialogParamsBean
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.bean.FamilyUserManageBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.live.AnnounceVoiceActivity
import com.lannevel.porostwo.business.live.viewmodel.LiveRoomViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadWithBorder
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.RoomViewModel
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone
import razerdp.basepopup.BasePopupWindow
import app.remark.RemarkCache
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendUserLevel

/**
 * 语音房用户信息弹框
 */
class AnnounceRoomUserInfoDialog(context: Context) : BaseDialog(context) {
    /**
     * Created on first access, which happens in observeViewModel when the popup shows.
     */
    private val viewModel by lazyNone {
        createViewModel(LiveRoomViewModel::class.java)
    }

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogAnnounceUserInfoBinding

    /**
     * Set only by show, before display. It is compared with the signed-in id to choose between the
     * self and other actions.
     */
    private var targetUserId: String? = null//用户信息被查看的用户 id
    private var roomId: String? = null
    /**
     * This field and the four below are filled only by bindUserInfo, so they stay null until the
     * first fetch result arrives.
     */
    private var userInfo: FamilyUserInfo? = null
    private var option: FamilyUserInfo.Option? = null
    private var targetNickName: String? = null
    private var userId: String? = null
    private var avatarUrl: String? = null

    init {
        // ARGB hex: alpha 0x9c (156/255, about 61%) over black dims the screen behind the card.
        setBackgroundColor(Color.parseColor("#9c000000"))
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setContentView(R.layout.dialog_announce_user_info)
    }

    /**
     * 观察 ViewModel 中的数据变化
     */
    private fun observeViewModel() {
        // 观察用户信息变化
        viewModel.getFamilyUserData().observe(this) {
            // The !! throws if the LiveData ever emits null.
            bindUserInfo(it!!)
        }

        // 观察昵称变化
        getAppViewModel().nickNameLiveData.observe(this) {
            // The emitted value is not used. The label is rebuilt from the cached userInfo and
            // getDisplayName, in the same format as bindUserInfo, e.g. family "Star" with remark
            // "Bob" gives "[Star]Bob".
            if (userInfo?.family_name.isNullOrEmpty()) {
                binding.tvUserNickname.text = getDisplayName()
            } else {
                binding.tvUserNickname.text = "[${userInfo?.family_name}]${getDisplayName()}"
            }
            binding.nickName.text = "(原昵称：${userInfo?.nick_name ?: ""})"
        }
    }

    /**
     * 配置自己相关操作
     */
    private fun bindSelfActions() {
        binding.groupMyself.visibility = View.VISIBLE
        binding.groupOther.visibility = View.GONE
        // Passing the current state makes updateMicState skip the seat call and only refresh the
        // label and the mic sync.
        updateMicState(CloudManager.isRtcReady())

        binding.tvOffMic.setClickListener {
            // postValue delivers asynchronously, so whatever observes micSwitchData acts after the
            // dismiss below.
            getAppViewModel().micSwitchData.postValue(1)
            dismiss()
        }
        binding.tvOpenMic.setClickListener {
            // Requests the opposite of the current state, so the button toggles: it enters the
            // seat when not ready and leaves it when ready.
            updateMicState(!CloudManager.isRtcReady())
            dismiss()
        }
    }

    /**
     * 配置对方相关操作
     */
    private fun bindOtherActions() {
        binding.groupMyself.visibility = View.GONE
        binding.groupOther.visibility = View.VISIBLE

        binding.tvSendMessage.setClickListener {
            // An empty id is routed when no target id was given.
            AppRouter.routeToFamily(targetUserId ?: "", "family")
            (context as AnnounceVoiceActivity).onLeaveLantaRen(1, false)
            dismiss()
        }
        binding.clSendGift.setClickListener {
            // Checks userId from the fetched info, not targetUserId, so before data arrives a tap
            // only shows the toast and the popup stays open.
            if (userId.isNullOrEmpty()) {
                ToastUtils.showShort(context.resources.getString(R.string.please_enter_user_id))
                return@setClickListener
            }
            if (context is AnnounceVoiceActivity) {
                (context as AnnounceVoiceActivity).showGiftDialogForUser(userId)
            }
            dismiss()
        }
        binding.tvManage.setClickListener {
            // Sends the viewed id, true and the cached ops (null before data arrives) to whoever
            // observes getFamilyUserManage.
            PorosApplication.instance
                .getViewModel(RoomViewModel::class.java).getFamilyUserManage().postValue(
                    FamilyUserManageBean(
                        targetUserId,
                        true,
                        option
                    )
                )
            dismiss()
        }
        binding.tvSpecificSend.setClickListener {
            // With an empty nickname nothing is posted and the popup stays open. bindUserInfo
            // turns a null nick_name into "".
            if (!targetNickName.isNullOrEmpty()) {
                PorosApplication.instance
                    .getViewModel(RoomViewModel::class.java)
                    .getAitUser().postValue(
                        AitBean(targetNickName, targetUserId)
                    )
                dismiss()
            }
        }
    }

    /**
     * 绑定用户信息
     */
    private fun bindUserInfo(info: FamilyUserInfo) {
        userInfo = info
        option = userInfo?.ops
        targetNickName = userInfo?.nick_name ?: ""
        userId = userInfo?.user_id
        avatarUrl = userInfo?.avatar_url

        // Only applied for other users; for self these views sit in groupOther, which
        // bindSelfActions hides. A flag must be exactly true, so null ops hides all three.
        if (targetUserId != AccountUtil.getUserIdOrEmpty()) {
            binding.tvSendMessage.visibility = if (info.ops?.msg == true) View.VISIBLE else View.GONE
            binding.tvSpecificSend.visibility = if (info.ops?.at == true) View.VISIBLE else View.GONE
            binding.clSendGift.visibility = if (info.ops?.gift == true) View.VISIBLE else View.GONE
        }

        if(info.ops?.in_room_info != null){
            binding.tvRoom.visibility = View.VISIBLE
            binding.tvJoinRoom.visibility = View.VISIBLE

            // 拼接“对方正在【房间名】房间”，房间名高亮
            SpanUtils.with(binding.tvRoom)
                .append("对方正在")
                .append("【" + info.ops?.in_room_info?.team_name + "】")
                .setForegroundColor(Color.parseColor("#10BCFF"))
                .append("房间")
                .create()

            binding.tvJoinRoom.setClickListener {
                // Without family_team_id nothing is posted, but the popup still closes.
                info.ops?.in_room_info?.family_team_id?.let {
                    PorosApplication.instance
                        .getViewModel(RoomViewModel::class.java)
                        .getFamilyDialogParams().postValue(FamilyDialogParamsBean(it,true, FamilyLantaRenInfo.OnMicSourceType.FAMILY_FOLLOW))
                }
                dismiss()
            }
        } else {
            binding.tvRoom.visibility = View.GONE
            binding.tvJoinRoom.visibility = View.GONE
        }



        // 处理头像边框
        val avatarFrameVisible = info.avatarFrameInfo != null
        // The frame view is shown exactly when avatarFrameInfo is present.
        binding.ivHeadBorder.setVisibleOrGone(avatarFrameVisible)

        info.avatarFrameInfo?.let { frame ->
            val cpUrl = info.announce_cp?.avatar_url ?: ""
            binding.ivHeadBorder.showAvatarFrame(frame, cpUrl)
            // The CP head is shown only for a static frame flagged announce_avatar. When no
            // announce_cp exists it loads an empty URL.
            binding.ivCpHead.setVisibleOrGone(frame.announce_avatar && !frame.dynamic)
            if (binding.ivCpHead.isVisible) {
                binding.ivCpHead.loadWithBorder(
                    cpUrl,
                    0.5f,
                    Color.parseColor("#FD92FF")
                )
            }
        }
        // 根据边框调整头像大小
        if (avatarFrameVisible) {
            (binding.ivUserHead.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Enlarges the head to 74dp with 8dp vertical margins only when a frame exists;
                // otherwise the layout's own size stays.
                width = SizeUtils.dp2px(74f)
                height = SizeUtils.dp2px(74f)
                topMargin = SizeUtils.dp2px(8f)
                bottomMargin = SizeUtils.dp2px(8f)
            }
        }

        // 加载头像
        binding.ivUserHead.loadAdaptivePlaceholder(info.avatar_url)

        // 昵称及其他信息显示
        if (info.family_name.isNullOrEmpty()) {
            // e.g. no remark, family "Star", nick "Lily" gives "[Star]Lily".
            binding.tvUserNickname.text = getDisplayName()
        } else {
            binding.tvUserNickname.text = "[" + info.family_name + "]" + getDisplayName()
        }
        // The raw nickname is always shown too, so it stays visible when a remark replaces it in
        // the label.
        binding.nickName.text = "(原昵称：${info.nick_name ?: ""})"

        // Shown only when ops grants admin and the viewed user is someone else.
        binding.tvManage.visibility = if (info.ops?.admin == true && AccountUtil.getUserIdOrEmpty() != targetUserId) View.VISIBLE else View.GONE

        // 用户标签
        val gender = info.gender ?: "2"
        val age = info.age ?: ""
        // Spans are chained in this order: gender and age, optional user level, charm badge,
        // family role icon. Nothing reaches userTagTv until create() runs. A missing gender
        // defaults to "2" and a missing age to "".
        val builder = SpanUtils.with(binding.userTagTv)

        val genderBuilder = builder.appendGenderAge(gender, age, context)
        // 等级有效且 gender 为 "1" 时追加用户等级
        if (info.user_level != -1 && info.gender == "1") {
            // Tests the raw info.gender, not the defaulted value, so a missing gender never adds a
            // level.
            genderBuilder.appendUserLevel("${info.user_level}", context)
        }
        val charm = info.user_charm

        // 追加魅力等级
        val charmBuilder = genderBuilder.appendLevelBadge(
            charm,
            context
        )

        // 家族身份
        if (info.role_in_family != "0") {
            // Any role other than "0", null included, adds a 4dp gap and an icon. "1" maps to
            // knight, "2" to barons, and every other value to earl.
            charmBuilder.appendSpace(SizeUtils.dp2px(4f))
            // 根据家族身份选择对应的图标
            val nobilityBgResource = when (info.role_in_family) {
                "1" -> R.mipmap.icon_noble_badge_knight
                "2" -> R.mipmap.icon_noble_badge_barons
                else -> R.mipmap.icon_noble_badge_earl
            }
            charmBuilder.appendImage(nobilityBgResource, 2)
        }

        // Writes the built spans into userTagTv in one step.
        charmBuilder.create()

        // 周榜排名
        info.rank_title_info?.let {
            // Without rank_title_info, clList keeps whatever visibility the layout gives it.
            binding.clList.visibility = View.VISIBLE

            // Only ranks 1 to 3 get gold, silver or bronze icons; any other value hides the icon.
            when(it.rich_week_rank) {
                1 -> {
                    setRankIcon(binding.ivRichWeekList, R.drawable.ic_gold_room)
                }
                2 -> {
                    setRankIcon(binding.ivRichWeekList, R.drawable.ic_silver_room)
                }
                3 -> {
                    setRankIcon(binding.ivRichWeekList, R.drawable.ic_bronze_room)
                }
                else -> {
                    hideImage(binding.ivRichWeekList)
                }
            }

            // Same rule as above, with the seat-number icons for the love ranking.
            when(it.love_week_rank) {
                1 -> {
                    setRankIcon(binding.ivLoveWeekList, R.drawable.icon_online_seat_number_gold)
                }
                2 -> {
                    setRankIcon(binding.ivLoveWeekList, R.drawable.icon_seat_number_silver)
                }
                3 -> {
                    setRankIcon(binding.ivLoveWeekList, R.drawable.icon_seat_number_copper)
                }
                else -> {
                    hideImage(binding.ivLoveWeekList)
                }
            }
        }
    }

    fun getDisplayName(): String {
        // A non-empty remark wins. Otherwise the nick name is used, or "" before any data has
        // arrived.
        return RemarkCache.getRemark(userInfo?.user_id)
            .takeIf { !it.isNullOrEmpty() } ?: userInfo?.nick_name.orEmpty()
    }

    fun hideImage(imageView: ImageView) {
        imageView.visibility = View.GONE
    }

    fun setRankIcon(imageView: ImageView, resId: Int) {
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(resId)
    }

    /**
     * 更新麦克风状态
     *
     * @param isOpenMic 是否打开麦克风
     */
    private fun updateMicState(isOpenMic: Boolean) {
        // 只有当状态变化时才執行实际操作
        if (isOpenMic != CloudManager.isRtcReady()) {
            // The seat is changed only when the request differs from the current state. The label
            // and setMicClosed below read isRtcReady again after the call.
            if (isOpenMic) {
                CloudManager.enterSeat()
            } else {
                CloudManager.leaveSeat()
            }
        }
        // 更新 UI
        binding.tvOpenMic.text =
            if (CloudManager.isRtcReady()) "关闭麦克风" else "打开麦克风"

        // 同步麦克风状态
        viewModel.setMicClosed(roomId, !CloudManager.isRtcReady())
    }

    override fun onShowing() {
        super.onShowing()
        // 根据当前用户设置不同的操作
        if (targetUserId == AccountUtil.getUserIdOrEmpty()) {
            // Decided from targetUserId alone, before any user data is fetched.
            bindSelfActions()
        } else {
            bindOtherActions()
        }
        // Observers use the dialog as their lifecycle owner.
        observeViewModel()

        // The result comes back through the getFamilyUserData observer registered just above.
        viewModel.fetchFamilyUserInfo(targetUserId, roomId)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Must run before onShowing, because every bind and handler uses binding.
        binding = DialogAnnounceUserInfoBinding.bind(contentView)
    }

    companion object {
        // 创建并显示弹框
        fun show(context: Context, targetUserId: String?, roomId: String?) {
            val dialog = AnnounceRoomUserInfoDialog(context).apply {
                // Both ids are set before showPopupWindow, so onShowing can read them.
                this.targetUserId = targetUserId
                this.roomId = roomId
            }
            dialog.showPopupWindow()
        }
    }
}
