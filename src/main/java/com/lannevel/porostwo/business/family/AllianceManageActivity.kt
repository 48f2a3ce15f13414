/*
 * Shows the user's alliance, family and group membership and their permission-application state.
 * It also lets the user leave a family or group, open join requests, set message reminders and
 * start a family broadcast. The screen only talks to the activity-scoped FamilyViewModel2: click
 * handlers and onResume call its fetch and action methods, and the LiveData observers in
 * observeViewModel copy the results into fields and toggle views. Those fields (ids, IM room ids,
 * platforms, remainCount, permApply) are shared state, so exit, broadcast and detail actions act
 * on whatever the latest response stored and see null before the first one arrives. After a
 * successful leave, the screen posts a room switch to the app-wide RoomViewModel and refreshes the
 * affected IM rooms.
 */
package com.lannevel.porostwo.business.family

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bun.miitmdid.R
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityAllianceManageBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoLoader
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.AllianceFamilyBean
import com.lannevel.porostwo.bean.FamilySwitchRoomParams
import com.lannevel.porostwo.bean.PermApplyBean
import com.lannevel.porostwo.business.family.dialog.FamilyMessageConfigDialog
import com.lannevel.porostwo.business.family.pk.dialog.ExitFamilyDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel2
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.dialog.PermissionTipDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.FloatWindowHelper
import com.lannevel.porostwo.utils.ServiceEnterReporter
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadBannerImage
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import app.cloud.CloudManager
import app.media.utils.RoomViewModel
import family.message.FamilyMessageManager
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

@Router(path = "/poros/alliance_manage")
class AllianceManageActivity : BaseActivity<ActivityAllianceManageBinding>() {
    override fun needTransparent(): Boolean = true

    /**
     * The id and room fields below are written only by the alliance observer. groupId,
     * groupImRoomId and groupImPlatform are written only when that response carries a non-null
     * family_id.
     */
    private var unionId: String? = null
    private var unionImRoomId: String? = null
    private var familyImRoomId: String? = null
    private var familyId: String? = null
    private var groupId: String? = null
    private var groupImRoomId: String? = null
    /**
     * Set from each broadcast response and read both when the popup text is built and when its
     * confirm button is pressed.
     */
    private var remainCount = 0
    private var allianceFamily: AllianceFamilyBean? = null
    private var permApply: PermApplyBean? = null
    /**
     * Both platform codes fall back to 1 when the response omits them. They are only used through
     * AvKitManager.platformToSdkType when room info is refreshed.
     */
    private var groupImPlatform: Int = 1
    private var familyImPlatform: Int = 1

    /**
     * The popup is built once on first use and then reused; showBroadcastDialog rewrites its
     * content text before every show. The trailing true on each withClick makes that button
     * dismiss the popup.
     */
    private val remainCountPopup: QuickPopup by lazy {
        QuickPopupBuilder.with(this).contentView(R.layout.popup_expose_card_confirm)
            .config(
                QuickPopupConfig().gravity(Gravity.CENTER).backpressEnable(true)
                    .outSideDismiss(true).withClick(R.id.bt_no, {}, true)
                    .withClick(R.id.bt_ok, {
                        // remainCount is read at click time, so zero or a negative count only
                        // shows a toast and sends no refresh request.
                        if (remainCount <= 0) {
                            ToastUtils.showShort("今天家族大厅广播剩余0次，明天再来吧")
                        } else {
                            familyViewModel.requestRefresh(familyId)
                        }
                    }, true)
            ).build()
    }

    /**
     * Fetched through getActivityViewModel and held lazily, so every handler and observer on this
     * screen uses the same instance.
     */
    private val familyViewModel: FamilyViewModel2 by lazy {
        getActivityViewModel(FamilyViewModel2::class.java)
    }

    /**
     * The chosen type arrives as a string and is converted with toInt() before it reaches
     * updateMsgConfig.
     */
    private val messageConfigDialog: FamilyMessageConfigDialog by lazy {
        FamilyMessageConfigDialog(this).apply {
            setOnSelectedListener { msgType ->
                familyViewModel.updateMsgConfig(msgType.toInt())
            }
        }
    }

    override fun getPageId(): String {
        return "b_family_manager"
    }

