/*
 * Turns CP and close-friend events into popups, toasts and follow-up actions: gift-send result
 * codes, signalling attachments for invites, benefits, subsidies and task reminders, and
 * room-entry messages. Most entry points read the current account through AccountUtil and the top
 * activity or application context, so they expect a logged-in session and a live UI. Network work
 * is limited to the ring-experiment query and user-info refreshes. Several confirm buttons chain
 * into a refresh whose callback then opens a dialog or posts an event on the app view model.
 */
package lanvano

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.im.kit.R
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.Acquaintance
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.bean.UserRoleEnum
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendUnlockConfirmDialog
import com.lannevel.porostwo.business.cp.dialog.LanvaNoDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.cpv2.dialog.CpTaskOnMicReminderDialog
import com.lannevel.porostwo.business.cpv2.dialog.CpTaskPointsReminderDialog
import com.lannevel.porostwo.business.cpv2.dialog.CpV2InviteDialog
import com.lannevel.porostwo.business.cpv2.dialog.CpV2InviteGiftDialog
import com.lannevel.porostwo.business.cpv2.dialog.CpV2RejectDialog
import com.lannevel.porostwo.business.cpv2.dialog.CpV2SuccessDialog
import com.lannevel.porostwo.business.gift.GiftAnimManager
import com.lannevel.porostwo.business.live.dialog.VoiceEnterAnimDialog
import com.lannevel.porostwo.business.main.MineFragment
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.business.mine.dialog.EnablePrivilegeDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CPV2InviteAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpBenefitsAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpIntimacySubsidyAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpTaskReminderAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpV2InviteGiftAttachment
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.CommonDialog
import app.media.utils.AppUtils
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.chat.message.getMsgExt
import app.net.request.enqueue
import app.chat.message.toBaseAttach
import network.toObservable
import app.cybeza.AcquaintanceRouter

/**
 * Holds no state of its own. Any state a member uses is read from AccountUtil, AppConfigManager or
 * the app view model at call time.
 */
object LanvaNoHelper {

    /**
     * Queries the ring-experiment flag for a target user and reports it through callback: true
     * only when the response's is_ring_experiment value is true, false otherwise, and false also
     * when the request fails.
     */
    fun checkRingExperiment(targetUserId: String?, callback: (Boolean) -> Unit) {
        val request = ApiClient
            .create(ApiEndpoints.getCpRingExperiment())
            .param("target_user_id", targetUserId)
        toObservable(request)
            .observeOnMain()
            .enqueue(object : ObjectObserver<BaseBean>() {
                override fun success(response: BaseBean) {
                    val isRingExperiment = response.getBooleanValue("is_ring_experiment")
                    // Comparing with true turns a missing (null) value into false as well.
                    callback(isRingExperiment == true)
                }

                override fun failed(result: BaseBean) {
                    callback(false)
                }
            })
    }

    /**
     * Result of parseCronyScene. isSelfFull selects both the prompt text in
     * showCloseFriendUnlockConfirm and which unlock callback onSceneUnlock runs.
     */
    data class CronySiteFullScene(val isSelfFull: Boolean)

    /**
     * Compares userId with cp_user_id from the cached account's only_cp_info. With no cached user
     * or no only_cp_info, the left side is null, so a null userId gives true and any non-null id
     * gives false.
     */
    fun isOnlyCpUser(userId: String?): Boolean {
        val userInfo = AccountUtil.getUserInfo()
        val cpUserInfo = userInfo?.only_cp_info
        return cpUserInfo?.cp_user_id == userId
    }

    /**
     * Empty strings count the same as null, so a single null or empty argument makes the result
     * false.
     */
    fun areAllNotEmpty(first: String?, second: String?, third: String?, fourth: String?): Boolean {
        return !first.isNullOrEmpty() && !second.isNullOrEmpty() && !third.isNullOrEmpty() && !fourth.isNullOrEmpty()
    }

