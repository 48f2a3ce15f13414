package com.lannevel.porostwo.business.multicloud.mcchannel.v2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.cloud.CloudManager
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.lannevel.base.ext.lazyNone
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.FragmentMcVoiceChannelV2Binding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.MCFamilyRoomMessageAdapter
import com.lannevel.poros.protwo.business.platformactivity.viewmodel.PlatformActivityViewModel
import com.luck.picture.lib.entity.LocalMedia

/**
 * The channel screen of McVoiceChannelV2Activity: it loads the channel's room info, asks the
 * activity (through PlatformActivityViewModel) to join the channel's voice room, and switches
 * between the channel and family message tabs.
 */
class McVoiceChannelV2Fragment : BaseFragment<FragmentMcVoiceChannelV2Binding>() {

    companion object {
        fun newInstance(
            familyTeamId: String,
            enterChannel: String,
            sourceType: FamilyLantaRenInfo.OnMicSourceType,
            autoJoinRoom: Boolean,
            isCpHome: Boolean,
            autoStartGame: Boolean,
            inviteType: String?
        ): McVoiceChannelV2Fragment = McVoiceChannelV2Fragment().apply {
            arguments = Bundle().apply {
                putString("familyTeamId", familyTeamId)
                putString("enterChannel", enterChannel)
                putSerializable("sourceType", sourceType)
                putBoolean("autoJoinRoom", autoJoinRoom)
                putBoolean("isCpHome", isCpHome)
                putBoolean("autoStartGame", autoStartGame)
                putString("inviteType", inviteType)
            }
        }

        fun isVoiceTabShown(fragment: McVoiceChannelV2Fragment): Boolean = fragment.voiceTabShown

        fun getBinding(fragment: McVoiceChannelV2Fragment): FragmentMcVoiceChannelV2Binding = fragment.binding

        /** Family messages that arrive while the channel tab is shown wait here until the family tab opens. */
        fun submitMessages(fragment: McVoiceChannelV2Fragment, messages: List<JQIMMessage>) {
            fragment.familyMessages.addAll(messages)
            fragment.showFamilyTabCount()
        }
    }

    private val lantaRenViewModel by lazyNone {
        getActivityViewModel2(PlatformActivityViewModel::class.java)
    }

    private val familyTeamId: String get() = arguments?.getString("familyTeamId") ?: ""
    private val autoJoinRoom: Boolean get() = arguments?.getBoolean("autoJoinRoom") ?: false
    private val isCpHome: Boolean get() = arguments?.getBoolean("isCpHome") ?: false

    /** The channel's room info, once loaded. */
    var roomInfo2: FamilyLantaRenInfo? = null
        private set

    /** True once leaving the page keeps the voice room (the float window goes on with it). */
    private var canLeaveRoom = false

    private var voiceTabShown = true
    private var joinRequested = false
    private val familyMessages = ArrayList<JQIMMessage>()
    private var pickedImage: LocalMedia? = null

    /** The channel's chat: what the member sends and what the channel's IM room delivers. */
    private val channelMessageAdapter = MCFamilyRoomMessageAdapter()
    private var channelImRoomId: String? = null

