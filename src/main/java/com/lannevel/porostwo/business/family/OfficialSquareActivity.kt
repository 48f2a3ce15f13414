/*
 * Lists the rooms of official announcements and lets the user enter a room once it has started.
 * onCreate wires the back and help buttons, observes AnnounceViewModel.announceLiveData, then
 * triggers loadAnnounces. Each emission stores rooms_info in rooms and builds a new adapter over
 * it. Taps report an adapter position to enterRoom, which uses rooms to resolve that position.
 * enterRoom checks start_time against the current time, then either shows a toast or routes to the
 * room and reports a click event.
 */
package com.lannevel.porostwo.business.family

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityOfficialSquareBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.OfficialRoom
import com.lannevel.porostwo.business.family.dialog.HowOfficialDeclareDialog
import com.lannevel.porostwo.business.family.viewmodel.AnnounceViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import com.lannevel.porostwo.business.family.adapter.OfficialSquareRoomListAdapter as OfficialRoomAdapter
import com.lannevel.base.ext.lazyNone
import java.text.SimpleDateFormat

@Router(path = "/poros/official_square")
class OfficialSquareActivity : BaseActivity<ActivityOfficialSquareBinding>() {

    /**
     * Assigned only inside the observer, so touching it before the first emission would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var roomListAdapter: OfficialRoomAdapter

    /**
     * Latest rooms_info from the view model. It is null until the first emission, and enterRoom
     * reads it to map a tapped position to a room.
     */
    private var rooms: List<OfficialRoom>?=null
    override fun getPageId() = "official_square"

    private val viewModel by lazyNone { getActivityViewModel(AnnounceViewModel::class.java) }
    /**
     * The back button uses a debounced click to finish the activity. The help text opens
     * HowOfficialDeclareDialog as a popup.
     */
    fun initView() {
        setDebouncedClick(mBinding.ivBack) {
            finish()
        }
        mBinding.tvHowDeclare.setClickListener {
            HowOfficialDeclareDialog(this).showPopupWindow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeRooms()
        initData()
    }

    private fun observeRooms() {

        viewModel.announceLiveData.observe(this){
                    // Uses the application context, and a new layout manager is set on every
                    // emission.
                    mBinding.rvRoomList.layoutManager = LinearLayoutManager(PorosApplication.context)
                    roomListAdapter = OfficialRoomAdapter(it.rooms_info)
                    rooms = it.rooms_info
                    // A null or empty rooms_info hides the list and shows the empty placeholder.
                    // The adapter is still built and attached below.
                    if(rooms.isNullOrEmpty()){
                        mBinding.rvRoomList.setVisibility(View.GONE)
                        mBinding.rlListEmpty.setVisibility(View.VISIBLE)
                    }
                    // The adapter reports a position, not a room, so enterRoom resolves it against
                    // rooms.
                    roomListAdapter.setOnRoomClick {
                        enterRoom(it)
                    }

                    mBinding.rvRoomList.setAdapter(roomListAdapter)
        }

    }


    private fun initData() {
        viewModel.loadAnnounces()
    }


    /**
     * If rooms is null, all three values are null. The same position indexes rooms for each value.
     */
    fun enterRoom(position: Int) {
        val roomId = rooms?.get(position)?.room_id
        val platformRoomId = rooms?.get(position)?.im_room_id
        val requestTime = rooms?.get(position)?.start_time
        // The room can only be entered once its start time has passed
        if (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(requestTime) >= TimeUtils.getNowDate()) {
            // Returns early, so neither navigation nor the click event happens.
            ToastUtils.showShort("官宣开始后可进入")
            return
        }
        // Routes with im_room_id first and room_id second. The click is logged only when room_id
        // is non-null, and only after routing.
        AppRouter.routeToOfficialRoom(platformRoomId,roomId)
        roomId?.let { RoomEnterTracker.logEnterRoom(it) }
    }

    /**
     * Sends the room-entry click event with location fixed to "0". Union and family ids come from
     * the current user info and are null when there is none.
     */
    object RoomEnterTracker {
        fun logEnterRoom(roomId: String) {
            EventReporter.reportEventWithUser(
                "b_union_enter_official_ann_cp_room_click",
                mapOf(
                    "location" to "0",
                    "room_id" to roomId,
                    "union_id" to AccountUtil.getUserInfo()?.union_id,
                    "family_id" to AccountUtil.getUserInfo()?.family_id
                )
            )
        }
    }

}