    /**
     * Returns null unless scene is exactly crony_site_full. isSelf is true for any short_side
     * other than target, including a missing one. For example, short_side=target gives
     * isSelfFull=false, and an absent short_side gives true.
     */
    fun parseCronyScene(result: GiftInfo): CronySiteFullScene? {
        if (result.getStringValue("scene") != "crony_site_full") return null
        val isSelf = result.getStringValue("short_side") != "target"
        return CronySiteFullScene(isSelf)
    }

    /**
     * Maps a gift-send result code to its UI reaction: a toast, a recharge popup, a notice dialog,
     * a privilege dialog or a CP invite dialog. Any code not listed only toasts msg. Every dialog
     * here is built on the application context rather than an activity.
     */
    fun handleGiftResultCode(
        giftInfo: GiftInfo,
        cpParamInfo: CPViewModel.CpParamInfo?,
        giftItem: GiftItem?,
        sendGift: ((Int) -> Unit)?,
    ) {
        val code = giftInfo.code
        val msg = giftInfo.msg
        val cpRelationId = giftInfo.cpRelationId
        val context = PorosApplication.context

        when (code) {
            // Toasts the server message, then opens the recharge popup tagged with
            // cp_invite_dialog_send_xinwu as source tag and send_xinwu_dialog as origin.
            17039 -> {
                ToastUtils.showShort(msg)
                RechargeCoinDialog(context).apply {
                    setRechargeSourceTag("cp_invite_dialog_send_xinwu")
                    setRechargeFrom("send_xinwu_dialog")
                }.showPopupWindow()
            }

            1028 -> {
                GiftCoinEnoughDialog(context).apply {
                    // Confirming retries through checkGiftAndSend, which resends only when the
                    // result's gift_id matches giftItem.
                    setConfirmAction { checkGiftAndSend(giftInfo, giftItem, sendGift) }
                    bindGiftInfo(giftInfo)
                }.showPopupWindow()
            }

            21009 -> {
                // Notice dialog showing the server msg with the cancel button hidden, so confirm
                // is the only way out.
                CommonDialog.Builder(context).apply {
                    setDesc(giftInfo.msg)
                    setTitle("提示")
                    setCancelVisible(false)
                }.create().useShortLifeCycle().showPopupWindow()
            }

            21010 -> {
                EnablePrivilegeDialog(context).useShortLifeCycle().showPopupWindow()
            }

            21011 -> {
                CommonDialog.Builder(context).apply {
                    setDesc("专属礼物只能送给你的唯一CP哦～")
                    setTitle("提示")
                    setCancelVisible(false)
                }.create().useShortLifeCycle().showPopupWindow()
            }

            // Opens the v2 invite dialog as the sender side, targeting the female user from
            // cpParamInfo and using the result's relation id. Nothing is shown when that id or
            // avatar is null or empty; the name may still be null.
            21019 -> {
                val userId = cpParamInfo?.female_user_id
                val userAvatar = cpParamInfo?.female_user_head
                val userName = cpParamInfo?.female_user_name
                if (!userId.isNullOrEmpty() && !userAvatar.isNullOrEmpty()) {
                    CpV2InviteDialog(
                        context,
                        true,
                        cpRelationId,
                        userAvatar,
                        userId,
                        userName,
                        null,
                        cpParamInfo,
                    ).showPopupWindow()
                }
            }

            // Both codes get the same reaction: a toast, then a short-lifecycle recharge popup
            // without source tags.
            2000, 21012 -> {
                ToastUtils.showShort(msg)
                RechargeCoinDialog(context).useShortLifeCycle().showPopupWindow()
            }

            20902 -> {
                CommonDialog.Builder(context).apply {
                    setTitle("提示")
                    setDesc(giftInfo.msg ?: "")
                    setCancelVisible(false)
                    setConfirmCallback { onWarningDismiss() }
                }.create().showPopupWindow()
            }

            // Title and description come from AppConfigManager, so this dialog's text is
            // configured outside this method.
            21003 -> {
                CommonDialog.Builder(context).apply {
                    setDesc(AppConfigManager.getPelnoVelLackText())
                    setTitle(AppConfigManager.getGiftInsufficientToast())
                    setCancelVisible(false)
                    setConfirmCallback { onSpecialGiftDismiss() }
                }.create().useShortLifeCycle().showPopupWindow()
            }

            21004 -> {
                CommonDialog.Builder(context).apply {
                    setTitle("CP陪伴礼物只能送给你的唯一CP哦～")
                    setCancelVisible(false)
                    setConfirmCallback { onCpGiftOnlyDismiss() }
                }.create().useShortLifeCycle().showPopupWindow()
            }

            else -> ToastUtils.showShort(msg)
        }
    }

