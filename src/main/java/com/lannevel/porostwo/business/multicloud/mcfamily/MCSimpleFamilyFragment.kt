package com.lannevel.porostwo.business.multicloud.mcfamily

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import app.im.room.SquareRoomApi
import app.utils.LogUtils2
import com.lannevel.base.ext.lazyNone
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgPageType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.FragmentMcSimpleFamilyBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.business.family.FamilyCommon
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel2
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.multicloud.base.BaseFamilyFragment
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.business.multicloud.base.HallType
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.MCFamilyRoomMessageAdapter
import com.luck.picture.lib.entity.LocalMedia

/**
 * The family (or group) hall of the union page: the family's chat room and its RTC channel, which
 * BaseFamilyFragment joins and leaves with the page.
 */
class MCSimpleFamilyFragment : BaseFamilyFragment<FragmentMcSimpleFamilyBinding>(), FamilyRoomHost, FamilyCommon {

    companion object Factory {
        fun create(familyId: String, lantaRenId: String, imRoomId: String, pageType: Int): MCSimpleFamilyFragment =
            create(familyId, imRoomId, lantaRenId, pageType, false)

        fun create(
            familyId: String,
            imRoomId: String,
            talteTorId: String,
            roomType: Int,
            isVisitor: Boolean
        ): MCSimpleFamilyFragment = MCSimpleFamilyFragment().apply {
            arguments = Bundle().apply {
                putString("familyId", familyId)
                putString("imRoomId", imRoomId)
                putString("talteTorId", talteTorId)
                putInt("pageType", roomType)
                putBoolean("isVisitor", isVisitor)
            }
        }

        /** Whether this hall shows the given family; an empty id matches none. */
        fun isShowingFamily(fragment: MCSimpleFamilyFragment, familyId: String?): Boolean =
            !familyId.isNullOrEmpty() && fragment.getFamilyId() == familyId

        fun getBaseActivity(fragment: MCSimpleFamilyFragment): Activity = fragment.requireActivity()

        fun getViewModel(fragment: MCSimpleFamilyFragment): FamilyViewModel = fragment.familyViewModel
    }

    object ImTracker {
        fun trackImJoinGroup(imRoomId: String) {
            EventReporter.reportEventWithParams("im_join_group", hashMapOf("room_id" to imRoomId, "sdk_type" to AvKitManager.imType.value.toString()))
        }
    }

    private val familyViewModel by lazyNone { ViewModelProvider(this)[FamilyViewModel::class.java] }

    /** Sends a visitor's application to join this family. */
    private val applyViewModel by lazyNone { ViewModelProvider(this)[FamilyViewModel2::class.java] }

    /** The hall's chat: the room's history once joined, then each message the room delivers. */
    private val messageAdapter = MCFamilyRoomMessageAdapter()

    private var familyId = ""
    private var pageType = HallType.familyHall
    private var familyType = ""
    private var familyTypeFloat: FentaTiaConfig? = null
    private var enterCallback: (() -> Boolean)? = null

    /** Whether the user goes on mic as soon as the hall is entered. */
    var autoOnMic = false

    fun setAutoOnMic(auto: Boolean?) {
        autoOnMic = auto == true
    }

    fun setFamilyType(type: String) {
        familyType = type
    }

    /** The float room config of this family, when the hall was left through the float window. */
    fun setFamilyTypeFloat(config: FentaTiaConfig?) {
        familyTypeFloat = config
    }

    /** Called with each chat room join result; the union page opens the room list from it. */
    fun setEnterCallback(callback: () -> Boolean) {
        enterCallback = callback
    }

    fun getFamilyId(): String = familyId

    fun getFamilyTeamId(): String = familyId

