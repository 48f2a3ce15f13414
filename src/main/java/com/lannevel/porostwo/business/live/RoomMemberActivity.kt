/*
 * Shows a room's member list and lets a listed member be invited to the mic, in either a live or a
 * voice room depending on isLive. The intent extras configure the adapter, the member loads and
 * the invite dialogs. onCreate builds the list, asks the view model for members, wires the back
 * button and then observes: the member LiveData fills the adapter and the count title, while
 * on-mic and mic-state changes trigger a fresh load. An app-wide room action opens one of two
 * invite dialogs. Tapping another user's avatar closes the page and publishes that member through
 * the app view model.
 */
package com.lannevel.porostwo.business.live

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.extras.extraDelegate
import app.extras.extraDelegateWithDefault
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import analytics.EventReporter
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityRoomMemberBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.dialog.LiveInviteMicDialog
import com.lannevel.porostwo.dialog.RoomInviteMicDialog
import com.lannevel.porostwo.widgets.setClickListener
import live.room.adapter.RoomMemberAdapter

/**
 * 房间成员
 */
@Router(path = "/poros/room_member")
class RoomMemberActivity : BaseActivity<ActivityRoomMemberBinding>() {

    // Activity传递过来的参数
    var mRoomId by extraDelegate<String>("mRoomId")
    var isHost by extraDelegateWithDefault<Boolean>("isHost", false)
    var isLive by extraDelegateWithDefault<Boolean>("isLive", false)
    var imRoomId by extraDelegate<String>("imRoomId")
    var fromUserId by extraDelegate<String>("fromUserId")
    var hasOnMic by extraDelegateWithDefault<Boolean>("hasOnMic", false)
    var needFloatPermission by extraDelegateWithDefault<Boolean>("needFloatPermission", false)
    var mRoomType by extraDelegate<String>("mRoomType")

    /**
     * Built on first access with the isHost value read at that moment, so the extra must already
     * be in the intent when initView runs.
     */
    private val memberAdapter by AppUtils.lazyNone { RoomMemberAdapter(isHost) }

    private val roomInviteDialog: RoomInviteMicDialog by AppUtils.lazyNone {
        RoomInviteMicDialog(this)
    }

    private val liveInviteDialog: LiveInviteMicDialog by AppUtils.lazyNone {
        LiveInviteMicDialog(this)
    }

    /**
     * Created on first use in initData; every member load and mic invite on this page goes through
     * this one instance.
     */
    private val liveViewModel by AppUtils.lazyNone {
        this.getActivityViewModel(RoomLiveViewModel::class.java)
    }

    override fun needTransparent(): Boolean {
        return true
    }

    override fun getPageId(): String {
        return "p_room_member"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        setupBackButton()
        observeViewModel()

        // The page is transparent, so the title bar is pushed below the status bar to keep it from
        // being drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.titleLayout)

        // Contribution is shown only when mRoomType equals "11"; any other value, including a
        // missing extra, hides it.
        memberAdapter.setShowContribution(mRoomType == "11")

    }

    private fun initData() {
        liveViewModel.loadRoomMembers(mRoomId, mRoomType)
    }

    private fun initView() {
        mBinding.rvMembers.layoutManager = LinearLayoutManager(this)
        mBinding.rvMembers.adapter = memberAdapter

        memberAdapter.setOnInviteClickListener { item, index ->
            val mRoomMemberId = mRoomId
            // Requires the mRoomId extra; the invite request is sent before the analytics event,
            // whichever room kind this is.
            liveViewModel.inviteUserToMic(mRoomMemberId!!, item?.user_id, "list_invite")
            var map = hashMapOf<String, String?>()
            // Live rooms report the video event, others the voice event, which also carries
            // room_type; a missing mRoomType is sent as the text "null".
            if (isLive) {
                map.put("room_id", mRoomId)
                map.put("target_user_id", item?.user_id)
                map.put("invite_from", "list_invite")
                map.put("rtc_type", "1")
                EventReporter.reportEventWithParams("pro_b_video_room_invite_click", map)
            } else {
                map.put("room_id", mRoomId)
                map.put("target_user_id", item?.user_id)
                map.put("room_type", mRoomType.toString())
                map.put("invite_from", "list_invite")
                map.put("rtc_type", "1")
                EventReporter.reportEventWithParams("pro_b_voice_room_invite_click", map)
            }
        }

        memberAdapter.setOnAvatarClickListener { item ->
            if (item?.user_id != AccountUtil.getUserIdOrEmpty()) {
                if (null != item) {
                    finish()
                    AppUtils.getAppViewModel().getRoomMemberInfo().setValue(item)
                }
            }
        }
    }

    private fun observeViewModel() {
        liveViewModel.getRoomMembersLive().observe(this) {
            memberAdapter.setMembers(it)
            // The title count is the list size, so five members show as 在线人员（5人）.
            mBinding.tvOnlineMember.setText("在线人员（${it.size}人）")
        }
        liveViewModel.getRoomOnMicLive().observe(this) {
            // Any on-mic change reloads the full list instead of patching one row.
            liveViewModel.loadRoomMembers(mRoomId, mRoomType)
        }

        // The first value of the pair carries the invite content and the second is passed as
        // the from-room-member flag; only the live dialog also receives hasOnMic and needFloatPermission.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getRoomActionWithFlag().observe(this) { it ->
            if (isLive) {
                // Only the live dialog receives hasOnMic as showMicTips and needFloatPermission.
                liveInviteDialog.setInviteParams(mRoomId, imRoomId, it.first.avatar_url, it.first.content, it.first.text, it.first.need_coins, fromUserId = fromUserId, showMicTips = hasOnMic, inviteFrom = it.first.invite_from, isFromRoomMember = it.second, roomType = mRoomType, needFloatPermission = needFloatPermission).showPopupWindow()
            } else {
                roomInviteDialog.withParams(mRoomId, imRoomId, it.first.avatar_url, it.first.content, it.first.text, it.first.need_coins, fromUserId = fromUserId, roomType = mRoomType, inviteFrom = it.first.invite_from, fromRoomMember = it.second).showPopupWindow()
            }
        }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getMicStateLive().observe(this) {
            // Mic state changes from the app-wide view model also reload the member list.
            liveViewModel.loadRoomMembers(mRoomId, mRoomType)
        }

    }

    private fun setupBackButton() {
        mBinding.ivBack.setClickListener {
            finish()
        }
    }

}
