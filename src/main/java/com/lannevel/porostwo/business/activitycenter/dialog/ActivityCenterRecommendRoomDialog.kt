/*
 * Fetches a recommended team room from the server and, when one is returned, shows a top banner
 * with the room's game icon, game name and up to five on-mic member avatars, closing it after a
 * ten-second countdown. requestRecommend drives the flow: a successful response reaches
 * showRecommend, which opens the popup, stores the team in teamInfo, fills the member adapter and
 * reports an exposure event. Tapping the banner dismisses it, opens the team room for the stored
 * teamInfo and reports a click, while the close button only dismisses. Each showing also records
 * the current time under the recommend dialog manager's show-time key.
 */
package com.lannevel.porostwo.business.activitycenter.dialog

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCenterRecommendMemberItemViewBinding
import com.lannevel.poros.databinding.ActivityCenterRecommendRoomDialogBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.ActivityCenterRecommendRoomInfo
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setMargins
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.porostwo.business.activitycenter.viewmodel.ActivityCenterViewModel
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import recommend.RecommendDialogManager
import app.net.request.RequestExtensions
import app.media.utils.AppUtils.getAppViewModelOf
import com.lannevel.base.ext.lazyNone

class ActivityCenterRecommendRoomDialog(context: Context) : BaseDialog(context) {
    @get:JvmName("serviceValue")
    private val service by lazyNone { getService() }

    private lateinit var mBinding: ActivityCenterRecommendRoomDialogBinding
    private val memberAdapter: MemberAdapter = MemberAdapter()
    /**
     * Set by bindTeamInfo and read by the banner click; while it is null the click opens the team
     * with an empty id and reports null values.
     */
    private var teamInfo: FamilyInfo.FamilyTeamInfo? = null

