/*
 * Shows a pageable list of active PK entries. Each entry is a card with an online count, the first
 * family's cover and name, a heat value and a row of participant avatars. The refresh container
 * calls onRefresh and onLoadMore, which set pageIndex and ask the view model for that page. The
 * view model's LiveData then feeds renderList, which replaces the adapter data when pageIndex is 0
 * and appends it otherwise. Because pageIndex is read when a result arrives, it must be set before
 * every fetch. Tapping a card routes to the PK voice room with that entry's ids.
 */
package com.lannevel.porostwo.business.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.loadBlurImage
import com.lannevel.base.ext.loadPlainImage
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCenterRoomMemberItemViewBinding
import com.lannevel.poros.databinding.FragmentVoiceFiveOnlineListBinding
import com.lannevel.poros.databinding.ViewActivePkListItemBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyActiveUsersInfo
import com.lannevel.porostwo.bean.PkActiveInfo
import com.lannevel.porostwo.business.main.viewmodel.VoiceOnlineListFragmentViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.observeWhileAttached
import com.lannevel.base.ext.observeWhileAttached
import com.lannevel.porostwo.utils.setMargins
import com.lannevel.porostwo.utils.setPaddingOptional
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.setVisibleOrGone
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration

import adapter2.BaseMixAdapter
import adapter2.ItemViewBinder

import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import com.scwang.smart.refresh.layout.api.RefreshLayout

