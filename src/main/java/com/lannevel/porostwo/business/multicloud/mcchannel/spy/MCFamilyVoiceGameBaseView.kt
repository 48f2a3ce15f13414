/*
 * Shared ConstraintLayout base for family voice-game rooms: it inflates the room layout, keeps the
 * room info, runs a scrolling message list and shows a horizontal strip of members on mic. The
 * init block calls initViews, which subclasses override, and then bindClickListeners, so overrides
 * can use mBinding and change mTipMessage or mRuleUrl before setData is called. setData copies
 * room fields and the tip onto the message list and sets its height to 120dp. Mic users become
 * FamilyMemberBean rows in MemberAdapter. Messages are cleared when the view is detached or
 * hidden.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.spy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.UrlConfig
import com.lannevel.base.ext.lazyNone
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.McFamilyVoiceGameBaseViewBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.karaoke.view.FamilyKaraokeOtherMemberView
import com.lannevel.porostwo.business.family.spy.bean.WISOnMicUser
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.contentEquals
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

open class MCFamilyVoiceGameBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access; the cast fails unless the hosting context is a BaseActivity.
     */
    val mFamilyVoiceGameChannelViewModel by lazyNone { provideViewModel(context) }
    /**
     * Inflated and attached as a property initializer, which runs before the init block, so
     * initViews overrides can already reach the bindings.
     */
    val mBinding = McFamilyVoiceGameBaseViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var memberAdapter = MemberAdapter()
    var mRoomInfo: FamilyLantaRenInfo? = null
    var mRuleUrl: String? = ""
    var mTipMessage: String? = "系统：点歌即可唱歌啦，还能跟CP一起合唱生成浪漫礼物，还有K歌奖励可以领哦"

    init {
        initViews()
        bindClickListeners()
    }

    private fun setupMemberList() {
        mBinding.otherMemberRv.adapter = memberAdapter
        mBinding.otherMemberRv.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
    }

    private fun bindClickListeners() {
        mBinding.activeRuleTv.setClickListener {
            // The URL is read at click time, so a rule page set by a subclass after init is still
            // used.
            mRuleUrl?.let { AppRouter.routeToActiveRule(it) }
        }
        mBinding.actionLikeMember.setClickListener(::onLikeExplainClick)
    }

    private fun onLikeExplainClick(v: View) {
        val url = UrlConfig.GAME_ROOM_LIKE_EXPLAIN
        AppRouter.routeToLikeExplain(url, false)
    }

    private fun provideViewModel(context: Context): FamilyVoiceGameChannelViewModel {
        return (context as BaseActivity<*>).getActivityViewModel(FamilyVoiceGameChannelViewModel::class.java)
    }

    private fun hideRoomStatus(room: FamilyLantaRenInfo) {
        mBinding.roomStatusTv.visibility = GONE
    }

    fun addMessages(list: List<JQIMMessage>) {
        mBinding.messageRv.appendMessages(list)
    }

    open fun clearMessages() {
        mBinding.messageRv.clearMessages()
    }

    fun clearMessageList() {
        mBinding.messageRv.clearMessages()
    }

    fun setOnMicUsers(mic: List<WISOnMicUser>?) {
        // A null or empty list shows an empty strip with a count of 0.
        if (mic.isNullOrEmpty()) {
            setOtherMembers(null)
            return
        }
        val members = ArrayList<FamilyMemberBean>()
        mic.forEach {
            members.add(FamilyMemberBean().copy(it))
        }
        setOtherMembers(members)
    }

    fun updateMicStatus(user: FamilyMemberBean) {
        val members = memberAdapter.getMembers()
        for (bean in members) {
            if (bean.user_id == user.user_id) {
                // The mic counts as closed only when the action is exactly "357"; any other action
                // marks it open.
                bean.mic_close = user.action == "357"
            }
        }
        // The loop mutates the beans in place, so a full refresh is needed to redraw the changed
        // rows.
        memberAdapter.notifyDataSetChanged()
    }

    fun setOtherMembers(members: List<FamilyMemberBean>?) {
        // A non-null empty list also reaches the let block below and sets the same empty state
        // again. With three members, the label becomes "3人" and "陪伴" on two lines.
        if (members.isNullOrEmpty()) {
            memberAdapter.setMembers(ArrayList())
            mBinding.otherNumTv.text = "0人\u000A陪伴"
        }
        members?.let {
            memberAdapter.setMembers(it)
            mBinding.otherNumTv.text = "${it.size.toString()}人\u000A陪伴"
        }
    }

    open fun initViews() {
        setupMemberList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearMessages()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This checks this view's own visibility, not changedView, so hiding an ancestor does not
        // clear messages unless this view is also not VISIBLE.
        if (this.visibility != VISIBLE && isAttachedToWindow) {
            clearMessages()
        }
    }

    open fun setData(roomInfo: FamilyLantaRenInfo) {
        this.mRoomInfo = roomInfo
        roomInfo.game_type?.let {
            // game_type is a string, and toInt throws if it is not numeric; CP special rooms keep
            // the current room type.
            if (!roomInfo.isCpSpecialRoom())
                mBinding.messageRv.setChannelRoomType(it.toInt())
        }
        mBinding.messageRv.mTipMessage = mTipMessage
        mBinding.messageRv.mImRoomId = roomInfo.imRoomId
        mBinding.messageRv.msgTime = roomInfo.switch_time
        // This redraws the rows already shown so they use the new tip, room id and time.
        mBinding.messageRv.mMessageAdapter.notifyDataSetChanged()
        hideRoomStatus(roomInfo)
        mBinding.actionLikeMember.visibility = GONE
        updateMessageListHeight()
    }

    private fun updateMessageListHeight() {
        // The params are assigned back so the view lays out again at a fixed 120dp height.
        mBinding.messageRv.layoutParams = mBinding.messageRv.layoutParams.also {
            it.height = DimensionUtils.dpToPxInt(120)
        }
    }

    inner class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var members: ArrayList<FamilyMemberBean> = ArrayList()

        fun getMembers(): ArrayList<FamilyMemberBean> {
            return members
        }

        fun setMembers(tasks: List<FamilyMemberBean>) {
            // The list is rebuilt only when it differs by user_id or mic_close, so repeated mic
            // pushes with no change do not redraw the strip.
            if (!(members.contentEquals(tasks, true) { o1, o2 ->
                    o1.mic_close == o2.mic_close && o1.user_id == o2.user_id
                })) {
                members.clear()
                // The contents are copied into the adapter's own list, but the beans are shared,
                // so updateMicStatus changes objects the caller may still hold.
                members.addAll(tasks)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return if (members.isEmpty()) 0 else members.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder creates only FamilyKaraokeOtherMemberView
            // items.
            val itemView = holder.itemView as FamilyKaraokeOtherMemberView
            // The room id and family ids are null until setData has stored mRoomInfo.
            itemView.imRoomId = mRoomInfo?.im_room_id
            itemView.bindMember(members[position], mRoomInfo?.family_id, mRoomInfo?.family_team_id)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val view = FamilyKaraokeOtherMemberView(parent.context)
            return object : RecyclerView.ViewHolder(view) {}
        }
    }
}