    private fun onCpGiftOnlyDismiss() {
        // No action on confirm
    }

    private fun onWarningDismiss() {
        // No action on confirm
    }

    private fun onSpecialGiftDismiss() {
        // No action on confirm
    }

    /**
     * Guards the resend. A null giftItem or a gift_id mismatch shows a parameter-error toast.
     * Otherwise sendGift receives the original result code, which is 1028 from the only call site.
     * A null sendGift turns a match into a no-op.
     */
    private fun checkGiftAndSend(
        result: GiftInfo,
        giftItem: GiftItem?,
        sendGift: ((Int) -> Unit)?,
    ) {
        if (giftItem == null || result.gift_id != giftItem.id) {
            ToastUtils.showShort("参数错误")
        } else {
            sendGift?.invoke(result.code)
        }
    }

    /**
     * Refresh callback for showCpZone. It opens the zone dialog, and that dialog reads the account
     * cache again rather than this userInfo argument.
     */
    private fun refreshCpInfo(userInfo: PorosUserInfo?) {
        showCpZoneDialog()
    }

    /**
     * Opens the CP invite dialog for paramInfo, choosing CpV2InviteDialog or LanvaNoDialog by
     * useV2. Both receive the same target fields, with group_id used as the relation id.
     */
    fun showLanvaNo(
        paramInfo: CPViewModel.CpParamInfo,
        useV2: Boolean,
    ) {
        // The current user counts as the sender unless they are the female_user_id. Null head and id
        // are passed on as empty strings.
        val isSender = paramInfo.female_user_id != AccountUtil.getUserIdOrEmpty()
        if (useV2) {
            CpV2InviteDialog(
                PorosApplication.context,
                isSender,
                paramInfo.group_id,
                paramInfo.female_user_head ?: "",
                paramInfo.female_user_id ?: "",
                paramInfo.female_user_name,
                null,
                paramInfo,
            ).showPopupWindow()
        } else {
            LanvaNoDialog(
                PorosApplication.context,
                isSender,
                cpViewModel = null,
                cpRelationId = paramInfo.group_id,
                targetAvatar = paramInfo.female_user_head ?: "",
                targetId = paramInfo.female_user_id ?: "",
                targetNickName = paramInfo.female_user_name,
                cpParamInfo = paramInfo,
            ).showPopupWindow()
        }
    }

