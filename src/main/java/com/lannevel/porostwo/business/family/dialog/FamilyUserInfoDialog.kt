/*
 * Shows a popup card for a user tapped in a family context. The constructor anchors the popup and
 * picks up a FamilyRoomHost. onViewCreated binds views, creates the view model and wires
 * observers. Each onShowing first paints the cached member bean and then requests relationship
 * info. When that LiveData emits, bindUserInfo fills the card and decides which action buttons
 * show, and the gift wall and effect helpers run after it. Callers set the target through
 * setFamilyUserInfo before showing, because onShowing reads targetUserId, position and familyId;
 * the family id comes from the explicit familyId first and the host second.
 */
package com.lannevel.porostwo.business.family.dialog

import analytics.EventReporter
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import app.media.utils.AppUtils.getAppViewModel
import app.media.utils.RoomViewModel
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyUserInfoBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.bean.FamilyDialogMemberBean
import com.lannevel.porostwo.bean.FamilyDialogParamsBean
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.bean.FamilyUserManageBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.family.viewmodel.FamilyUserInfoViewModel
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.dialog.UserMoreActionDialog
import com.lannevel.porostwo.utils.BlacklistConfig
import com.lannevel.porostwo.utils.NickNameGradientHelper
import com.lannevel.porostwo.utils.AnnounceConfigManager.getResource as getUserLabel
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.invisible
import com.lannevel.porostwo.utils.loadCircleImage as loadCircle
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded as loadRoundCorner
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadWrapImage
import com.lannevel.porostwo.utils.playPag
import com.lannevel.porostwo.utils.setDebouncedClick as setOnclickNoDouble
import com.lannevel.porostwo.utils.setCornerRadius as setRoundCorner
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.utils.setVisibleOrGone as visibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setOnSafeClickListener as setOnSafeClick
import app.svga.frame.AnimFrameManager as NumberUtils
import app.room.CpCountdownHelper
import app.cloud.log.Reporter
import razerdp.basepopup.BasePopupWindow
import app.remark.RemarkCache
import app.liveroom.blockJumpIfOnMic
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendRoleIcon
import app.ui.appendRoleIconByCode
import app.ui.appendUserLevel

/**
 * 家族人员点击弹窗
 */
class FamilyUserInfoDialog : BaseDialog {

    companion object

    /**
     * Preliminary member data painted before the network response arrives; it is painted in
     * onViewCreated and again on every onShowing.
     */
    private var memberBean: FamilyDialogMemberBean? = null
    /**
     * Host that supplies the context, the family id, gift sending, the @ permission and the room
     * check; when null, the constructor may fill it from the context.
     */
    private var delegate: FamilyRoomHost? = null
    /**
     * Assigned in onViewCreated; reading it before then throws, as with any unset lateinit
     * property.
     */
    lateinit var binding: DialogFamilyUserInfoBinding
    /**
     * The user the card is about; each self-only action compares it with the logged-in user id to
     * hide itself for the viewer's own card.
     */
    private var targetUserId: String? = null
    /**
     * Explicit family id that wins over the host's in resolveFamilyId; onDismiss clears it, so a
     * reused dialog falls back to the host unless it is set again.
     */
    private var familyId: String? = null
    /**
     * Set by setFamilyUserInfo and written to the log line there.
     */
    private var entryType: Int = 3
    /**
     * displayName, userId, avatarUrl and remindId are copied from the latest response in
     * bindUserInfo; sendGift, the remark refresh, the CP zone dialog and the birthday route read
     * them.
     */
    private var displayName: String? = null
    private var userId: String? = null
    private var avatarUrl: String? = null
    private var remindId: String? = null
    /**
     * Entry position: the birthday tip shows only for "family", and the CP flow picks its send
     * scene from it.
     */
    private var position = "family" //当前跳转进来的入口
    /**
     * Permission options from the latest response, forwarded unchanged in the family-manage event
     * from the more menu.
     */
    private var ops: FamilyUserInfo.Option? = null
    /**
     * Used as the family team id: it goes to the CP param and to the close-friend view.
     */
    private var sourceType: String? = null
    /**
     * Created in onViewCreated; onShowing calls it, so the content view must exist before the
     * dialog is shown.
     */
    private lateinit var familyUserInfoViewModel: FamilyUserInfoViewModel
    /**
     * Passed as isBanqueting in both gift paths of sendGift.
     */
    private var giftFlag: Boolean = false
    /**
     * userAvatarUrl and nickName come from the response observer; the no-host gift path and the @
     * button read them, and until a response sets a non-empty name the @ click does nothing.
     */
    private var userAvatarUrl: String? = null
    private var nickName: String? = ""
    private var enableFlag: Boolean? = null
    /**
     * Computed in bindUserInfo; together with !skipFamilyCheck it decides whether the more menu
     * offers the manager entry.
     */
    private var isAdmin: Boolean = false
    private var entryFlag = false
    /**
     * Passed to the close-friend view and included in the setup log.
     */
    private var scene: String? = null
    /**
     * Recomputed on each onShowing; it turns on the blacklist entry in the more menu and supplies
     * its user id.
     */
    private var isSelfFamilyMember = false
    /**
     * When true, onShowing requests with the host's family id only, and the manager entry in the
     * more menu stays hidden.
     */
    private var skipFamilyCheck: Boolean = false

