/*
 * Shows a two-column, paged grid of voice rooms with pull-to-refresh and load-more, and opens a
 * room when a card is tapped. Page requests go through the fragment view model. Its room list,
 * error and room details LiveData feed updateList, handleError and openRoom. The shared pageIndex
 * is raised before each load-more request, reset to 0 on refresh and rolled back on error, so
 * updateList and handleError both read it to tell a first page from a later one. Each card is a
 * VoiceNineGroupItemView, which binds one room and shows up to four joined-user avatars through
 * its own horizontal adapter.
 */
package com.lannevel.porostwo.business.main

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCenterRoomMemberItemViewBinding
import com.lannevel.poros.databinding.FragmentVoiceFiveOnlineListBinding
import com.lannevel.poros.databinding.ViewVoiceNineGroupItemBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.main.viewmodel.VoiceOnlineListFragmentViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadRounded as loadUrl
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholder
import com.lannevel.porostwo.utils.observeWhileAttached
import com.lannevel.porostwo.utils.setMargins
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.CornersTransformation
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import adapter2.BaseMixAdapter
import adapter2.ItemViewBinder
import app.media.utils.AppUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Serves as its own refresh and load-more listener; initView registers it with the container
 * layout for both.
 */
class VoiceNineOnlineListFragment : BaseFragment<FragmentVoiceFiveOnlineListBinding>(), OnLoadMoreListener, OnRefreshListener {

    /**
     * Zero-based number of the latest page request: 0 after a refresh, then one higher for each
     * load-more.
     */
    private var pageIndex = 0
    private val adapter by lazyNone {
        RoomListAdapter()
    }

    private val viewModel by lazyNone {
       getFragmentViewModel(VoiceOnlineListFragmentViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    /**
     * When true, the next onResume skips its refresh; every resume clears it, whether or not it
     * was set.
     */
    private var skipNextResumeRefresh = false

    /**
     * Unless the flag is set, each return to this screen reloads page 0, so the list is fetched
     * again on every resume.
     */
    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        if (!skipNextResumeRefresh) {
            refreshList()
        }
        skipNextResumeRefresh = false
    }

    private fun initView() {
        binding.pageLoadingView.setContentView(binding.rvVoiceList)
        binding.container.setOnRefreshListener(this)
        binding.container.setOnLoadMoreListener(this)
        binding.rvVoiceList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvVoiceList.adapter = adapter
        binding.rvVoiceList.addItemDecoration(GridSpacingItemDecoration3(2, DimensionUtils.dpToPxInt(12), DimensionUtils.dpToPxInt(12), false, false, true))
    }

    private fun initViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.roomListLiveData.observe(viewLifecycleOwner) {
            updateList(it)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            handleError(it)
        }
        viewModel.roomDetailsLiveData.observe(viewLifecycleOwner) {
            openRoom(it)
        }
    }

    private fun handleError(it: String?) {
        binding.container.finishRefresh();
        binding.container.finishLoadMore();
        // A failed load-more undoes its increment, so the next load-more asks for the same page
        // again; a failed refresh stays at 0.
        if (pageIndex > 0) {
            pageIndex--
        }
        // With no rooms shown yet, the whole page switches to its error state. Otherwise the
        // current rooms stay and only a toast appears, using the given message or a generic
        // network string when it is null or empty.
        if (adapter.itemCount <= 0) {
            binding.pageLoadingView.showError();
        } else {
            ToastUtils.showShort(if (!it.isNullOrEmpty()) it else getString(R.string.not_network));
        }
    }

    private fun updateList(list: List<CoupleRoomListInfoV2>) {
        binding.container.finishRefresh()
        binding.container.finishLoadMore()
        // A page of 20 or more rooms keeps load-more on; a shorter page counts as the last one, so
        // a page of 19 turns load-more off.
        binding.container.setEnableLoadMore(list.size >= 20)
        // Only an empty first page shows the empty state, and setData with the empty list also
        // clears rooms left from before; an empty later page falls through and adds nothing.
        if (pageIndex == 0 && list.isEmpty()) {
            binding.pageLoadingView.showEmpty()
            adapter.setData(list)
        } else {

            binding.pageLoadingView.toggleContent();
            if (pageIndex == 0) {  //第一页数据加载后根据条件滚动到顶部
                // Scrolls only once the list already has child views, which means it is not called
                // on a list that has never shown any.
                if (binding.rvVoiceList.childCount != 0) {
                    binding.rvVoiceList.scrollToPosition(0)
                }
            }
            if (pageIndex == 0) {
                adapter.setData(list)
            } else {
                // 过滤掉列表中已有的房间
                val existingIds = adapter.getData().map { it.room_id }.toSet()
                val filteredList = list.filter {
                    it.room_id !in existingIds
                }
                adapter.addData(filteredList)
            }
        }
    }

    private fun openRoom(it: RoomDetailsInfoV2) {
        // Navigation and the enter event both use the details the view model returned for the
        // tapped room, not the list item.
        AppRouter.buildLiveVoiceRoute(imRoomId = it.im_room_id, roomId = it.room_id, roomType = it.room_type, liveSource = "voice_list_nine")
        VoiceFiveOnlineListFragment.Analytics.trackLantaRenEnter(it, "nine", "voice_list_nine", null, "find_cp", null)
    }

    fun refreshList() {
        // Being public, this may be called while the fragment is detached or its view binding
        // released; it then does nothing.
        if (!isAdded || isBindingReleased()) return
        pageIndex = 0
        viewModel.fetchLantaRenPage(pageIndex)
    }