    /**
     * Maps a CP tier name to a badge drawable. Each name prefixed with 唯一 reuses the drawable of
     * its plain counterpart. An unknown or null name yields the transparent color resource, which
     * is not a drawable. For example, ("王者CP", false) gives cp_badge_wangzhe, ("王者CP", true) gives
     * cp_badge_highlight_bg, and (null, null) gives R.color.transparent.
     */
    fun getCpBadgeRes(cpTypeName: String?, showHighlightBg: Boolean?): Int {
        val badgeRes = when (cpTypeName) {
            "CP" -> R.drawable.cp_badge_cp
            "星耀CP" -> R.drawable.cp_badge_xingyao
            "鸿蒙双生CP" -> R.drawable.cp_badge_hongmeng
            "万古情缘CP" -> R.drawable.cp_badge_wangu
            "不朽之恋CP" -> R.drawable.cp_badge_buxiuzhilian

            "旷世CP" -> R.drawable.cp_badge_kuangshi
            "绝世CP" -> R.drawable.cp_badge_jueshi
            "王者CP" -> R.drawable.cp_badge_wangzhe
            "至尊CP" -> R.drawable.cp_badge_zhizun
            "铂金CP" -> R.drawable.cp_badge_bojin
            "钻石CP" -> R.drawable.cp_badge_zuanshi

            "唯一旷世CP" -> R.drawable.cp_badge_kuangshi
            "唯一绝世CP" -> R.drawable.cp_badge_jueshi
            "唯一王者CP" -> R.drawable.cp_badge_wangzhe
            "唯一至尊CP" -> R.drawable.cp_badge_zhizun
            "唯一铂金CP" -> R.drawable.cp_badge_bojin
            "唯一钻石CP" -> R.drawable.cp_badge_zuanshi
            else -> R.color.transparent
        }
        // The highlight background overrides any badge
        return if (showHighlightBg == true) R.drawable.cp_badge_highlight_bg else badgeRes
    }

    /**
     * Shows the dialog for one invite state from a signalling attachment. Null fields become empty
     * strings first, so the dialogs below get non-null ids, names, avatars and URLs; only
     * rejectMsg and rejectTitle are passed as they come. States other than 1, 2 and 3 do nothing.
     */
    private fun handleInviteAttachment(attachment: CPV2InviteAttachment) {
        val state = attachment.state
        var userId = attachment.toUserId ?: ""
        var userAvatar = attachment.toUserAvatar ?: ""
        var userName = attachment.toUserNickName ?: ""
        val from_user_id = attachment.fromUserId ?: ""
        val from_user_head = attachment.fromUserAvatar ?: ""
        val from_user_nick = attachment.fromUserNickName ?: ""
        val cpRelationId = attachment.relationId ?: ""
        val giftPicUrl = attachment.giftPicUrl ?: ""
        val ctxParams = attachment.ctxParams ?: ""

        // Show the other side: the sender, unless the current user sent the invite
        if (from_user_id != AccountUtil.getUserIdOrEmpty()) {
            userId = from_user_id
        }
        if (from_user_id != AccountUtil.getUserIdOrEmpty()) {
            userAvatar = from_user_head
        }
        if (from_user_id != AccountUtil.getUserIdOrEmpty()) {
            userName = from_user_nick
        }

        when (state) {
            // Invited
            1 -> {
                // An invite without showPopup set is dropped silently.
                if (attachment.showPopup) {
                    showLanvaNoV2(userId, userAvatar, userName, cpRelationId, null, null, ctxParams)
                }
            }

            // Accepted
            2 -> {
                // When the attachment carries a benefit task, the success dialog is skipped, but
                // the event below is still posted.
                if (!attachment.hasCpBenefitTask) {
                    CpV2SuccessDialog(
                        PorosApplication.context,
                    ).apply {
                        bindSuccessInfo(
                            userId,
                            userAvatar,
                            userName,
                            giftPicUrl,
                        )
                    }.showPopupWindow()
                }
                // Posted for every accepted invite, whether or not a dialog appeared, so
                // cpSuccessEvent observers see each acceptance.
                AppUtils.getAppViewModel().cpSuccessEvent.postZero()
            }

            // Rejected
            3 -> {
                CpV2RejectDialog(PorosApplication.context).apply {
                    bindRejectInfo(
                        targetUserId = userId,
                        avatarUrl = userAvatar,
                        nickName = userName,
                        subMsg = attachment.rejectMsg,
                        mainMsg = attachment.rejectTitle,
                    )
                }.showPopupWindow()
            }
        }
    }