    override fun getPageName(): String = "McVoiceChannelV2Fragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabChannel.setOnClickListener { showVoiceTab(true) }
        binding.tabFamily.setOnClickListener { showVoiceTab(false) }
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
        binding.btnJoinLong.setOnClickListener { roomInfo2?.let { joinRoom(it) } }
        binding.rvChannelMsg.layoutManager = LinearLayoutManager(context)
        binding.rvChannelMsg.adapter = channelMessageAdapter
        binding.rvFamilyMsg.layoutManager = LinearLayoutManager(context)
        binding.rvFamilyMsg.adapter = MCFamilyRoomMessageAdapter()
        binding.inputView.imSdkType = AvKitManager.imType
        binding.inputView.sendMessageCallBack = { sent -> sent?.let { showChannelMessages(listOf(it)) } }
        showVoiceTab(true)
        refreshRoomInfo()
    }

    private fun showVoiceTab(show: Boolean) {
        voiceTabShown = show
        binding.rvChannelMsg.visibility = if (show) View.VISIBLE else View.GONE
        binding.rvFamilyMsg.visibility = if (show) View.GONE else View.VISIBLE
        if (!show) {
            (binding.rvFamilyMsg.adapter as? MCFamilyRoomMessageAdapter)?.appendNewMessages(familyMessages.toList())
            familyMessages.clear()
        }
        showFamilyTabCount()
    }

    private fun showFamilyTabCount() {
        binding.tabFamily.text = if (familyMessages.isEmpty()) "家族" else "家族(${familyMessages.size})"
    }

    /** Loads the channel's room info again, and joins its voice room once when asked to. */
    fun refreshRoomInfo() {
        if (familyTeamId.isEmpty()) return
        RequestExtensions.getWithToken(
            ApiClient.createRequest(ApiEndpoints.familyRoomInfoUrl()).addParam("room_id", familyTeamId)
        ).subscribe(object : ObjectObserver<FamilyLantaRenInfo>() {
            override fun success(info: FamilyLantaRenInfo) {
                onRoomInfo(info)
            }

            override fun failed(info: FamilyLantaRenInfo) {
            }
        })
    }

    private fun onRoomInfo(info: FamilyLantaRenInfo) {
        if (isBindingReleased()) return
        roomInfo2 = info
        binding.tvRoomName.text = info.channel_name ?: ""
        binding.inputView.familyId = info.family_id
        listenToChannel(info.im_room_id)
        if (autoJoinRoom && !joinRequested) {
            joinRoom(info)
        }
    }

    /** The channel's IM room is entered: the input sends to it, and its messages show in the channel's list. */
    private fun listenToChannel(imRoomId: String?) {
        if (imRoomId.isNullOrEmpty() || imRoomId == channelImRoomId) return
        leaveChannelChat()
        channelImRoomId = imRoomId
        binding.inputView.imRoomId = imRoomId
        CloudManager.enterChatRoom(imRoomId, AvKitManager.imType)
        listenToRoomMessages(imRoomId, ::showChannelMessages)
    }

    private fun showChannelMessages(list: List<JQIMMessage>) {
        channelMessageAdapter.appendNewMessages(list)
        binding.rvChannelMsg.scrollToPosition(channelMessageAdapter.itemCount - 1)
    }

    private fun leaveChannelChat() {
        channelImRoomId?.let {
            JQCloudManager.removeGroupCallback(it)
            CloudManager.leaveChatRoom(it, AvKitManager.imType)
        }
        channelImRoomId = null
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        leaveChannelChat()
    }

    /** Joins the channel's voice room, muted; the activity enters it (getEnterLantaRenData). */
    private fun joinRoom(info: FamilyLantaRenInfo) {
        joinRequested = true
        lantaRenViewModel.enterLantaRen(
            familyTeamId, info.channel_name ?: "", false, true, isCpHome, info.game_type ?: 0, info
        )
    }

    fun setCanLeaveRoom(can: Boolean) {
        canLeaveRoom = can
    }

    fun needQuitConfirm(): Boolean = !canLeaveRoom && roomInfo2?.isOnVoice() == true

    /** Leaves the voice room; the activity finishes once it is left. */
    fun onExitRoomClick() {
        canLeaveRoom = false
        lantaRenViewModel.exitLantaRen(familyTeamId) { _, _ ->
            lantaRenViewModel.getFinishRoom().postValue(true)
        }
    }

    /** Called when the page finishes: the voice room is left unless it goes on in the float window. */
    fun release() {
        if (!canLeaveRoom && joinRequested) {
            JQCloudManager.leaveLantaRen("McVoiceChannelV2Fragment release")
        }
    }

    fun onImageSelected(image: LocalMedia) {
        pickedImage = image
    }

    /** Closes the input panels before another panel (the gift panel) opens. */
    fun closePanels() {
        binding.inputView.visibility = View.GONE
    }

    fun isUnionHomepage(): Boolean = arguments?.getString("enterChannel") == "union_homepage"

    /** The float window takes the room over when the page closes. */
    fun showFloatView(show: Boolean) {
        canLeaveRoom = show
    }
}