    /**
     * Falls back to the application context when the host gives none. The chained constructor runs
     * first with a null delegate, so it copies the tracker's page fields only when the context
     * itself is a FamilyRoomHost; assigning the delegate here does not repeat that copy.
     */
    constructor(bean: FamilyDialogMemberBean?, delegate: FamilyRoomHost) : this(delegate.getHostContext() ?: PorosApplication.context, null, null) {
        this.memberBean = bean
        this.delegate = delegate
    }

    /**
     * Built on first use; onDismiss always touches it, so it exists after the first dismiss at the
     * latest.
     */
    private val lazyOptionHelper by lazy {
        createOptionHelper()
    }

    /**
     * First touched in the constructor whenever a host is present, so the page fields are set
     * before any event is sent.
     */
    private val lazyTracker by lazy {
        createTracker()
    }

    /**
     * Anchors the popup to the bottom end of an anchor view, aligned to the anchor's side, and
     * inflates the card layout.
     */
    @JvmOverloads
    constructor(context: Context, bean: FamilyDialogMemberBean? = null, delegate: FamilyRoomHost? = null) : super(
        context
    ) {
        this.memberBean = bean
        this.delegate = delegate
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setContentView(R.layout.dialog_family_user_info)
        useShortLifeCycle(true)
        val hostActivity = getContext()
        // Without an explicit delegate, a host activity that implements FamilyRoomHost becomes the
        // delegate.
        if (this.delegate == null && hostActivity is FamilyRoomHost) {
            this.delegate = hostActivity
        }
        // Copies the host's page source and page type into the tracker so that each later event
        // carries them.
        this.delegate?.let { host ->
            getTracker().pageSource = host.getPageSource()
            getTracker().activityPageType = host.getActivityPageType()
        }
    }

    /**
     * True only when CP details exist and their partner id equals the logged-in id; for example,
     * null details give false, and partner "42" with login "42" gives true.
     */
    private fun isSelfOnlyCp(details: FamilyUserInfo.OnlyCpDetails?): Boolean {
        return details != null && details.only_cp_info?.user_id == AccountUtil.getUserIdOrEmpty()
    }

    /**
     * Order matters: binding must exist before bindMemberBean paints, and the view model must
     * exist before the observers attach to it.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFamilyUserInfoBinding.bind(contentView)
        bindMemberBean(memberBean)
        familyUserInfoViewModel = createViewModel(FamilyUserInfoViewModel::class.java)
        bindClickListeners()
        observeViewModels()
    }

    /**
     * Disposes the countdown helper and drops the explicit family id, so the next show starts from
     * the host's id.
     */
    override fun onDismiss() {
        super.onDismiss()
        getOptionHelper().dispose()
        familyId = null
    }

    /**
     * Repaints the bean on every show, and hides the more-action entry on the viewer's own card.
     */
    override fun onShowing() {
        super.onShowing()
        bindMemberBean(memberBean)
        binding.moreActionTv.visibility = if (AccountUtil.getUserIdOrEmpty() == targetUserId) View.GONE else View.VISIBLE
        // 判断是否为本家族成员
        this.isSelfFamilyMember = BlacklistConfig.isFamilyBlacklistShown() &&
            AccountUtil.getUserInfo()?.family_id == resolveFamilyId()
        // Starts from the host id, or empty. For example, explicit "f1", host "h2" and no skip
        // gives "f1"; with skip it gives "h2"; with skip and no host it gives an empty id.
        var requestFamilyId: String? = resolveFamilyIdOrEmpty()
        // Resets the shared relation category info before a new request, because the kin-invite
        // report reads it later.
        RelationCateInfo.updateRelationCateInfo(null)
        if (!skipFamilyCheck && !resolveFamilyId().isNullOrEmpty()) {
            requestFamilyId = resolveFamilyId()
        }
        // The result comes back through getUserRelationInfo, which observeViewModels handles.
        familyUserInfoViewModel.getUserRelationshipInfo(targetUserId, position, requestFamilyId)
        // One exposure event is sent per show, after the request starts.
        getTracker().reportExposure(targetUserId)
    }

    /**
     * Stores the entry parameters read by onShowing and the click handlers; call it before showing
     * the dialog.
     */
    fun setFamilyUserInfo(
        targetUserId: String?,
        position: String,
        familyId: String? = null,
        entryType: Int,
        entryFlag: Boolean = false,
        sourceType: String? = null,
        enableFlag: Boolean? = null,
        scene: String? = null
    ) {
        this.targetUserId = targetUserId
        this.position = position
        this.familyId = familyId
        this.entryType = entryType
        this.entryFlag = entryFlag
        this.sourceType = sourceType
        this.enableFlag = enableFlag
        this.scene = scene
        Reporter.log("FamilyUserInfoDialog setFamilyUserInfo mFamilyId ${resolveFamilyId()} scene:${this.scene}, entryType:$entryType")
        val id = resolveFamilyId()
        // When neither an explicit nor a host family id exists, the log line also records up to
        // five caller frames from getPreFunction.
        if (id.isNullOrEmpty()) {
            Reporter.log("  FamilyUserInfoDialog setFamilyUserInfo  familyId.isNullOrEmpty() getPreFunction:${getPreFunction()}")
        }
    }