    /**
     * One dialog serves both exits. Callers call setFamily before showing it, and onConfirm's flag
     * then selects the family or group action, using familyId or groupId as they stand at confirm
     * time.
     */
    private val exitFamilyDialog: ExitFamilyDialog by lazy {
        ExitFamilyDialog(
            this,
            object : ExitFamilyDialog.ConfirmListener {
                override fun onConfirm(family: Boolean) {
                    if (family) {
                        familyViewModel.applyFamilyAction(familyId)
                    } else {
                        familyViewModel.applyGroupAction(groupId)
                    }
                }
            })
    }


    private fun initView() {
        mBinding.ivClose.setDebouncedClick {
            finish()
        }
        // reportTv.isSelected mirrors isCanReport from the last permission binding. When it is
        // set, the enter event is reported with the leader id, or an empty string if there is
        // none; otherwise only a toast is shown.
        mBinding.reportTv.setClickListener {
            if (mBinding.reportTv.isSelected) {
                ServiceEnterReporter.reportEnter(
                    "family_head_click",
                    permApply?.applyAction?.familyLeaderId ?: ""
                )
            } else {
                ToastUtils.showShort(
                    resources.getString(R.string.hardcode_str_694)
                )
            }
        }
        mBinding.permissionCancelTv.setClickListener {
            showPermissionTip()
        }
        mBinding.backTv.setClickListener {
            showQuitConfirm()
        }
        // The refuse and agree buttons both open a confirm dialog first and only send the action
        // string once the user confirms.
        mBinding.subjectTv.setClickListener {
            CommonDialog.Builder(this).apply {
                setTitle(resources.getString(R.string.hardcode_str_762))
                setConfirmCallback {
                    sendPermissionAction("refuse")
                }
            }.create().showPopupWindow()
        }
        mBinding.agreeTv.setClickListener {
            val d = CommonDialog.Builder(this).apply {
                setTitle(resources.getString(R.string.str_tip_family_apply_agree))
                setConfirmCallback {
                    sendPermissionAction("agree")
                }
            }
                .create()
            d.showPopupWindow()
        }
        // Leaving is blocked while AvKitManager reports the user on a seat; otherwise the shared
        // dialog is switched to family mode.
        mBinding.tvExitFamily.setClickListener {
            if (AvKitManager.isInTalteTor()) {
                ToastUtils.showShort("您正在上麦中，请下麦后再退出家族")
                return@setClickListener
            }
            exitFamilyDialog.setFamily(true)
            exitFamilyDialog.showPopupWindow()
        }
        // Group exit has the same seat check and also reports the click with isFamily false, which
        // becomes rtc_type "1".
        mBinding.myGroupExitTv.setClickListener {
            if (AvKitManager.isInTalteTor()) {
                ToastUtils.showShort("您正在上麦中，请下麦后再退出小组")
                return@setClickListener
            }
            exitFamilyDialog.setFamily(false)
            exitFamilyDialog.showPopupWindow()
            QuitTracker.reportQuitGroupClick(groupId, false)
        }
        mBinding.tvEdit.setClickListener {
            openGroupDetail()
        }
        mBinding.tvEditFamily.setClickListener {
            openFamilyDetail()
        }
        // Forwards the badge text exactly as displayed, for example "+3", not a bare number.
        mBinding.clFamilyApply.setDebouncedClick {
            AppRouter.routeToFamilyApplyList(mBinding.tvFamilyApplyCount.text.toString())
        }
        mBinding.msgConfig.setDebouncedClick {
            messageConfigDialog.showPopupWindow()
        }
        // Broadcast info is fetched only when CloudManager reports the user on a seat, the family
        // room is floating and the RTC mode is 1. The reply on getBroadcastLiveData is what opens
        // the confirm popup.
        mBinding.familyBroadcast.setClickListener {
            if (CloudManager.isInTalteTor(AccountUtil.getUserIdOrEmpty()) && FloatWindowHelper.isFamilyRoomFloating()
                && CloudManager.getRtcMode() == 1
            ) {
                familyId?.let {
                    familyViewModel.fetchBroadcastInfo(it)
                }
            } else {
                ToastUtils.showShort("请先在家族大厅上麦")
            }
        }
        // The initial reminder label comes from the cached base config and defaults to 1 when
        // there is no config or no value.
        showMsgConfigText(AppConfigManager.getBaseConfig()?.is_recv_msg ?: 1)
    }

    /**
     * Both detail routes take their values from the last alliance response, so each argument is
     * null before it arrives.
     */
    private fun openFamilyDetail() {
        AppRouter.routeToFamilyDetail(
            familyId = allianceFamily?.family_id,
            familyName = allianceFamily?.family_name,
            coverImage = allianceFamily?.cover_image,
            detailInitIndex = 1,
        )
    }