    /**
     * With refreshUserInfo set, the account is fetched first and the dialog opens from that
     * callback. Otherwise it opens at once from cached data.
     */
    fun showCpZone(refreshUserInfo: Boolean) {
        if (refreshUserInfo) {
            AccountUtil.fetchUserInfo { userInfo -> refreshCpInfo(userInfo) }
        } else {
            showCpZoneDialog()
        }
    }

    /**
     * Needs a cached user with only_cp_info; without one it toasts and returns, so nothing is
     * opened or tracked. The dialog height is 90% of the screen, e.g. a 2000 px screen gives 1800.
     * The entrance click is tracked only after the dialog is shown.
     */
    private fun showCpZoneDialog() {
        val info = AccountUtil.getUserInfo()
        if (info == null || info.only_cp_info == null) {
            ToastUtils.showShort("暂无cp~")
            return
        }
        UserCpZoneDialog(
            ActivityUtils.getTopActivity(),
            AccountUtil.getUserIdOrEmpty(),
        ).setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt()).showPopupWindow()
        MineFragment.EventTracker.trackCpSpaceEntranceClick()
    }

    /**
     * With no top activity no dialog appears, but the attachment is still logged. A rewarded
     * attachment lists each reward's name and icon, and confirming only refreshes user info.
     * Otherwise the benefits dialog appears, and its confirm refreshes user info and then posts
     * openCpTaskEvent.
     */
    fun showCpBenefits(attachment: CpBenefitsAttachment) {
        val activity = AppUtils.getTopActivity()
        if (activity != null) {
            if (attachment.isRewarded) {
                val rewardInfos = attachment.rewards.map {
                    com.lannevel.porostwo.business.cpv2.dialog.CpRewardReceivedDialog.RewardInfo(
                        it.name,
                        it.icon,
                    )
                }
                com.lannevel.porostwo.business.cpv2.dialog.CpRewardReceivedDialog(
                    activity,
                    rewards = rewardInfos,
                    onConfirmClick = { fetchUserInfoForReward() },
                ).showPopupWindow()
            } else {
                com.lannevel.porostwo.business.cpv2.dialog.CpBenefitsDialog(
                    activity,
                    onConfirmClick = { fetchUserInfoAndOpenTask() },
                ).showPopupWindow()
            }
        }
        // The log call is wrapped so an exception while building or writing the log entry stays
        // inside this method.
        try {
            LoganLogger.CommonLog.logInfo("CPV2Util", "showCpBenefitsDialog:$attachment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the subsidy fields through unchanged and shares showCpBenefits' behaviour: no dialog
     * without a top activity, logging either way.
     */
    fun showCpIntimacySubsidy(attachment: CpIntimacySubsidyAttachment) {
        val activity = AppUtils.getTopActivity()
        if (activity != null) {
            com.lannevel.porostwo.business.cpv2.dialog.CpIntimacySubsidyDialog(
                activity,
                value = attachment.value,
                title = attachment.title,
                desc = attachment.desc,
                unit = attachment.unit,
                footerTip = attachment.footerTip,
            ).showPopupWindow()
        }
        try {
            LoganLogger.CommonLog.logInfo("CPV2Util", "showCpIntimacySubsidyDialog:$attachment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds up to two entrance animations for one room message to giftManager: the specialEnter
     * (ride) effect first, then the countryEnter effect, each only when its name is non-empty.
     * Each added effect is also passed to reportEffectError with the source, the attachment JSON
     * and the ext JSON.
     */
    fun showVoiceEnterAnim(
        giftManager: GiftAnimManager,
        message: JQIMMessage,
        muted: Boolean,
        reportSource: String?,
    ) {
        val msgExt = getMsgExt(message)
        val countryEnter = VoiceEnterAnimDialog.getEnterEffectName(msgExt = msgExt)
        val specialEnter = VoiceEnterAnimDialog.getRideEffectName(msgExt = msgExt)

        if (!specialEnter.isNullOrEmpty()) {
            giftManager.add(
                createVoiceEnterAnimDialog(message, muted, specialEnter),
            )
            // The report is caught locally, so a failing report neither blocks the second effect
            // nor reaches the caller.
            try {
                VoiceEnterAnimDialog.Companion.reportEffectError(
                    specialEnter,
                    reportSource ?: "",
                    message.toBaseAttach()?.toJson(true) ?: "",
                    GsonUtils.toJson(msgExt),
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!countryEnter.isNullOrEmpty()) {
            giftManager.add(
                createVoiceEnterAnimDialog(message, muted, countryEnter),
            )
            try {
                VoiceEnterAnimDialog.Companion.reportEffectError(
                    countryEnter,
                    reportSource ?: "",
                    message.toBaseAttach()?.toJson(true) ?: "",
                    GsonUtils.toJson(msgExt),
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds but does not show one animation dialog. The nickname falls back to an empty string
     * when the sender or its name is null; the caller queues the result.
     */
    fun createVoiceEnterAnimDialog(
        message: JQIMMessage,
        muted: Boolean,
        enterAnim: String,
    ): VoiceEnterAnimDialog {
        return VoiceEnterAnimDialog(PorosApplication.context).apply {
            setUserName(message.msgSender?.nickName ?: "")
            setAvatarUrl(message.msgSender?.avatar)
            setMuted(muted)
            setEffectName(enterAnim)
        }
    }

    /**
     * Runs the invite handling only when a top activity exists, and logs the attachment either
     * way.
     */
    fun showLanvaNoFromSignaling(attachment: CPV2InviteAttachment) {
        if (AppUtils.getTopActivity() != null) {
            handleInviteAttachment(attachment)
        }
        try {
            LoganLogger.CommonLog.logInfo("CPV2Util", "showLanvaNoDialogFromSignaling:$attachment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns silently when there is no top activity. The dialog is chosen by taskType; any other
     * value, including null, shows nothing.
     */
    fun showCpTaskReminder(attachment: CpTaskReminderAttachment) {
        val activity = AppUtils.getTopActivity()
        if (activity == null) return
        when (attachment.taskType) {
            "points" -> {
                CpTaskPointsReminderDialog(
                    activity,
                    desc = attachment.desc ?: "",
                    onConfirmClick = { openHomeRoute() },
                ).showPopupWindow()
            }

            "on_mic" -> {
                CpTaskOnMicReminderDialog(
                    activity,
                    avatarUrl = attachment.avatarUrl,
                    roomType = attachment.roomTypeName,
                    desc = attachment.desc,
                    onConfirmClick = { openTaskRoom(attachment) },
                ).showPopupWindow()
            }
        }
    }

    /**
     * Confirm action of the points reminder: calls routeToTaskCenter with 1.
     */
    private fun openHomeRoute() {
        AppRouter.routeToTaskCenter(1)
    }

    /**
     * Builds an Acquaintance from the reminder's avatar, IM room id, room id and room category,
     * with null ids becoming empty strings and the remaining fields blank or false. It then routes
     * into that room through AcquaintanceRouter.
     */
    private fun openTaskRoom(attachment: CpTaskReminderAttachment) {
        val acquaintance = Acquaintance(
            attachment.avatarUrl ?: "",
            false,
            attachment.imRoomId ?: "",
            "",
            attachment.roomId ?: "",
            status_str = "",
            female_uid = "",
            room_category = attachment.roomCategory,
        )
        AcquaintanceRouter.route(acquaintance)
    }

    /**
     * Refreshes the account, then posts openCpTaskEvent from the callback, so observers act only
     * after the fetch returns.
     */
    private fun fetchUserInfoAndOpenTask() {
        AccountUtil.fetchUserInfo { userInfo -> openCpTaskAfterInfo(userInfo) }
    }

    /**
     * Refreshes the cached account after a reward is claimed; the returned info itself is dropped.
     */
    private fun fetchUserInfoForReward() {
        AccountUtil.fetchUserInfo { userInfo -> ignoreUserInfo(userInfo) }
    }

    private fun ignoreUserInfo(userInfo: PorosUserInfo?) {
        // The refreshed user info is not needed here
    }

    private fun openCpTaskAfterInfo(userInfo: PorosUserInfo?) {
        AppUtils.getAppViewModel().openCpTaskEvent.postZero()
    }

    /**
     * Picks the prompt text by whose relation slots are full. Confirming calls exactly one of the
     * two callbacks through onSceneUnlock.
     */
    fun showCloseFriendUnlockConfirm(
        context: Context,
        scene: CronySiteFullScene,
        onUnlockSelf: (() -> Unit),
        onUnlockTarget: (() -> Unit),
    ) {
        val message = if (scene.isSelfFull) {
            "关系位已满，是否花费10金币扩位置组关系"
        } else {
            "对方关系位已满，是否花费10金币帮TA扩位置组关系"
        }
        CloseFriendUnlockConfirmDialog(context).apply {
            setDialogContent(
                message = message,
                cancelText = "取消",
                confirmText = "确定",
                callback = { onSceneUnlock(scene, onUnlockSelf, onUnlockTarget) },
            )
        }.showPopupWindow()
    }

    private fun onSceneUnlock(
        scene: CronySiteFullScene,
        onUnlockSelf: (() -> Unit),
        onUnlockTarget: (() -> Unit),
    ) {
        if (scene.isSelfFull) {
            onUnlockSelf()
        } else {
            onUnlockTarget()
        }
    }

    /**
     * Does nothing unless showPopup is set. The dialog takes all of its content from the
     * attachment.
     */
    fun showLanvaNoGift(attachment: CpV2InviteGiftAttachment) {
        if (!attachment.showPopup) return
        CpV2InviteGiftDialog(PorosApplication.context).apply {
            bindAttachment(attachment)
        }.showPopupWindow()
    }

    /**
     * Only the USER_LEADER role is asked to confirm. Every other role, and a null role, runs
     * onConfirm at once. For leaders, onConfirm runs only from the dialog's confirm button.
     */
    fun confirmGiftWithCoins(context: Context, onConfirm: () -> Unit) {
        if (AccountUtil.userRole != UserRoleEnum.USER_LEADER) {
            onConfirm()
            return
        }
        CommonDialog.Builder(context).apply {
            setTitle("您确定使用金币赠送当前礼物吗")
            setDesc("金币不足时自动使用积分兑换金币")
            setCancelText("取消")
            setConfirmText("同意赠送")
            setConfirmCallback(onConfirm)
        }.create().showPopupWindow()
    }

    /**
     * Rebuilds a CpParamInfo from the invite's fields, putting the other user into the female
     * slots and turning a null type or hash text into an empty string. The only caller passes null
     * for both, so riseTo and swear_words end up empty.
     */
    private fun showLanvaNoV2(
        userId: String,
        userAvatar: String,
        userName: String,
        cpRelationId: String,
        cpTypeText: String?,
        cpHashText: String?,
        ctxParams: String,
    ) {
        val param = CPViewModel.createCpParamInfo(
            femaleUserId = userId,
            femaleUserHead = userAvatar,
            femaleUserName = userName,
            groupId = cpRelationId,
            riseTo = cpTypeText ?: "",
            swear_words = cpHashText ?: "",
        )
        // The receiving side of a signalled invite always opens with isSend set to false.
        CpV2InviteDialog(
            PorosApplication.context,
            isSend = false,
            cpRelationId = cpRelationId,
            targetAvatar = userAvatar,
            targetId = userId,
            targetNickName = userName,
            ctxParams = ctxParams,
            cpParamInfo = param,
        ).showPopupWindow()
    }
}