    /**
     * setFamilyUserInfo in the form the room views call it: the user, where the card opens from,
     * the family (or room) and the entry type; the seat's family team goes in as the source type,
     * which the card sends on as the family team id. The tracking key and the page it opens from
     * have no use in the card.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setFamilyUserInfoDefaults(
        userId: String?,
        position: String?,
        familyId: String?,
        entryType: Int,
        entryFlag: Boolean = false,
        familyTeamId: String? = null,
        eventKey: String? = null,
        sourcePage: String? = null,
    ) {
        // A null position keeps the current one. Because enableFlag and scene are not passed,
        // their defaults reset them to null, overwriting any earlier values.
        setFamilyUserInfo(userId, position ?: this.position, familyId, entryType, entryFlag, sourceType = familyTeamId)
    }

    fun setGiftFlag(giftFlag: Boolean) {
        this.giftFlag = giftFlag
    }

    fun setSkipFamilyCheck(skipFamilyCheck: Boolean) {
        this.skipFamilyCheck = skipFamilyCheck
    }

    private fun getOptionHelper() = lazyOptionHelper
    private fun getTracker() = lazyTracker
    private fun createOptionHelper(): CpCountdownHelper = CpCountdownHelper()
    private fun createTracker(): EventTracker = EventTracker()

    /**
     * Bound once in onViewCreated; the handlers read fields at click time, so they see whatever
     * the latest response stored.
     */
    private fun bindClickListeners() {
        binding.tvCpZone.setOnSafeClick {
            // Sized to 90% of the screen height, e.g. 1800px on a 2000px screen; it uses the
            // response's userId, which is empty before the first response.
            UserCpZoneDialog(context,
                userId.orEmpty())
                .setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt())
                .showPopupWindow()
            getTracker().reportCpZoneClick()
        }

        binding.clSendGift.setOnSafeClick {
            sendGift()
        }

        binding.tvSpecificSend.setOnSafeClick {
            val atName = nickName
            if (!atName.isNullOrEmpty()) {
                getTracker().reportButtonClick(targetUserId, "")
                // Posts the mention to the shared RoomViewModel for the room input to pick up,
                // then closes the card.
                PorosApplication.instance.getViewModel(RoomViewModel::class.java).getAitUser()
                    .postValue(AitBean(atName, targetUserId))
                dismiss()
            }
        }

        binding.moreActionTv.setOnclickNoDouble {
            // The first callback posts a family-manage event with the latest ops and position
            // before closing; the second only closes.
            val moreActionDialog = UserMoreActionDialog(context, {
                getAppViewModel().getFamilyUserManage()
                    .postValue(FamilyUserManageBean(targetUserId, false, ops, position))
                dismiss()
            }, {
                dismiss()
            })
            moreActionDialog.initLifeCycle()
            moreActionDialog.reportedUserId = targetUserId
            // Manager entry only for admins when family checks are not skipped.
            moreActionDialog.managerVisible = isAdmin && !skipFamilyCheck
            // the report entry always shows in this menu
            moreActionDialog.blackEnabled = isSelfFamilyMember
            moreActionDialog.roomId = resolveFamilyId() ?: ""
            // The blacklist target is set only for viewers in the same family.
            if (isSelfFamilyMember) {
                moreActionDialog.blackUserId = targetUserId
            }
            moreActionDialog.showPopupWindow(binding.moreActionTv)
        }