    private fun openGroupDetail() {
        AppRouter.routeToFamilyDetail(
            groupId = allianceFamily?.group_id,
            groupName = allianceFamily?.group_name,
            groupCoverImage = allianceFamily?.group_cover_image,
            familyId = allianceFamily?.family_id
        )
    }

    /**
     * The result reaches bindPermission through the getPermApplyLiveData observer.
     */
    private fun requestBroadcastInfo() {
        familyViewModel.fetchPermApply()
    }

    /**
     * The result is handled by the getFamilyInfoLiveData observer, which re-requests permission
     * state on success.
     */
    private fun reloadAlliance() {
        familyViewModel.fetchFamilyInfo()
    }

    /**
     * The getRoleChangeLiveData observer re-requests permission state only when isValid is true.
     */
    private fun loadPermissions() {
        familyViewModel.fetchRoleChange()
    }

    private fun sendPermissionAction(action: String) {
        familyViewModel.sendFamilyAction(action)
    }


    /**
     * 0 and 1 have fixed labels, and any other value, for example 2, falls through to the
     * @-mentions-only label.
     */
    private fun showMsgConfigText(configType: Int) {
        mBinding.configTv.text = when (configType) {
            0 -> "禁止所有消息提醒"
            1 -> "所有消息都提醒"
            else -> "仅提醒@我的信息"
        }
    }

    /**
     * The text is rebuilt on each call, so a count of 2 shows as "今天还有2次机会" from the latest
     * response.
     */
    private fun showBroadcastDialog() {
        remainCountPopup.contentView.findViewById<TextView>(R.id.content).text =
            "搞事情专用\n今天还有${remainCount}次机会，是否开启？\n（开启后所有家族成员都会收到通知）"
        remainCountPopup.showPopupWindow()
    }

    /**
     * When the head URL or nickname is null or empty, the current user's own avatar or nickname is
     * shown instead. The report controls appear only when isCreateAble is false.
     */
    private fun showPermissionGroup(it: PermApplyBean.ApplyAction) {
        mBinding.permissionGroupTv.isVisible = true
        mBinding.permissionGroupCl.isVisible = true
        mBinding.permissionGroupIv.loadImage(
            it.headUrl.takeIf {
                !it.isNullOrEmpty()
            } ?: AccountUtil.getUserInfo()?.avatar_url
        )
        mBinding.permissionGroupTextTv.text = it.nickName.takeIf {
            !it.isNullOrEmpty()
        } ?: AccountUtil.getUserInfo()?.nick_name
        setReportVisibility(!it.isCreateAble)
        mBinding.reportTv.isSelected = it.isCanReport
    }

    /**
     * reportTv and backTv always share one visibility and permissionCancelTv takes the opposite,
     * so only one of the two control sets is shown.
     */
    private fun setReportVisibility(isVisible: Boolean) {
        mBinding.reportTv.isVisible = isVisible
        mBinding.backTv.isVisible = isVisible
        mBinding.permissionCancelTv.isVisible = !isVisible
    }

    private fun showNotPermissionItem(it: PermApplyBean.ApplyItem) {
        mBinding.notPermissionGroupCl.isVisible = true
        mBinding.notPermissionGroupTextTv.text = it.desc
    }

    /**
     * Confirming calls reloadAlliance; the toast and permission refresh come from the family-info
     * observer.
     */
    private fun showQuitConfirm() {
        CommonDialog.Builder(this).apply {
            setTitle(resources.getString(R.string.hardcode_str_535))
            setConfirmCallback { reloadAlliance() }
        }
            .create()
            .showPopupWindow()
    }

    /**
     * Confirming requests a role change through loadPermissions.
     */
    private fun showPermissionTip() {
        PermissionTipDialog(this).apply {
            setTitle(resources.getString(R.string.str_application_for_authority))
            setDescription(resources.getString(R.string.str_tip_family_alliance_manage))
            setConfirmCallback { loadPermissions() }
        }
            .showPopupWindow()
    }