    init {
        setOutSideDismiss(false)
        setOutSideTouchable(true)
        setPopupGravity(Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(R.layout.activity_center_recommend_room_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = ActivityCenterRecommendRoomDialogBinding.bind(contentView)
        mBinding.userListView.adapter = memberAdapter
        mBinding.userListView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // Forwards each touch on the member list to the root's onTouchEvent and returns its
        // result, so a tap on the avatars also reaches the root's click handling.
        mBinding.userListView.setOnTouchListener { view: View?, event: MotionEvent ->
            mBinding.root.onTouchEvent(event)
        }

        mBinding.root.setDebouncedClick {
            dismiss()
            // Falls back to an empty team id when no team has been bound.
            AppRouter.openFamilyTeam(teamInfo?.team_id ?: "", "activity_center_list", FamilyLantaRenInfo.OnMicSourceType.ON_MIC)
            PushReporter.reportPushClick(teamInfo?.team_id, teamInfo?.game_type)
        }

        mBinding.closeView.setDebouncedClick {
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()
        // The timestamp is written on every showing, before the countdown starts.
        KeyValueStore.encode(RecommendDialogManager.showTimeKey, System.currentTimeMillis())
        startCountdown(10)
    }

    /**
     * Slides in from the top over 250 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP.apply { duration(250) })
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP.apply { duration(250) })
            .toShow()
    }

    /**
     * Only a success result reaches showRecommend, so the banner is shown from this request only
     * when the server returns data.
     */
    fun requestRecommend() {
        RequestExtensions.postWithToken(
            ApiClient.factory.create(
                ApiEndpoints.recommendRoom()
            )
        ).observeOnMain().subscribe(object : ObjectObserver<ActivityCenterRecommendRoomInfo>() {

            override fun success(result: ActivityCenterRecommendRoomInfo) {
                showRecommend(result)
            }

            override fun failed(result: ActivityCenterRecommendRoomInfo) {

            }

        })
    }

    private fun showRecommend(info: ActivityCenterRecommendRoomInfo) {
        // hasRecommend is compared with true, so a null value counts as no recommendation, and a
        // missing roomInfo also leaves the popup hidden.
        if (info.hasRecommend == true && info.roomInfo != null) {
            showPopupWindow()
            bindTeamInfo(info.roomInfo)
            PushReporter.reportPushExpose(info.roomInfo?.team_id, info.roomInfo?.game_type)
        }
    }

    private fun bindTeamInfo(info: FamilyInfo.FamilyTeamInfo?) {
        teamInfo = info
        mBinding.gameIconView.loadPlaceholderAndCorners(
            info?.s_team_icon,
            R.mipmap.img_default_avatar,
            DensityUtils.dpToPxInt(8)
        )
        mBinding.gameNameView.text = info?.game_name

        val members = info?.on_mic_users
        if (members != null) {
            // Sorts the team's own on_mic_users list in place before it is copied into the
            // adapter, so the five-item cut keeps the first five in sorted order.
            members.sortWith(LeaderComparator())
            // The team's familyId is what the adapter stores as its roomId.
            memberAdapter.setMembers(members, info?.familyId)
        }
    }

    /**
     * Ticks every 1,000 ms for seconds * 1,000 ms and dismisses when finished. The label uses
     * integer division, so 9,980 ms left reads "9s". Each call creates and starts a new timer.
     */
    private fun startCountdown(seconds: Long) {
        object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                ThreadUtils.runOnUiThread {
                    mBinding.countdownTextView.text = "${millisUntilFinished / 1000}s"
                }
            }

            override fun onFinish() {
                dismiss()
            }
        }.start()
    }

    private fun getService(): ActivityCenterViewModel {
        return getAppViewModelOf(ActivityCenterViewModel::class.java)
    }

    /**
     * Orders members ascending by is_leader through compareValues, which ranks null below any
     * value. Because MutableList.sortWith is a stable sort, members with equal is_leader keep
     * their relative order.
     */
    class LeaderComparator : Comparator<FamilyInfo.FamilyTeamMemberInfo> {
        override fun compare(
            o: FamilyInfo.FamilyTeamMemberInfo,
            o1: FamilyInfo.FamilyTeamMemberInfo
        ): Int {
            return compareValues(o.is_leader, o1.is_leader)
        }
    }

    inner class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Holds the adapter's own copy of at most five members, refilled by setMembers.
         */
        private val members: MutableList<FamilyInfo.FamilyTeamMemberInfo> = mutableListOf()

        private var roomId: String = ""

        fun setMembers(list: List<FamilyInfo.FamilyTeamMemberInfo>, roomId: String?) {
            this.roomId = roomId ?: ""
            this.members.clear()
            // The old rows are cleared and notified first, so an empty input leaves an empty list
            // rather than stale avatars.
            notifyDataSetChanged()
            if (!list.isNullOrEmpty()) {
                // Caps the copy at five entries: with 8 members, indices 0 to 4 are kept; with 3,
                // all three are kept.
                this.members.addAll(list.subList(0, if (list.size < 5) list.size else 5))
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return if (members.isNullOrEmpty()) 0 else members.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The first avatar gets 0, and each later one gets -5 dp, through setMargins.
            holder.itemView.setMargins(
                if (position == 0) {
                    0
                } else {
                    -DensityUtils.dpToPxInt(5)
                }
            )
            val avatarView = holder.itemView
            // The item layout's root is passed to MemberViewHolder, which takes an ImageView, so
            // every bound row takes this branch.
            if (avatarView is ImageView) {
                avatarView.loadImage(members[position].avatar_url.toString())
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ActivityCenterRecommendMemberItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            return MemberViewHolder(binding)
        }

        inner class MemberViewHolder(view: ImageView) : RecyclerView.ViewHolder(view) {

        }
    }

    /**
     * Both reports send room_id and game_type. A null gameType becomes the string "null" through
     * toString, while a null roomId stays null in the map.
     */
    object PushReporter {

        fun reportPushExpose(roomId: String?, gameType: Int?) {
            val map = HashMap<String, String?>()
            map["room_id"] = roomId
            map["game_type"] = gameType.toString()
            EventReporter.report("all_activity_center_push_page_expose", map)
        }

        fun reportPushClick(roomId: String?, gameType: Int?) {
            val map = HashMap<String, String?>()
            map["room_id"] = roomId
            map["game_type"] = gameType.toString()
            EventReporter.report("all_activity_center_push_page_click", map)
        }
    }
}