    override fun onPrepareRoom() {
        familyId = arguments?.getString("familyId") ?: ""
        pageType = arguments?.getInt("pageType", HallType.familyHall) ?: HallType.familyHall
        roomScene = familyType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputView.hallType = pageType
        binding.inputView.familyId = familyId
        binding.inputView.imRoomId = imRoomId
        binding.inputView.imSdkType = getSdkType()
        binding.inputView.recyclerView = binding.messageRv
        binding.messageRv.layoutManager = LinearLayoutManager(context)
        binding.messageRv.adapter = messageAdapter
        binding.inputView.sendMessageCallBack = { sent -> sent?.let { showMessages(listOf(it)) } }
        familyViewModel.getTripleMsgLive().observe(viewLifecycleOwner) { page ->
            messageAdapter.replaceMessages(page.first)
        }
        // a visitor of another family's hall applies to join it; the leader answers on the apply list
        binding.tvJoinFamily.isVisible = pageType == HallType.familyHall && AccountUtil.getFamilyIdSafe() != familyId
        binding.tvJoinFamily.setOnClickListener { applyViewModel.applyFamilyAction(familyId) }
        applyViewModel.getFamilyActionLiveData().observe(viewLifecycleOwner) { result ->
            ToastUtils.showShort(if (result.code == 0) "申请已提交，等待族长审核" else result.msg)
        }
        // removed with the room's other listeners in onDestroyView (removeRoomMessageListener)
        listenToRoomMessages(imRoomId, ::showMessages)
    }

    /** The picture picked from the hall's input (the union page hands it on) goes to the hall's chat. */
    override fun onMediaSelected(media: LocalMedia?) {
        media?.let { binding.inputView.sendMedia(it) }
    }

    private fun showMessages(list: List<JQIMMessage>) {
        messageAdapter.appendNewMessages(list)
        binding.messageRv.scrollToPosition(messageAdapter.itemCount - 1)
    }

    override fun onLeaveRoom() {
        // the room is joined: its history since the user joined the family
        familyViewModel.checkGetTencentMsgList(imRoomId, familyId, null, null, null, JQMsgPageType.PAGE_RESET, 20, getSdkType(), 0)
        enterCallback?.invoke()
    }

    override fun getRoomController(): SquareRoomApi = familyViewModel

    override fun getRtcCallbackId(): String = familyId

    override fun getSceneType(): Int = pageType

    override fun logEvent(s: String) {
        LogUtils2.log("MCSimpleFamilyFragment $familyId $s")
    }

    override fun shouldEnterRoom(): Boolean = imRoomId.isNotEmpty()

    public override fun getSdkType(): JQSDKType = AvKitManager.imType

    override fun getSceneRtcTypeWithAKM(): JQSDKType = AvKitManager.rtcType

    override fun getRtcRequestScene(): RtcTypeConfigBean.RequestRtcConfigScene =
        if (pageType == HallType.familyHall) RtcTypeConfigBean.RequestRtcConfigScene.FAMILY
        else RtcTypeConfigBean.RequestRtcConfigScene.UNION

    override fun onUserVolumeChanged(it: Map<String, Int>?) {
    }

    override fun isRoomVisible(): Boolean = isResumed && !isHidden

    override fun isEnabled(): Boolean = super<BaseFamilyFragment>.isEnabled()

    // ==================== FamilyRoomHost ====================

    override fun getHostContext(): Context? = context

    override fun doCloseInUserInfoDialog(uiHandler: (() -> Unit)?) {
        uiHandler?.invoke()
    }

    override fun getRoomId(): String = imRoomId

    override fun getPlatform(): String = familyType.ifEmpty { "family_hall" }

    override fun sendGift(dialog: BaseDialog, param: SendGiftFamilyParam) {
        dialog.dismiss()
        showSendGiftDialog(param.targetUserId, param.nickname, param.avatarUrl, rtcCallbackId = familyId)
    }

    override fun getUserInfoTag(dialog: FamilyUserInfoDialog): String = "family"

    override fun getFamilyId(dialog: FamilyUserInfoDialog): String = familyId
}