    /**
     * All three sections are hidden first, so a bean with neither part leaves the area empty. Each
     * non-null part then shows only its own views; apply(::fn) passes the part itself as the
     * argument.
     */
    private fun bindPermission(bean: PermApplyBean) {
        permApply = bean
        mBinding.permissionGroupCl.isVisible = false
        mBinding.permissionGroupTv.isVisible = false
        mBinding.notPermissionGroupCl.isVisible = false

        bean.applyAction?.apply(::showPermissionGroup)
        bean.applyItem?.apply(::showNotPermissionItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Moves the close button down by the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivClose)
        // Views and observers are wired once here, while the data requests run in onResume.
        initView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Both requests repeat on every resume, so returning from the detail or apply screens
        // shows fresh data.
        familyViewModel.fetchAllianceFamily()
        requestBroadcastInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        familyViewModel.getAllianceLiveData().observe(this) { response ->
            allianceFamily = response
            mBinding.ivHead.loadBannerImage(response.union_banner)
            // Only the family head sees the broadcast button.
            mBinding.familyBroadcast.isVisible = response.is_family_head
            mBinding.ivMyFamilyIcon.loadImage(response.cover_image)
            mBinding.tvMyFamilyName.text = response.family_name
            unionId = response.union_id
            unionImRoomId = response.union_im_room_id
            familyId = response.family_id
            familyImRoomId = response.family_im_room_id
            familyImPlatform = response.family_im_platform ?: 1

            // The apply entry is shown to the head or deputy head. The badge reads "+N" and is
            // hidden when the count is 0, so 5 shows "+5".
            mBinding.clFamilyApply.isVisible =
                response.is_family_head || response.is_deputy_head
            mBinding.tvFamilyApplyCount.text = "+${response.apply_join_cnt}"
            mBinding.tvFamilyApplyCount.isVisible =
                response.apply_join_cnt != 0

            // With no family, the family card, reminder setting and group card are hidden and only
            // the description and no-group text remain.
            if (response.family_id == null) {
                mBinding.tvMyFamilyDesc.visibility = View.VISIBLE
                mBinding.clMyFamily.visibility = View.GONE
                mBinding.msgConfig.isVisible = false
                mBinding.myGroupCl.isVisible = false
                mBinding.noGroupTv.isVisible = true
            } else {
                mBinding.tvMyFamilyDesc.visibility = View.GONE
                mBinding.clMyFamily.visibility = View.VISIBLE
                mBinding.msgConfig.isVisible = true

                // The head cannot see the exit-family button.
                mBinding.tvExitFamily.isVisible = response.is_family_head.not()

                groupId = response.group_id
                groupImRoomId = response.group_im_room_id
                groupImPlatform = response.group_im_platform ?: 1
                // A null or empty group id is treated as having no group.
                if (response.group_id.isNullOrEmpty()) {
                    mBinding.myGroupCl.isVisible = false
                    mBinding.noGroupTv.isVisible = true
                } else {
                    mBinding.myGroupCl.isVisible = true
                    mBinding.noGroupTv.isVisible = false
                    // A group leader sees the edit button instead of the exit button.
                    mBinding.myGroupExitTv.isVisible = response.is_group_leader.not()
                    mBinding.tvEdit.isVisible = response.is_group_leader
                    mBinding.myGroupTextTv.text = response.group_name
                    mBinding.myGroupIv.loadImage(response.group_cover_image)
                }
                mBinding.tvEditFamily.isVisible = response.is_family_head
            }

        }
        // Every broadcast response stores the count and opens the confirm popup straight away.
        familyViewModel.getBroadcastLiveData().observe(this) { response ->
            remainCount = response.remain_count
            showBroadcastDialog()
        }
        // On success the view is switched to the no-family layout locally, without re-fetching the
        // alliance.
        familyViewModel.getFamilyActionLiveData().observe(this) { response ->
            if (response.code == 0) {
                mBinding.tvMyFamilyDesc.visibility = View.VISIBLE
                mBinding.clMyFamily.visibility = View.GONE
                mBinding.clFamilyApply.visibility = View.GONE
                mBinding.msgConfig.isVisible = false
                mBinding.myGroupCl.isVisible = false
                mBinding.noGroupTv.isVisible = true
                // The seat is left and FentaTia dismissed for every RTC mode except 3 and 0.
                if (CloudManager.getRtcMode() != 3 && CloudManager.getRtcMode() != 0) {
                    CloudManager.leaveSeat()
                    FentaTiaManager.dismissFentaTia("ROOM_FAMILY", "alliance manage quitFamily")
                }
                // Posts a switch to the union room with type 3, using empty strings when the union
                // ids are null.
                PorosApplication.instance
                    .getViewModel(RoomViewModel::class.java).getFamilySwitchRoom().postValue(
                        FamilySwitchRoomParams(
                            unionId ?: "",
                            unionImRoomId ?: "",
                            3
                        )
                    )
                UserInfoLoader.setWatchLivingRoomInfo()
                FamilyMessageManager.clearAll()
                // Both the group and family IM rooms are refreshed with the stored ids and
                // platforms, using an empty id when one is null.
                CloudManager.getRoomInfo(
                    groupImRoomId.orEmpty(),
                    AvKitManager.platformToSdkType(groupImPlatform)
                )
                CloudManager.getRoomInfo(
                    familyImRoomId.orEmpty(),
                    AvKitManager.platformToSdkType(familyImPlatform)
                )
                // Permission state is requested again so the panel matches the no-family state.
                requestBroadcastInfo()
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
        // On a successful group exit, the seat is left only in RTC mode 4, and the room then
        // switches back to the family room with type 1.
        familyViewModel.getGroupActionLiveData().observe(this) { response ->
            if (response.code == 0) {
                mBinding.myGroupCl.isVisible = false
                mBinding.noGroupTv.isVisible = true
                if (CloudManager.getRtcMode() == 4) {
                    CloudManager.leaveSeat()
                    FentaTiaManager.dismissFentaTia("ROOM_FAMILY", "alliance manage quitFamilyGroup")
                }
                PorosApplication.instance
                    .getViewModel(RoomViewModel::class.java).getFamilySwitchRoom().postValue(
                        FamilySwitchRoomParams(
                            familyId ?: "",
                            familyImRoomId ?: "",
                            1
                        )
                    )
                // Reported with isFamily false, so rtc_type is "1".
                QuitTracker.reportQuitGroupSuccess(groupId, false)
                FamilyMessageManager.removeFamily("family_group")
                CloudManager.getRoomInfo(
                    groupImRoomId.orEmpty(), AvKitManager
                        .platformToSdkType(groupImPlatform)
                )
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
        // The pair holds the response first and the chosen reminder type second. On success the
        // label and the cached base config are both updated, so later reads of is_recv_msg,
        // including initView, get the new type.
        familyViewModel.getKickLiveData().observe(this) {
            if (it.first.code == 0) {
                showMsgConfigText(it.second)
                ToastUtils.showShort("设置成功")
                AppConfigManager.getBaseConfig()?.let { bean ->
                    bean.is_recv_msg = it.second
                    AppConfigManager.setBaseConfig(bean)
                }
            } else {
                ToastUtils.showShort("设置失败")
            }
        }
        // An invalid role change shows the reason text; a valid one only refreshes permission
        // state.
        familyViewModel.getRoleChangeLiveData().observe(this) {
            if (it.isValid == true) {
                requestBroadcastInfo()
            } else {
                ToastUtils.showShort(it.reason)
            }
        }
        // Reached after showQuitConfirm's reloadAlliance. A failed response shows its own message,
        // or "撤销失败" when that message is null.
        familyViewModel.getFamilyInfoLiveData().observe(this) {
            if (it.successful()) {
                requestBroadcastInfo()
                ToastUtils.showShort("操作成功，撤销完成")
            } else {
                ToastUtils.showShort(it.msg ?: "撤销失败")
            }
        }
        // On success both the alliance data and the permission state are fetched again.
        familyViewModel.getActionLiveData().observe(this) {
            if (it.successful()) {
                familyViewModel.fetchAllianceFamily()
                requestBroadcastInfo()
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
        familyViewModel.getPermApplyLiveData().observe(this) {
            bindPermission(it)
        }
    }

    // Event tracking for leaving a family group
    object QuitTracker {
        /**
         * Both reporters build the same parameter map. isFamily true maps to "2", and false or
         * null maps to "1".
         */
        fun reportQuitGroupClick(groupId: String?, isFamily: Boolean?) {
            val params = HashMap<String?, String?>()
            params["user_group_id"] = groupId
            params["rtc_type"] = if (isFamily == true) "2" else "1"
            EventReporter.reportEventWithUser("b_union_set_quit_group_button_click", params)
        }

        fun reportQuitGroupSuccess(groupId: String?, isFamily: Boolean?) {
            val params = HashMap<String?, String?>()
            params["user_group_id"] = groupId
            params["rtc_type"] = if (isFamily == true) "2" else "1"
            EventReporter.reportEventWithUser("b_union_set_quit_group_success", params)
        }
    }
}