    private inner class RoomListAdapter : BaseMixAdapter<CoupleRoomListInfoV2>() {
        init {
            registerViewClass(VoiceNineGroupItemView::class)
        }

        override fun onItemClick(position: Int, item: CoupleRoomListInfoV2) {
            // The match source is set globally before the details request, so later readers of
            // trackValue see this screen as the source.
            PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.HOME_FIVE_ROOM_PARTY
            // A room without a room_id is ignored and no request is sent.
            viewModel.fetchRoomDetails(item.room_id ?: return)
        }
    }

    override fun getPageName(): String = "voice_cp_together_nine"

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex += 1
        // Sends the last shown room's roomScore with the page number; it is null when the list is
        // empty.
        val lastItem = adapter.getData().lastOrNull()
        viewModel.fetchLantaRenPage(pageIndex, lastScore = lastItem?.roomScore )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshList()
    }

    class VoiceNineGroupItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr),
        ItemViewBinder<CoupleRoomListInfoV2> {

        /**
         * Inflates the item layout into this view itself on first access to the binding.
         */
        private val binding by lazyNone {
            ViewVoiceNineGroupItemBinding.inflate(getLayoutInflater(), this)
        }

        private val mAdapter = AvatarAdapter()

        init {
            setBackgroundResource(R.drawable.shape_radius12_white_bg_ddf5e6)

            // 根据全局暂停状态控制语音动画
            observeWhileAttached(AppUtils.getAppViewModel().pauseAnimationState()) { isPause: Boolean? ->
                if (isPause == true) {
                    binding.laVoiceAnim.pauseAnimation()
                } else {
                    binding.laVoiceAnim.playAnimation()
                }
            }
        }

        override fun setData(data: CoupleRoomListInfoV2) {
            binding.laVoiceAnim.visibility = if (data.voice_chatting == 0) VISIBLE else GONE
            binding.tvTitle.text = data.room_title
            binding.tvAnchorName.text = data.anchor?.nick_name ?: ""
            // The count text is filled in every time but only shown when more than zero users are
            // in the room.
            binding.joinNumberTv.text = context.getString(R.string.rank_people,data.inRoomUsersCount.toString())
            binding.joinNumberTv.setVisibleOrGone(data.inRoomUsersCount > 0)
            binding.ivAnchorAvatar.loadUrl(data.anchor?.avatar_url)
            // Loads the cover center-cropped with a 12dp corner transformation, showing the
            // placeholder drawable until the image arrives.
            binding.ivGuestAvatar.loadTransformedWithPlaceholder(
                data.room_cover, R.drawable.c_f7f7f7_radius12_tag,  CenterCrop(),CornersTransformation(
                DimensionUtils.dpToPxInt(12),0,DimensionUtils.dpToPxInt(12),0 ))
            binding.tvHotValue.text = data.live_flame_value
            binding.tvHotValue.setVisibility(if (data.live_flame_value.isNullOrEmpty()) GONE else VISIBLE)
            // A null or empty user list shows the anchor name in place of the avatar row; any
            // users hide the name and show the avatars instead.
            data.inRoomUsers.let { users ->
                when {
                    users.isNullOrEmpty() -> {
                        binding.joinedAvatarRv.setGone()
                        binding.tvAnchorName.setVisible()
                    }
                    else -> {
                        binding.joinedAvatarRv.setVisible()
                        binding.tvAnchorName.setGone()
                    }
                }
            }
            // Hidden first because item views are reused; a card that showed a count must not keep
            // it for a room with fewer users.
            binding.tvMemberCnt.setVisibility(GONE)
            data.inRoomUsers?.let {
                // The row's adapter and a new horizontal layout manager are assigned again on
                // every bind.
                binding.joinedAvatarRv.adapter = mAdapter
                binding.joinedAvatarRv.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                // With 6 users, the count shows "6" and only the first four avatars appear; with 4
                // or fewer, all are shown and the count stays hidden.
                if (it.size > 4) {
                    binding.tvMemberCnt.setVisibility(VISIBLE)
                    binding.tvMemberCnt.text = it.size.toString()
                    mAdapter.setItems(it.subList(0,4))
                } else {
                    binding.tvMemberCnt.setVisibility(GONE)
                    mAdapter.setItems(it)
                }
            }
        }

        inner class AvatarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
           private val items: MutableList<CoupleRoomListInfoV2.InRoomUserInfo> = mutableListOf()

            /**
             * Replaces all items and redraws the whole row, since no finer change notice is sent.
             */
            fun setItems(newItems: List<CoupleRoomListInfoV2.InRoomUserInfo>) {
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()
            }

            override fun getItemCount(): Int {
                return if (items.isEmpty()) 0 else items.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Every avatar after the first gets a negative 8dp margin so the avatars overlap.
                // The margin is set on each bind because a holder can be reused at a different
                // position.
                holder.itemView.setMargins(if (position == 0) 0 else -DimensionUtils.dpToPxInt(8))
                if (holder.itemView is ImageView){
                    (holder.itemView as ImageView).loadUrl("${items[position].avatarUrl}")
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return AvatarViewHolder(ActivityCenterRoomMemberItemViewBinding.inflate(LayoutInflater.from(parent.context),parent,false).root)
            }

            inner class AvatarViewHolder(view: ImageView) : RecyclerView.ViewHolder(view)
        }
    }
}
