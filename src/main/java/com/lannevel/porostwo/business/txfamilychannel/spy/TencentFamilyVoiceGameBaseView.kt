/*
 * Compound view for a family voice game room: a message list, a horizontal row of accompanying
 * members with a count, a room status badge, a rule link and a like button. The constructor
 * inflates the binding into this layout, then calls initViews and wires the click handlers.
 * setData stores the room info, pushes room type, tip, IM room id and time into the message list,
 * then toggles the badge and like button; the member adapter reads that stored room info at bind
 * time. Messages are cleared on detach or when the view is hidden while attached.
 */
package com.lannevel.porostwo.business.txfamilychannel.spy

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.TencentFamilyVoiceGameBaseViewBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.karaoke.view.FamilyKaraokeOtherMemberView
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import app.config2.UrlConfig
import app.media.utils.AppUtils

/**
 * 家族语音游戏房间的基础视图
 */
@SuppressLint("SetTextI18n")
open class TencentFamilyVoiceGameBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before mBinding and init, so both exist when initViews runs from the constructor.
     */
    private val adapter = MemberAdapter()

    val mBinding: TencentFamilyVoiceGameBaseViewBinding =
        TencentFamilyVoiceGameBaseViewBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )

    /**
     * Resolved through the delegate on access; the context must be a BaseActivity or the cast
     * throws.
     */
    private val channelViewModel by AppUtils.lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(
            FamilyVoiceGameChannelViewModel::class.java
        )
    }

    val mFamilyVoiceGameChannelViewModel: FamilyVoiceGameChannelViewModel
        get() = channelViewModel

    var mRoomInfo: FamilyLantaRenInfo? = null
    /**
     * Opened through AppRouter when the rule text is tapped; null means the tap does nothing.
     */
    var mRuleUrl: String? = ""

    /**
     * 提示消息
     */
    var mTipMessage: String? = "系统：点歌即可唱歌啦，还能跟CP一起合唱生成浪漫礼物，还有K歌奖励可以领哦"

    /**
     * Runs in the base constructor, so a subclass override of initViews executes before that
     * subclass's own properties are initialised.
     */
    init {
        initViews()
        setupClickListeners()
    }

    private fun setupOtherMemberList() {
        mBinding.otherMemberRv.adapter = adapter
        mBinding.otherMemberRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun setupClickListeners() {
        setClickListener(mBinding.activeRuleTv) {
            mRuleUrl?.let { AppRouter.navigate(it) }
        }

        setClickListener(mBinding.actionLikeMember) {
            AppRouter.routeToWebView(UrlConfig.GAME_ROOM_LIKE_EXPLAIN, false)
        }
    }

    private fun updatePlayStatusUI(it: FamilyLantaRenInfo) {
        // The badge shows only for new-activity rooms that are not isLantaRen; its text and
        // background both come from the room info.
        if (it.isNewActivityRoom() && !it.isLantaRen()) {
            mBinding.roomStatusTv.visibility = View.VISIBLE
            mBinding.roomStatusTv.text = it.getNewActivityRoomStatusStr()
            mBinding.roomStatusTv.setBackgroundResource(it.newActivityRoomStatusBg)
        } else {
            mBinding.roomStatusTv.visibility = View.GONE
        }
    }

    fun setMessages(list: List<JQIMMessage>) {
        mBinding.messageRv.addNewMessages(list)
    }

    open fun clearMessages() {
        mBinding.messageRv.clearMessages()
    }

    open fun initViews() {
        setupOtherMemberList()
    }

    fun setOtherMembers(list: List<FamilyMemberBean>?) {
        // Example: three members set the count to 3人 and 陪伴 on two lines; null or empty shows 0人.
        if (list.isNullOrEmpty()) {
            adapter.replaceMembers(arrayListOf())
            mBinding.otherNumTv.text = "0人\n陪伴"
        }
        list?.let {
            adapter.replaceMembers(it)
            mBinding.otherNumTv.text = "${it.size}人\n陪伴"
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 当View仍然附着在窗口，但不可见时，onVisibilityChanged回调将被触发
        clearMessages()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Checks this view's own visibility rather than the changed view's, so hiding an ancestor
        // alone does not clear messages; the attached check leaves the detached case to
        // onDetachedFromWindow.
        if (this.visibility != VISIBLE && isAttachedToWindow) {
            clearMessages()
        }
    }

    open fun setData(roomInfo: FamilyLantaRenInfo) {
        mRoomInfo = roomInfo
        mBinding.messageRv.setPlatformActivityRoomType(roomInfo.isPlatformActivityRoom())
        // game_type is converted with toInt and applied only when present.
        roomInfo.game_type?.let { mBinding.messageRv.setChannelRoomType(it.toInt()) }
        mBinding.messageRv.mTipMessage = mTipMessage
        mBinding.messageRv.mImRoomId = roomInfo.imRoomId

        mBinding.messageRv.msgTime = roomInfo.switch_time
        // Full refresh after the settings above so rows already shown are rebound.
        mBinding.messageRv.mMessageAdapter.notifyDataSetChanged()

        updatePlayStatusUI(roomInfo)

        // 只有平台活动房间才显示点赞按钮
        if (roomInfo.showLike && roomInfo.isPlatformActivityRoom()) {
            mBinding.actionLikeMember.visibility = View.VISIBLE
        } else {
            mBinding.actionLikeMember.visibility = View.GONE
        }
    }

    inner class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var members = arrayListOf<FamilyMemberBean>()

        /**
         * Copies the given elements into the adapter's own list, then refreshes every row.
         */
        fun replaceMembers(tasks: List<FamilyMemberBean>) {
            this.members.clear()
            this.members.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return members.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as FamilyKaraokeOtherMemberView).apply {
                // Room ids are read from mRoomInfo at bind time, so they are null until setData
                // has run.
                imRoomId = mRoomInfo?.im_room_id
                bindMember(
                    members[position],
                    mRoomInfo?.family_id,
                    mRoomInfo?.family_team_id,
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each holder wraps a new FamilyKaraokeOtherMemberView, which the cast in
            // onBindViewHolder relies on.
            return object : RecyclerView.ViewHolder(FamilyKaraokeOtherMemberView(parent.context)) {}
        }
    }
}