        // Opens the birthday wishes page with the response's remind id, or empty before a
        // response.
        binding.tvBirthdayTips.setOnclickNoDouble {
            // 生日祝福
            AppRouter.routeToBirthdayWishes(remindId.orEmpty())
        }
    }

    /**
     * Every observer is tied to this dialog's lifecycle, so no callback outlives it.
     */
    private fun observeViewModels() {
        // A remark change repaints the nickname with the latest displayName and userId, falling
        // back to a fixed name when there is none.
        getAppViewModel().remarkChangedLiveData.observe(this) {
            RemarkCache.showDisplayName(displayName ?: "主持人暖心助力所",
                userId,
                binding.tvUserNickname)
        }
        // A response without user info is ignored. Otherwise ops, name and avatar are stored
        // before painting, so click handlers see them.
        familyUserInfoViewModel.getUserRelationInfo().observe(this) { (info, relationCateInfo, giftWallBean) ->
            info ?: return@observe
            ops = info.ops
            this.nickName = info.nick_name
            this.userAvatarUrl = info.avatar_url
            bindUserInfo(info, relationCateInfo)
            bindGiftWall(giftWallBean)

            // The background effect plays through the gift SVGA dialog with FIT_START scaling; the
            // card effect uses the card's own SVGA or PAG view next to the CP frame views.
            BsSvgaAninDialog.showGift(context, info.bgEffectName, ImageView.ScaleType.FIT_START, info.bgEffectIsPag)
            NumberUtils.updateAnimation(binding.svgaPcardEffect, binding.pagPcardEffect, info.pcardEffectName, info.pcardEffectIsPag, binding.ivOfficialCp, binding.ivCpHead)
        }
        // Any room-wide close-user-dialog event dismisses this card.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).closeUserDialogEvent.observe(this) {
            dismiss()
        }
        // If the leader check passes, the click is reported with an empty result and the apply
        // page opens; otherwise the server toast is shown and reported as the click result.
        familyUserInfoViewModel.getLeaderCeck().observe(this) {
            if (it.isPass == true) {
                reportLeaderApplyClick("")
                AppRouter.routeToApplyLeader("introduction_pop")
            } else {
                ToastUtils.showShort(it.toast)
                reportLeaderApplyClick(it.toast ?: "")
            }
        }
    }


    /**
     * Always reports from the introduction popup position.
     */
    private fun reportLeaderApplyClick(clickResult: String) {
        EventReporter.trackEvent("all_leader_apply_click", HashMap<String, Any?>().apply {
            put("click_result", clickResult)
            put("click_postition", "introduction_pop")
        })
    }

    /**
     * With a host, the gift goes through the host using the response-derived fields. Without one,
     * a gift event is posted to the app view model using targetUserId and the observer's name and
     * avatar. In both cases the card closes and the click is reported.
     */
    private fun sendGift() {
        val param = SendGiftFamilyParam(userId, avatarUrl, displayName,
            familyIdUser = resolveFamilyId(),
            familyPosition = position,
            isBanqueting = giftFlag)
        val host = delegate
        if (host != null) {
            host.sendGift(this, param)
        } else {
            getAppViewModel().getSendGiftFamily().postValue(
                SendGiftFamilyParam(targetUserId, userAvatarUrl, nickName,
                    familyIdUser = resolveFamilyId(),
                    familyPosition = position,
                    isBanqueting = giftFlag)
            )
        }
        dismiss()
        getTracker().reportButtonClick(targetUserId, "send_gift")
    }


    /**
     * Paints the full card from one response and sets which action rows show. The order matters:
     * the host's @ check narrows an earlier decision, and landscape hiding runs last so it
     * overrides everything set here.
     */
    fun bindUserInfo(info: FamilyUserInfo,
        relationCateInfo: RelationCateInfo?) {
        // Caches the fields that sendGift, the remark refresh, the CP zone dialog and the birthday
        // route read later.
        displayName = info.nick_name.orEmpty()
        userId = info.user_id
        avatarUrl = info.avatar_url
        remindId = info.remindId
        val loginUserId = AccountUtil.getUserIdOrEmpty()
        // 显示昵称
        RemarkCache.showDisplayName(
            info.nick_name ?: "主持人暖心助力所", info.user_id,
            binding.tvUserNickname
        )
        NickNameGradientHelper.applyNickNameColors(binding.tvUserNickname, info.nickNameColor)

        // 非本人且 ops.at == true 时显示 @ 按钮
        val targetId = targetUserId
        // Shown only when the card is not the viewer's own, ops.at is true and the official night
        // mode is off.
        binding.tvSpecificSend.visibility =
            if (targetId != loginUserId && info.ops?.at == true && !PlatformActivityRoomActivity.isOfficialNight()) View.VISIBLE else View.GONE

        // iOS label
        binding.iosLabelView?.text = info.ios_label
        binding.iosLabelView?.visibility =
            if (info.ios_label.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.tvSendMessage.text = when (info.disableSendMsg) {
            true -> ""
            else -> ""
        }
        // Always shown here; bindAvatarClicks makes its click send a gift when sending messages is
        // disabled, and open chat otherwise.
        binding.tvSendMessage.visible()
        bindAvatarClicks(info.disableSendMsg)

        // The host can only hide the @ button further: it stays visible only if it was already
        // visible and canAt is true.
        delegate?.let { host ->
            val at = binding.tvSpecificSend.visibility == View.VISIBLE
            binding.tvSpecificSend.visibility = if (host.canAt(this) && at) View.VISIBLE else View.GONE
        }
        // Needs both a remind id and the "family" entry position.
        binding.tvBirthdayTips?.visibility =
            if (info.remindId.isNullOrEmpty() || position != "family") View.GONE else View.VISIBLE

        // 送礼
        binding.clSendGift.visibility =
            if (targetId != loginUserId && info.ops?.gift == true) View.VISIBLE else View.GONE

        // 去房间
        val ops1 = info.ops
        // Needs ops, either an in-room team or a family CP room, and a card that is not the
        // viewer's. When both room kinds exist, the in-room team text is written last and wins.
        binding.clRoom.visibility =
            if (ops1 != null && (ops1.in_room_info != null || info.family_cp_room != null) && targetId != loginUserId) {
                info.family_cp_room?.let {
                    binding.tvRoom.text = if (it.room_type == 8) "" else ""
                }
                ops1.in_room_info?.let {
                    val teamName = it.team_name
                    // Team names longer than five characters keep only their first five; a
                    // seven-character name shows five.
                    if (teamName?.length!! > 5) {
                        binding.tvRoom.text = "" + teamName.substring(0, 5) + ""
                    } else {
                        binding.tvRoom.text = "" + teamName + ""
                    }
                }
                // The in-room team opens the family dialog params and reports a kin invite. The CP
                // room routes through the host's room check. The card then closes, except when
                // blockJumpIfOnMic stops the jump early.
                binding.tvJoinRoom.setOnclickNoDouble {
                    ops1.in_room_info?.let {
                        it.family_team_id?.let { teamId ->
                            PorosApplication.instance.getViewModel(RoomViewModel::class.java).getFamilyDialogParams()
                                .postValue(FamilyDialogParamsBean(teamId,
                                    true,
                                    FamilyLantaRenInfo.OnMicSourceType.FAMILY_FOLLOW,
                                    from = "follow", typeForMc = "MC_TYPE_USER_INFO_DIALOG"))
                            getTracker().reportKinInviteClick(
                                resolveFamilyId(), teamId, targetUserId, "",
                                RelationCateInfo.get()?.getUserCateType(targetUserId ?: "") ?: "")
                        }
                    }
                    info.family_cp_room?.let {
                        if (blockJumpIfOnMic(it.im_room_id)) {
                            return@setOnclickNoDouble
                        }
                        // Routing happens only inside the host's room check, so with no host
                        // nothing opens.
                        delegate?.runWithRoomCheck {
                            PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.USER_INFO_DIALOG_ENTER
                            routeFamilyCpRoom(it, info)
                        }
                    }
                    dismiss()
                }
                View.VISIBLE
            } else {
                View.GONE
            }

        // Admin rights count only toward other users.
        isAdmin = targetId != loginUserId && info.ops?.admin == true
        if (isAdmin) {
            // Status 0 hides the label; any other status shows the name that getUserLabel maps it
            // to.
            binding.tvLabel.visibility =
                if (info.user_label_status == 0) View.GONE else View.VISIBLE
            val tag = getUserLabel(info.user_label_status)
            binding.tvLabel.text = tag?.name
        }

        // CP 空间
        binding.tvCpZone.visibility = if (info.has_cp_space) View.VISIBLE else View.GONE

        // 头像框
        val hasFrameInfo = info.avatarFrameInfo != null
        // Both frame views follow the presence of frame info; the CP head is narrowed further
        // below.
        binding.ivOfficialCp.visibleOrGone(hasFrameInfo)
        binding.ivCpHead.visibleOrGone(hasFrameInfo)

        info.avatarFrameInfo?.let { frameInfo ->
            // 设置 ivOfficialCp
            val cpAvatarUrl = info.announce_cp?.avatar_url.orEmpty()
            binding.ivOfficialCp.showAvatarFrame(frameInfo, cpAvatarUrl)
            // 设置 ivCpHead
            binding.ivCpHead.visibleOrGone(frameInfo.announce_avatar && !frameInfo.dynamic)
            if (binding.ivCpHead.visibility == View.VISIBLE) {
                binding.ivCpHead.loadCircle(cpAvatarUrl, 0.5F, Color.parseColor(""))
            }
        }

        // CP 盲盒
        binding.cpBlindLayout?.visibility = if (info.cp_blind_box_progess?.need_time != null) {
            // Reached only when need_time is non-null; the message row shows only once the
            // progress reports full.
            val blindInfo = info.cp_blind_box_progess!!
            binding.newCpBlindInfoProgress?.gone()
            binding.cpBlindGiftView?.visible()
            binding.cpBlindGiftView?.setData(blindInfo.getProgressParam())
            val progress = blindInfo.getProgressParam()
            binding.cpBlindGiftMsg.visibleOrGone(progress.isFull)
            binding.tvCpBlindGiftMsg?.text = progress.msg
            View.VISIBLE
        } else {
            View.GONE
        }
        // 设置头像
        binding.ivUserHead.loadCircle(info.avatar_url)
        // 设置用户信息
        val sb = SpanUtils.with(binding.tvUserLabel)
        // A missing gender defaults to "1"; level -1 means no level icon.
        sb.appendGenderAge(info.gender ?: "1", info.age ?: "", context)
        if (info.user_level != -1) sb.appendUserLevel(
            info.user_level.toString(), context
        )
        sb.appendLevelBadge(info.user_charm, context)
        //身份标识
        val roleInFamily = info.role_in_family
        // Without the new-tag test, any role except "0" gets an icon; with it, "1" is also
        // skipped. For example, role "1" shows only outside the test.
        if (!info.is_newtag_test && roleInFamily != null && roleInFamily != "0") {
            sb.appendRoleIcon(roleInFamily)
        }

        if (info.is_newtag_test && roleInFamily != null && roleInFamily != "0" && roleInFamily != "1") {
            sb.appendRoleIcon(roleInFamily)
        }

        // A role of "0" still gets the code "3" icon when the user is a leader.
        if (info.role_in_family == "0" && info.isLeader()) {
            sb.appendRoleIconByCode("3")
        }
        // Week ranks 1 to 3 each add a matching icon after a 4dp space; any other rank adds
        // nothing.
        info.rank_title_info?.let {
            when (it.rich_week_rank) {
                1 -> sb.appendSpace(SizeUtils.dp2px(4F)).appendImage(R.drawable.ic_rich_week_list1)
                2 -> sb.appendSpace(SizeUtils.dp2px(4F)).appendImage(R.drawable.ic_rich_week_list2)
                3 -> sb.appendSpace(SizeUtils.dp2px(4F)).appendImage(R.drawable.ic_rich_week_list3)
            }
            when (it.love_week_rank) {
                1 -> sb.appendSpace(SizeUtils.dp2px(4F)).appendImage(R.drawable.ic_love_week_list1)
                2 -> sb.appendSpace(SizeUtils.dp2px(4F)).appendImage(R.drawable.ic_love_week_list2)
                3 -> sb.appendSpace(SizeUtils.dp2px(4F)).appendImage(R.drawable.ic_love_week_list3)
            }
        }

        // 金老虎等级
        val goldTigerLevel = info.gold_tiger_level_info?.level
        // Only tiger levels 4 to 7 have icons; other levels add nothing.
        when (goldTigerLevel) {
            4 -> sb.appendSpace(SizeUtils.dp2px(4F)).appendImage(R.mipmap.icon_tiger_level_4)
            5 -> sb.appendSpace(SizeUtils.dp2px(4F)).appendImage(R.mipmap.icon_tiger_level_5)
            6 -> sb.appendSpace(SizeUtils.dp2px(4F)).appendImage(R.mipmap.icon_tiger_level_6)
            7 -> sb.appendSpace(SizeUtils.dp2px(4F)).appendImage(R.mipmap.icon_tiger_level_7)
        }

        sb.create()

        // 家族与分组名称
        binding.userTeamNameLayout.visibility =
            if (info.family_group_name.isNullOrEmpty()) View.GONE else View.VISIBLE
        // If a name is null the template writes the text null, but the check here has already
        // hidden that view.
        binding.familyNameView.visibility =
            if (info.family_name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.groupNameView.visibility =
            if (info.family_group_name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.familyNameView.text = "${info.family_name}"
        binding.groupNameView.text = "${info.family_group_name}"
        // CP 信息
        info.only_cp_details?.let { details ->
            // CP 按钮
            binding.tvBuildCpBtn.visibility =
                if (details.label.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvBuildCpBtn.text = details.label
            binding.tvNextCP?.text = details.label
            details.only_cp_info?.let { cpInfo ->
                // 本人头像
                binding.ivMaleAvatar.loadCircle(info.avatar_url)
                // 对CP的头像
                if (cpInfo.avatar_url != null) {
                    binding.ivFemaleAvatar.loadCircle(cpInfo.avatar_url)
                }
                // 关系状态
                if (!cpInfo.user_id.isNullOrEmpty() && !details.label.isNullOrEmpty()) {
                    binding.tvBuildCpBtn.gone()
                    binding.tvNextCP?.visible()
                    binding.tvNextCP?.gone()
                    binding.tvCpLevelLabel.gone()
                    binding.ivCpLevelLabel.visible()
                    binding.ivCpLevelLabel?.loadWrapImage(cpInfo.medalBar)
                }
                // CP 等级文案
                details.cpLevelText?.let {
                    if (it.isEmpty()) return@let
                    binding.tvNextCP.visible()
                    binding.tvNextCP?.text = details.cpLevelText
                }

                bindCpDecorations(cpInfo)

                // 对CP的头像点击
                binding.ivFemaleAvatar.setOnclickNoDouble {
                    // CP 按钮可见时触发其点击
                    if (binding.tvBuildCpBtn.visibility == View.VISIBLE) {
                        binding.tvBuildCpBtn.performClick()
                    }
                }
                // 关系状态点击
                binding.tvNextCP.setOnclickNoDouble {
                    binding.tvBuildCpBtn.performClick()
                }
                // CP 按钮
                binding.tvBuildCpBtn.setOnSafeClick {
                    // A server toast blocks the CP flow and is shown instead.
                    if (!details.toast.isNullOrEmpty()) {
                        ToastUtils.showLong(details.toast)
                        return@setOnSafeClick
                    }
                    val cpViewModel = (context as BaseActivity<*>).getActivityViewModel(CPViewModel::class.java)
                    val cpParam = CPViewModel.createCpParamInfo(
                        info.user_id,
                        info.avatar_url,
                        info.nick_name,
                        entryType = "",
                        familyId = resolveFamilyId(),
                        familyTeamId = sourceType,
                        sendScene = when (position) {
                            "" -> SendGiftScene.CarTeam(resolveFamilyId() ?: "")
                            "" -> SendGiftScene.CarTeamGame(sourceType ?: "")
                            "p2p_game" -> SendGiftScene.P2pGame("")
                            else -> null
                        },
                    )
                    // Opens the CP flow through the activity's view model, with throttling and the
                    // "family" source.
                    cpViewModel.openCpWithThrottle(context, cpParam, false, "family")
                }
            }
        }


        // Hidden only when the CP label is empty and the CP id is missing or not above zero; label
        // "x" or CP id 5 each keep it visible.
        binding.clCpZone.visibility =
            if (info.only_cp_details?.label.isNullOrEmpty() && info.only_cp_details?.label.isNullOrEmpty() && (info.only_cp_details?.only_cp_info?.id
                    ?: 0) <= 0
            ) View.GONE else View.VISIBLE

        // The close-friend view gets the target, whether the viewer is the target's CP, the family
        // id, the scene and sourceType.
        binding.closeFriendView.bindData(targetUserId,
            isSelfOnlyCp(info.only_cp_details),
            false,
            resolveFamilyId(),
            scene,
            sourceType)

        binding.guardianList?.setGuardInfo(info.user_id, "family_dialog", info.rank_info)
        // Runs last so landscape hiding overrides the visibility set above.
        updateLandscapeVisibility()
    }

    /**
     * In portrait it shows the guardian list, the description and the divider, and leaves the
     * other rows as set before. In landscape it hides those rows and every CP, room, menu and
     * messaging control.
     */
    private fun updateLandscapeVisibility() {
        val layout = binding.takeIf { VoiceChannelUnityManager.isLandScape() } ?: run {
            binding.guardianList.visible()
            binding.backDescribeView.visible()
            binding.viewLine.visible()
            return
        }
        with(layout) {
            ivOfficialCp.gone()
            ivCpHead.gone()
            tvLabel.gone()
            moreActionTv.gone()
            relationshipTagTv.gone()
            clRoom.gone()
            cpEachOther.gone()
            tvCpZone.gone()
            tvBuildCpBtn.gone()
            closeFriendView.gone()
            guardianList.gone()
            backDescribeView.gone()
            viewLine.gone()
            tvSpecificSend.gone()
            tvSendMessage.gone()
        }
    }

    /**
     * Room type 8 opens the CP love wall. Any other type opens the CP zone info, and only this
     * branch reports the voice-room visit.
     */
    private fun routeFamilyCpRoom(it: FamilyUserInfo.FamilyCpRoom, info: FamilyUserInfo) {
        if (it.room_type == 8) {
            AppRouter.routeToCpLoveWall(it.room_id, "family_cp_voice_room")
        } else {
            AppRouter.routeToCpZoneInfo(info.family_cp_room?.im_room_id, info.family_cp_room?.room_id,
                entrance = "family_head_click")
            getTracker().reportGoLantaRen(info.user_id ?: "")
        }
    }

    /**
     * Any exception while painting is swallowed by runCatching, leaving the previous content. The
     * level shows only when it is not "-1" and the gender is "1".
     */
    private fun bindMemberBean(bean: FamilyDialogMemberBean?) {
        runCatching {
            if (bean != null) {
                binding.ivUserHead.loadCircle(bean.avatar_url)

                RemarkCache.showDisplayName(bean.nick_name ?: "主持人暖心助力所",
                    bean.user_id,
                    binding.tvUserNickname)

                val sb = SpanUtils.with(binding.tvUserLabel)
                sb.appendGenderAge(bean.gender.toString(), bean.age ?: "", context)

                if (bean.user_level != "-1" && bean.gender.toString() == "1") {
                    sb.appendUserLevel(bean.user_level.toString(), context)
                }

                sb.appendLevelBadge(bean.user_charm?.toInt() ?: 0, context)
                sb.create()
                updateLandscapeVisibility()
            }
        }
    }

    /**
     * Shows lit/total counts, for example "3/10" for 3 lit of 10 sets; when both are zero the wall
     * gets null text.
     */
    private fun bindGiftWall(giftWallBean: GiftWallGiftSetBean?) {
        val giftSuitNumText = if (giftWallBean?.lightGiftSuitNum == 0 && (giftWallBean.giftSuitNum == 0)) {
            null
        } else {
            "${giftWallBean?.lightGiftSuitNum}/${giftWallBean?.giftSuitNum}"
        }

        binding.giftWall?.setData(giftSuitNumText)

        binding.giftWall?.setOnclickNoDouble {
            AppRouter.routeToGiftWall(targetUserId ?: "")
        }
    }
    /**
     * Describes who called: it skips frames of this method and of classes whose name contains this
     * class's simple name, and keeps up to five "method file:line" entries. If that fails, it
     * returns the error message.
     */
    private fun getPreFunction(): String {
        return try {
            Throwable().stackTrace.filter {
                it.methodName != "getPreFunction" && !it.className.contains(this::class.java.simpleName)
            }.map {
                "${it.methodName} ${it.fileName}:${it.lineNumber}"
            }.take(5).toString()
        } catch (t: Throwable) {
            t.message ?: ""
        }
    }

    /**
     * A "png" type shows a static image; any other type is played as a PAG animation. Both
     * backgrounds use 8dp corners.
     */
    private fun bindCpDecorations(info: FamilyUserInfo.OnlyCpInfo) {
        // 设置 CP 气泡背景
        info.cpBg?.let { bgData ->
            if (bgData.type == "png") {
                binding.pagBg.gone()
                binding.ivBg.visible()
                binding.ivBg?.loadRoundCorner(bgData.value, R.drawable.bg_user_info_dialog_cp, DensityUtils.dpToPxInt(8))
            } else {
                binding.pagBg.visible()
                binding.ivBg.gone()
                binding.pagBg?.playPag(bgData.value.orEmpty())
                binding.pagBg.setRoundCorner(DensityUtils.dpToPx(8F))
                binding.pagBg?.setScaleMode(0)
            }
        }
        // 设置 CP 气泡心形图标
        info.cpMedal?.let { medalData ->
            if (medalData.type == "png") {
                binding.pagHeart.gone()
                binding.ivHeart.visible()
                binding.ivHeart?.loadImage(medalData.value)
            } else {
                binding.pagHeart.visible()
                // The static heart is made invisible rather than gone, so it keeps its layout
                // space under the animation.
                binding.ivHeart.invisible()
                binding.pagHeart?.playPag(medalData.value.orEmpty())
            }
        }
    }

    /**
     * The avatar and the frame open the family call page for the target with stayOnChair taken
     * from the flag, false when it is null; neither does anything while targetUserId is null.
     */
    private fun bindAvatarClicks(b: Boolean?) {
        binding.ivUserHead.setOnSafeClick {
            targetUserId?.let { userId ->
                AppRouter.routeToFamilyRtc(userId, "family", stayOnChair = b ?: false)
                getTracker().reportHeadClick(userId)
            }
        }

        binding.ivOfficialCp.setOnSafeClick {
            targetUserId?.let { userId ->
                AppRouter.routeToFamilyRtc(userId, "family", stayOnChair = b ?: false)
                getTracker().reportHeadClick(userId)
            }
        }

        binding.tvSendMessage.setOnclickNoDouble {
            if (b == true) {
                sendGift()
            } else {
                AppRouter.routeToChatFriend(targetUserId ?: "", "family")
                dismiss()
                getTracker().reportButtonClick(targetUserId, "message")
            }
        }
    }

    /**
     * Uses only the host's id and ignores the explicit familyId; it is empty when there is no host
     * or the host returns null.
     */
    private fun resolveFamilyIdOrEmpty(): String = delegate?.getFamilyId(this) ?: ""
    /**
     * The explicit id wins; for example, explicit "f1" with host "h2" gives "f1", and no explicit
     * id gives "h2".
     */
    private fun resolveFamilyId(): String? = familyId ?: delegate?.getFamilyId(this)

    /**
     * Inner class so its events can read the dialog's targetUserId. Until the constructor copies
     * the host's values, the page fields keep the defaults "0" and "unknown".
     */
    inner class EventTracker {
        var pageSource: String = "0"
        var activityPageType: String = "unknown"

        // Includes the viewer id and the click time in milliseconds along with the page fields.
        fun reportCpZoneClick() {
            val map = HashMap<String, String?>()
            map["user_id"] = AccountUtil.getUserIdOrEmpty()
            map["event_time"] = System.currentTimeMillis().toString()
            map["click_position"] = "family_head_click"
            map[""] = pageSource
            map["activity_page_type"] = activityPageType
            map["target_user_id"] = targetUserId ?: ""
            EventReporter.track("b_cp_space_entrance_click", map)
        }

        // The button value names the action; the @ mention sends an empty value.
        fun reportButtonClick(targetUserId: String?, button: String?) {
            val map = HashMap<String, String?>()
            map["target_user_id"] = targetUserId
            map["button_click"] = button
            map[""] = pageSource
            map["activity_page_type"] = activityPageType
            EventReporter.track("b_family_personal_info_button_click", map)
        }

        fun reportExposure(targetUserId: String?) {
            val map = HashMap<String, String?>()
            map["target_user_id"] = targetUserId
            map[""] = pageSource
            map["activity_page_type"] = activityPageType
            EventReporter.track("b_family_personal_info_popup_exposure", map)
        }

        fun reportGoLantaRen(anchor_id: String) {
            val map = HashMap<String, String?>()
            map["entrance"] = "family_head_click"
            map[""] = pageSource
            map["activity_page_type"] = activityPageType
            map["anchor_id"] = anchor_id
            EventReporter.track("b_go_voice_room", map)
        }

        // Page type is fixed to "follow", matching the follow source posted by the join-room
        // click.
        fun reportKinInviteClick(familyId: String?, roomId: String?, targetId: String?, inviteId: String?, kinType: String) {
            val map = HashMap<String, Any?>()
            map["family_id"] = familyId
            map["room_id"] = roomId
            map["target_id"] = targetId
            map["invite_id"] = inviteId
            map[""] = kinType
            map[""] = pageSource
            map["activity_page_type"] = activityPageType
            map["page_type"] = "follow"
            EventReporter.trackEvent("b_active_kin_invite_entrance_click", map)
        }

        // Sends the target and a fixed "family" origin, without the page fields.
        fun reportHeadClick(targetUserId: String?) {
            val map = HashMap<String, String?>()
            map["target_user_id"] = targetUserId
            map["from"] = "family"
            EventReporter.track("pro_b_personal_info_dialog_head_click", map)
        }
    }
}
