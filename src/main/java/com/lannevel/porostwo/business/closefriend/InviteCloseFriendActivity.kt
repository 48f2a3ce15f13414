/*
 * Lists users who can be invited as close friends and loads them page by page. The "list" extra
 * and the current page number go to the view model's loadCloseFriendList, and closeFriendInvite
 * delivers each page back. The observer replaces the adapter's rows on page 1 and appends them on
 * later pages, or shows the empty view when page 1 has no users. A scroll listener raises
 * currentPage and requests the next page near the end of the list. Each row's invite button opens
 * that user's profile.
 */
package com.lannevel.porostwo.business.closefriend

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityInviteClosefriendBinding
import com.lannevel.poros.databinding.ItemCanInviteUserBinding
import com.lannevel.poros.entity.LikeListMemberBean
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import app.media.utils.AppUtils
import app.extras.extraDelegateWithDefault
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendUserLevel
import com.lannevel.porostwo.business.closefriend.viewmodel.AddCloseFriendViewModel as CloseFriendGiftViewModel

@Router(path = "/poros/invite_close_friend")
class InviteCloseFriendActivity : BaseActivity<ActivityInviteClosefriendBinding>() {

    /**
     * Defaults to an empty list when the launching intent has no "list" extra. It is passed
     * unchanged to every page request.
     */
    private var list by extraDelegateWithDefault<List<String>>(
        "list",
        ArrayList()
    )


    private val viewModel: CloseFriendGiftViewModel by AppUtils.lazyNone {
        getActivityViewModel(CloseFriendGiftViewModel::class.java)
    }

    private val adapter = MemberAdapter()

    /**
     * Page counter owned by this activity. It starts at 1 and only increases, in the scroll
     * listener.
     */
    private var currentPage = 1

    override fun getPageId(): String = "InviteCloseFriendActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        observeData()
        loadData()
    }


    private fun observeData() {
        viewModel.closeFriendInvite.observe(this, AppUtils.FunctionObserver { inviteListEntity ->
            if (inviteListEntity.successful()) {
                // The empty view appears only for an empty first page. An empty later page keeps
                // the list visible and appends nothing.
                if (inviteListEntity.gameAudiences.isNullOrEmpty() && inviteListEntity.page == 1) {
                    mBinding.inviteRv.visibility = View.GONE
                    mBinding.emptyTv.visibility = View.VISIBLE
                    return@FunctionObserver
                } else {
                    mBinding.emptyTv.visibility = View.GONE
                    mBinding.inviteRv.visibility = View.VISIBLE
                }
                // Page 1 replaces existing rows, for example after a reload, while later pages are
                // appended to the end.
                if (inviteListEntity.page == 1) {
                    adapter.replaceData(inviteListEntity.gameAudiences ?: listOf())
                } else {
                    adapter.addData(inviteListEntity.gameAudiences ?: listOf())
                }
            } else {
                // Any unsuccessful response shows a "网络异常" (network error) toast, and the current
                // rows stay as they are.
                ToastUtils.showShort("网络异常")
            }
        })
    }

    private fun initView() {
        mBinding.inviteRv.adapter = adapter
        mBinding.inviteRv.layoutManager = LinearLayoutManager(this)

        mBinding.inviteRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Fires when scrolling stops with the last fully visible row within the final
                // three. With 20 rows, stopping at position 17 or later qualifies.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    layoutManager.findLastCompletelyVisibleItemPosition() >= adapter.itemCount - 3
                ) {
                    // 滚动到底部
                    if (viewModel.currentPage!= currentPage) {
                        ++currentPage
                        loadData()
                    }
                }
            }
        })
    }

    private fun loadData() {
        viewModel.loadCloseFriendList(list, currentPage)
    }


    inner class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val members = ArrayList<LikeListMemberBean>()

        fun replaceData(tasks: List<LikeListMemberBean>) {
            members.clear()
            members.addAll(tasks)
            // Redraws the whole list, because rows are fully replaced.
            notifyDataSetChanged()
        }

        fun addData(tasks: List<LikeListMemberBean>) {
            members.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return members.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MemberViewHolder) {
                holder.bind(members[position])
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // viewType is ignored, so every row is a MemberViewHolder.
            return MemberViewHolder(parent.context)
        }

        inner class MemberViewHolder(
            private val context: Context,
            view: View = ItemCanInviteUserBinding.inflate(LayoutInflater.from(context)).root
        ) : RecyclerView.ViewHolder(view) {

            private val binding = ItemCanInviteUserBinding.bind(view)

            /**
             * The row is inflated without a parent, so it gets no layout params from XML. They are
             * set here: -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
             */
            init {
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(-1, -2)
            }

            private fun openUserProfile(bean: LikeListMemberBean, view: TextView) {
                AppRouter.routeToUserProfile(
                    userId = bean.userId ?: "",
                    source = "close_friend_wall"
                )
            }

            fun bind(data: LikeListMemberBean) {
                binding.ivAvatar.loadAvatar(data.avatarUrl)
                binding.tvNickName.text = data.nickName

                // Text and enabled state are reset on every bind, because holders are reused for
                // other users.
                binding.tvInvite.text = "邀请"
                binding.tvInvite.isEnabled = true
                val spanUtils = SpanUtils.with(null)
                spanUtils.appendGenderAge(data.gender.toString(), data.age.toString(), context)
                // The level text is appended only when userLevel is exactly 100. Gender/age and
                // the charm badge are always appended.
                if (data.userLevel >= 0 && data.userLevel == 100) {
                    spanUtils.appendUserLevel(data.userLevel.toString(), context)
                }
                spanUtils.appendLevelBadge(data.userCharm, context)
                binding.tagTv.text = spanUtils.create()

                // The "邀请" (invite) button does not send an invite: it routes to the user's
                // profile with source "close_friend_wall", and a null userId is sent as an empty
                // string.
                binding.tvInvite.setDebouncedClick {
                    openUserProfile(data, it)
                }
            }
        }
    }

}
