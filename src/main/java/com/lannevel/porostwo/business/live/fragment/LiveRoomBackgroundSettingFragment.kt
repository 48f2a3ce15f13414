/*
 * Shows room background choices in a three-column grid, lets the user pick one, and saves that
 * pick through RoomLiveViewModel when onSwitchClicked is called. Backgrounds arrive through
 * updateRoom or setBackgrounds and are copied into BackgroundAdapter. A tap leaves only the tapped
 * copy selected and rebinds just the rows whose state flipped. onSwitchClicked sends the selected
 * id, and each later emission of the view model's room live data runs the saved callback.
 */
package com.lannevel.porostwo.business.live.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.databinding.FragmentSimpleListBinding
import com.lannevel.poros.databinding.ItemLiveRoomSettingBackgroundBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.CoupleRoom.BackgroundBean
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.widgets.setClickListener

import app.viewholder.BindingViewHolder

import app.grid.GridSpacingDecoration

class LiveRoomBackgroundSettingFragment : BaseFragment<FragmentSimpleListBinding>(),
    RoomTypeSwitchListener {

    private var roomId: String? = null
    private var backgrounds: List<BackgroundBean>? = null
    private var viewModel: RoomLiveViewModel? = null
    private var onBackgroundSaved: (() -> Unit)? = null

    private val adapter = BackgroundAdapter()

    /**
     * Passed as the payload of notifyItemChanged so that the partial bind only toggles the
     * selection overlays instead of reloading the image.
     */
    class SelectionPayload {
        companion object {
            val key = "selectedChange"
        }
    }

    override fun getPageName(): String = PAGE_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getFragmentViewModel(RoomLiveViewModel::class.java)
        // Every emission, including null, reaches onRoomLiveResult, which ignores the bean and
        // only fires onBackgroundSaved.
        viewModel?.getRoomGiftLive()?.observe(this, Observer(::onRoomLiveResult))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once the view exists; a later updateRoom call replaces this value.
        roomId = arguments?.getString("roomId")
        setupRecyclerView()
    }

    fun setBackgrounds(list: List<BackgroundBean>?) {
        backgrounds = list
        // The adapter works on copies, so selection changes stay local to this page.
        adapter.setData(list?.map {
            BackgroundBean(
                id = it.id,
                type = it.type,
                url = it.url,
                name = it.name,
                selected = it.selected
            )
        }.orEmpty())
    }

    fun setOnBackgroundSaved(callback: (() -> Unit)?) {
        onBackgroundSaved = callback
    }

    private fun setupRecyclerView() {
        val margin = SizeUtils.dp2px(20f)
        val gap = SizeUtils.dp2px(96f)
        val contentWidth = ScreenUtils.getScreenWidth() - margin * 2
        // Horizontal spacing between the three columns of the grid.
        val dividerWidth = (contentWidth - gap * 3) / 2
        binding.rvSimpleList.setPadding(margin, 0, margin, SizeUtils.dp2px(11f))
        binding.rvSimpleList.addItemDecoration(GridSpacingDecoration(3, dividerWidth, SizeUtils.dp2px(20f)))
        binding.rvSimpleList.adapter = adapter
        binding.rvSimpleList.layoutManager = GridLayoutManager(context, 3)
        // Removes every compound drawable from the empty-state text.
        binding.tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun onItemClick(position: Int) {
        adapter.selectItem(position)
    }

    private fun onRoomLiveResult(bean: BaseBean?) {
        onBackgroundSaved?.invoke()
    }

    override fun onSwitchClicked() {
        // With nothing selected the id sent is 0, and a null roomId is sent as an empty string.
        viewModel?.saveRoomBackground(roomId.orEmpty(), adapter.getSelectedBackground()?.id ?: 0)
    }

    override fun updateRoom(
        roomId: String,
        giftId: Int,
        coupleRoom: CoupleRoom?,
        callback: ((Boolean) -> Unit)?
    ) {
        this.roomId = roomId
        // A null coupleRoom or backgroundConf leaves the grid empty; giftId and callback are not
        // read here.
        setBackgrounds(coupleRoom?.backgroundConf)
    }

    inner class BackgroundAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items: MutableList<BackgroundBean> = mutableListOf()

        fun getSelectedBackground(): BackgroundBean? {
            // Returns the first selected item when several copies arrive already marked selected.
            return items.firstOrNull { it.selected }
        }

        fun setData(backgroundList: List<BackgroundBean>?) {
            // A null list keeps the current items, but notifyDataSetChanged still runs.
            backgroundList?.let {
                items.clear()
                items.addAll(it)
            }
            notifyDataSetChanged()
        }

        fun selectItem(position: Int) {
            // Only rows whose flag actually flips are notified, so a normal tap rebinds at most
            // the old and new rows. A position outside the list, such as -1, deselects every row.
            items.forEachIndexed { index, bean ->
                val selected = index == position
                if (bean.selected != selected) {
                    bean.selected = selected
                    notifyItemChanged(index, SelectionPayload.key)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return BackgroundViewHolder(parent.context)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BackgroundViewHolder) {
                holder.bind(items[position])
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: List<Any>
        ) {
            // No payload means a full rebind, including the image load.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
                return
            }
            // Only the first payload is checked; any other payload value leaves the row unchanged.
            if (holder is BackgroundViewHolder && payloads[0] == SelectionPayload.key) {
                holder.setSelectedState(items[position].selected)
            }
        }
    }

    inner class BackgroundViewHolder(context: Context) :
        BindingViewHolder<ItemLiveRoomSettingBackgroundBinding, BackgroundBean>(
            context,
            ItemLiveRoomSettingBackgroundBinding::class.java
        ) {
        init {
            binding.root.setClickListener {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) while the list is changing,
                // and selectItem then clears the selection.
                onItemClick(adapterPosition)
            }
        }

        override fun bind(data: BackgroundBean) {
            // Loads the image with placeholder 0 and 8dp rounded corners, then sets both selection
            // views from the item's flag.
            binding.imgBackground.loadWithPlaceholderAndRounded(
                data.url,
                0,
                SizeUtils.dp2px(8f)
            )
            binding.imgSelected.isVisible = data.selected
            binding.maskSelected.isVisible = data.selected
        }

        fun setSelectedState(selected: Boolean) {
            binding.imgSelected.isVisible = selected
            binding.maskSelected.isVisible = selected
        }
    }

    private companion object {
        private const val PAGE_NAME = "page_voice_live_room_background_set"
    }
}