class PelvoTroListFragment : BaseFragment<FragmentVoiceFiveOnlineListBinding>(), OnLoadMoreListener,
    OnRefreshListener {
    /**
     * Zero-based page number from the latest request; renderList uses it to choose between
     * replacing and appending.
     */
    private var pageIndex = 0
    private val pkListAdapter by lazyNone { PkListAdapter() }
    private val viewModel by lazyNone {
        getFragmentViewModel(VoiceOnlineListFragmentViewModel::class.java)
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so results are delivered only while the view exists. The
        // first page requested in onViewCreated before this line still arrives here once the
        // observer is active.
        viewModel.pkActiveListLiveData.observe(viewLifecycleOwner) { renderList(it) }
    }

    /**
     * Card for one PkActiveInfo; the list adapter fills it through setData.
     */
    class ActivePKItemView @kotlin.jvm.JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr), ItemViewBinder<PkActiveInfo> {

        /**
         * Inflates the item layout straight into this ConstraintLayout, so the card itself is the
         * root; it is created on first access.
         */
        private val binding: ViewActivePkListItemBinding by lazyNone {
            ViewActivePkListItemBinding.inflate(
                layoutInflater, this
            )
        }
        private var mLeftAdapter = LeftAvatarAdapter()

        init {
            setBackgroundResource(R.drawable.shape_active_pk_item)
            // The voice animation follows the app-wide pause flag: true pauses it, false plays it.
            observeWhileAttached(this, getAppViewModel().pauseAnimLiveData) { pause ->
                if (pause) binding.laVoiceAnim.pauseAnimation() else binding.laVoiceAnim.playAnimation()
            }
        }

        override fun setData(data: PkActiveInfo) {
            binding.run {
                tvOnlineCount.text = context.getString(R.string.room_online, "${data.user_cnt}")
                setVisibleOrGone(tvOnlineCount, data.user_cnt > 0)
                //left avatar
                ivLeftAvatar.loadRoundedImage(data.family_1_info?.cover_image, 12.dpToPxInt())
                tvLeftName.text = data.family_1_info?.family_name
                // The adapter and layout manager are set again on every bind, but the same
                // mLeftAdapter instance is reused, and setUsers below replaces its list.
                leftAvatarRv.adapter = mLeftAdapter
                leftAvatarRv.layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                tvHotValue.text = data.live_flame_value
                tvHotValue.visibility = if (data.live_flame_value.isNullOrEmpty()) View.GONE else View.VISIBLE


                // Users from both families are merged with family 1 first; a missing family or
                // user list adds nothing.
                val allParticipants = mutableListOf<FamilyActiveUsersInfo>()
                data.family_1_info?.family_users_info?.let {
                    allParticipants.addAll(it)
                }
                data.family_2_info?.family_users_info?.let {
                    allParticipants.addAll(it)
                }
                // Show at most four avatars; the total count goes into tvMemberCnt
                if (allParticipants.size > 4) {
                    tvMemberCnt.visibility = View.VISIBLE
                    tvMemberCnt.text = allParticipants.size.toString()
                    mLeftAdapter.setUsers(allParticipants.subList(0, 4))
                } else {
                    tvMemberCnt.visibility = View.GONE
                    mLeftAdapter.setUsers(allParticipants)
                }


            }
        }

        /**
         * Horizontal avatar row whose list is owned by this adapter and replaced as a whole by
         * setUsers.
         */
        inner class LeftAvatarAdapter :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            private val users = mutableListOf<FamilyActiveUsersInfo>()
            fun setUsers(list: List<FamilyActiveUsersInfo>) {
                users.clear()
                notifyDataSetChanged()
                users.addAll(list)
            }

            override fun getItemCount(): Int {
                return if (users.isEmpty()) 0 else users.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The first avatar gets a margin of 0 and every later one gets -8dp, so each
                // avatar overlaps the one before it.
                holder.itemView.setMargins(if (position == 0) 0 else (-8).dpToPxInt())
                val itemView = holder.itemView
                // Images are loaded only when the inflated root is an ImageView.
                if (itemView is ImageView) {
                    // The first avatar is loaded blurred with a fixed tint colour; the rest are
                    // loaded plain.
                    if (position == 0) {
                        itemView.loadBlurImage(
                            users[position].avatar_url.toString(), 1f, Color.parseColor("#25D4D0")
                        )
                    } else {
                        itemView.loadPlainImage(users[position].avatar_url.toString())

                    }
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): RecyclerView.ViewHolder {
                val root = ActivityCenterRoomMemberItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).root
                return object : RecyclerView.ViewHolder(root) {}
            }
        }
    }

    private fun renderList(list: List<PkActiveInfo>) {
        // Both indicators are finished whichever action started the request.
        binding.container.finishRefresh()
        binding.container.finishLoadMore()
        // Load-more stays on only when a page returns at least 20 items, so a page of 19 ends
        // paging until the next refresh.
        binding.container.setEnableLoadMore(list.size >= 20)
        // An empty first page shows the empty state and clears the adapter. An empty later page
        // goes to the else branch, where it keeps the content visible and appends nothing.
        if (pageIndex == 0 && list.isEmpty()) {
            binding.pageLoadingView.showEmpty()
            pkListAdapter.setData(list)
        } else {
            binding.pageLoadingView.toggleContent()
            // A first-page result jumps back to the top, but only when rows are already shown.
            if (pageIndex == 0 && binding.rvVoiceList.childCount > 0) {
                binding.rvVoiceList.scrollToPosition(0)
            }
            if (pageIndex == 0) {
                pkListAdapter.setData(list)
            } else {
                pkListAdapter.addData(list)
            }
        }
    }

    private fun setupViews() {
        // pageLoadingView switches between this list and its empty state.
        binding.pageLoadingView.setContentView(binding.rvVoiceList)
        binding.container.setOnRefreshListener(this)
        binding.container.setOnLoadMoreListener(this)
        binding.rvVoiceList.setPaddingOptional(15.dpToPxInt(), 12.dpToPxInt())
        binding.rvVoiceList.adapter = pkListAdapter
        // One column with 12dp spacing between cards.
        binding.rvVoiceList.addItemDecoration(
            GridSpacingItemDecoration(
                1, 12.dpToPxInt()
            )
        )
    }

    override fun getPageName(): String {
        return "voice_cp_together_nine"
    }

    fun refreshData() {
        // This is public, so it may be called when there is no usable view; the check skips the
        // fetch if the fragment is not added or its binding is released. Otherwise it restarts
        // from page 0.
        if (isAdded && !isBindingReleased()) {
            pageIndex = 0
            viewModel.fetchPkActiveList(pageIndex)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The increment happens before the fetch, so renderList sees a non-zero page and appends
        // the result.
        pageIndex++
        viewModel.fetchPkActiveList(pageIndex)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page is requested before the listeners and the observer are installed.
        refreshData()
        setupViews()
        observeViewModel()
    }

    private inner class PkListAdapter : BaseMixAdapter<PkActiveInfo>() {

        init {
            // Every item is shown as an ActivePKItemView.
            registerViewClass(ActivePKItemView::class)
        }

        override fun onItemClick(position: Int, data: PkActiveInfo) {
            // Opens the PK voice room with the entry's family id and its IM and RTC room ids.
            AppRouter.routeToLivePkVoice(data.family_id, data.jq_im_room_id, data.jq_rtc_room_id)
        }
    }
}
