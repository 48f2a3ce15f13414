/*
 * Lists a family's voice channels and their members, and lets the user switch to another family
 * room. onCreate passes the room, IM room and family ids from the intent extras to
 * FamilyVoiceViewModel, builds the list, subscribes to the view model and then asks it to load
 * rooms. The view model's loading, title, list and enabled streams drive the spinner, the header,
 * the adapter contents and finishing. Clicking a channel or member row opens a confirm dialog, and
 * confirming reports an analytics event and asks the view model to switch rooms.
 */
package com.lannevel.porostwo.business.live.tencent

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.analytics2.Analytics
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegateWithDefault
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityFamilyVoiceChannelBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.live.dialog.SwitchVoiceChannelDialog
import com.lannevel.porostwo.business.live.view.ItemFamilyVoiceChannelUserView
import com.lannevel.porostwo.business.live.view.ItemFamilyVoiceChannelView
import com.lannevel.porostwo.business.live.viewmodel.FamilyVoiceViewModel
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailMember
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailTitle
import com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter

@Router(path = "/poros/family_voice_channel")
class FamilyVoiceChannelActivity : BaseActivity<ActivityFamilyVoiceChannelBinding>(),
    AbsSimpleAdapter.ItemClickListener<Any> {

    companion object {

        /**
         * Each entry pairs a numeric status with label text and a text color parsed from hex when
         * the enum is initialized.
         */
        enum class VoiceChannelStatus(val status: Int, val text: String, val textColor: Int) {
            Empty(0, "空闲中", Color.parseColor("#488EEC")),
            LeaderPreparing(1, "欢迎加入", Color.parseColor("#00A194")),
            InActivity(2, "请勿打扰", Color.parseColor("#E75D5D")),
            FindFriend(3, "锁房中", Color.parseColor("#878787"));
        }

    }

    /**
     * Extras default to an empty string when absent, so the view model always receives non-null
     * ids.
     */
    private val currentRoomID by extraDelegateWithDefault("room_id", "")

    private val currentRoomIMID by extraDelegateWithDefault("room_im_id", "")

    private val familyID by extraDelegateWithDefault("family_id", "")

    private val viewModel by lazyNone { createViewModel() }

    private val adapter by lazyNone { createAdapter() }

    /**
     * One dialog instance is created lazily and reused for every click.
     */
    private val switchDialog by lazyNone { createSwitchDialog() }

    private fun createAdapter() = SimpleAdapter<Any>(this)

    private fun createSwitchDialog() = SwitchVoiceChannelDialog(this)

    private fun createViewModel(): FamilyVoiceViewModel {
        return getActivityViewModel(FamilyVoiceViewModel::class.java)
    }

    private fun switchVoiceChannel(roomId: String) {
        ChangeVoiceTracker.trackChangeVoiceYes()
        viewModel.switchToFamilyRoom(roomId)
    }

    private fun observeViewModel() {
        viewModel.apply {
            loadingLiveData.observe(this@FamilyVoiceChannelActivity) {
                updateLoading(it)
            }
            titleLiveData.observe(this@FamilyVoiceChannelActivity) {
                setHeaderText(it)
            }
            listLiveData.observe(this@FamilyVoiceChannelActivity) {
                updateMemberList(it)
            }
            enabledLiveData.observe(this@FamilyVoiceChannelActivity) {
                onFinishRequested(it)
            }
        }
    }

    /**
     * The page finishes only when enabledLiveData emits true; false leaves it open.
     */
    private fun onFinishRequested(canSwitch: Boolean) {
        if (canSwitch) {
            finish()
        }
    }

    /**
     * Rows without a room id are ignored; otherwise the confirm listener is set for the clicked
     * room before showing, so confirming switches to the room of the latest click.
     */
    private fun showChannelPopup(roomId: String?) {
        if (roomId == null) return
        switchDialog.setOnConfirmListener {
            switchVoiceChannel(roomId)
        }.showPopupWindow()
    }

    private fun setupRecyclerView() {
        // Add, remove and change animations run for 10 ms and moves for 100 ms, so list refreshes
        // settle almost at once.
        mBinding.listView.itemAnimator?.apply {
            removeDuration = 10
            addDuration = 10
            changeDuration = 10
            moveDuration = 100
        }
        adapter.apply {
            setListener(this@FamilyVoiceChannelActivity)
            // These tags must match the strings returned by ChannelTypeResolver, which maps
            // UnionRoomDetailTitle to "channel" and UnionRoomDetailMember to "channel_user".
            registerView("channel", ItemFamilyVoiceChannelView::class.java)
            registerView("channel_user", ItemFamilyVoiceChannelUserView::class.java)
            setAdapterCallback(ChannelTypeResolver())
        }
        mBinding.listView.adapter = adapter
    }

    private fun setHeaderText(str: String) {
        mBinding.headerTv.text = str
    }

    private fun updateMemberList(list: List<Any>?) {
        // The header is shown only when the list has at least one item.
        mBinding.headerTv.visibility = if (list?.isNotEmpty() == true) View.VISIBLE else View.GONE
        adapter.submitList(list!!)
    }

    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    override fun getPageId(): String {
        return "p_family_voice_channel"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ids are set first and observers are attached before loadFamilyRooms, so the first load
        // uses these ids and its results reach the list.
        viewModel.setRoomIds(currentRoomID, currentRoomIMID, familyID)
        setupRecyclerView()
        observeViewModel()
        viewModel.loadFamilyRooms()
    }

    /**
     * Title and member rows both open the same dialog with their room id; other item types do
     * nothing.
     */
    override fun onItemClick(view: View?, position: Int, data: Any) {
        if (data is UnionRoomDetailTitle) {
            showChannelPopup(data.roomID)
        } else if (data is UnionRoomDetailMember) {
            showChannelPopup(data.roomID)
        }
    }

    /**
     * Fires a parameterless analytics event each time the user confirms a switch.
     */
    object ChangeVoiceTracker {
        fun trackChangeVoiceYes() {
            Analytics.reportEventNoParams("B_change_voice_to_familyroom_yes_click")
        }
    }

}
