/*
 * Bottom-anchored dialog that lets the user pick game channel options by category and hands the
 * picks back as JSON. Each time it shows, onShowing reads the shared choices from
 * FamilyGameTypeList and builds up to three categories (zone, rank, mode) into cateList.
 * ChannelAdapter gets that list and gives each category a title and a three-column OptionAdapter
 * grid. The grids share the same item objects as cateList, so taps flip isSelect there directly.
 * The sure button then checks that every category has a pick and passes a JsonObject to
 * confirmCallback, and onDismiss empties cateList so the next show starts fresh.
 */
package com.lannevel.porostwo.business.activitycenter.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogActivityCenterGameChannelSettingBinding
import com.lannevel.poros.databinding.ItemActivityCenterGameChannelSettingViewBinding
import com.lannevel.poros.databinding.ItemActivityGameChannelSettingViewItemBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyGameTypeList
import com.lannevel.porostwo.bean.GameRankInfo
import com.lannevel.porostwo.bean.GameRankInfoCate
import com.lannevel.porostwo.bean.GameRankInfoCateItem
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.grid.GridSpacingDecoration as GridItemOffsetDecoration
import logging.ZmLog as AppLogger

class ActivityCenterGameChannelSettingDialog(context: Context) : BaseDialog(context) {

    /**
     * Category type codes, passed as the last GameRankInfoCate argument, one for each category
     * built in populateCates.
     */
    private val zoneType = 1
    private val rankType = 2
    private val modeType = 3

    private val channelAdapter = ChannelAdapter()
    private var gameRankInfo: GameRankInfo? = null
    private var cateList = mutableListOf<GameRankInfoCate>()
    /**
     * Receives the selection keyed by each category's titleTag; it must be set before the sure
     * button is tapped, because a null callback drops the result.
     */
    var confirmCallback: ((selectRes: JsonObject) -> Unit)? = null
    /**
     * Assigned in onViewCreated, so bindSureClick and any other use must run after that.
     */
    lateinit var binding: DialogActivityCenterGameChannelSettingBinding

    /**
     * Kotlin runs the property initializers above before this block, so channelAdapter and
     * cateList already exist if setContentView leads to onViewCreated.
     */
    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_activity_center_game_channel_setting)
    }

    override fun onDismiss() {
        super.onDismiss()
        // populateCates appends to cateList, so without this each reshow would add the categories
        // again.
        cateList.clear()
    }

    override fun onShowing() {
        super.onShowing()
        gameRankInfo = FamilyGameTypeList.get().familyActiveWzChoices
        // Only a non-null info that reports empty dismisses. A null info goes on, and
        // populateCates then adds nothing, leaving an empty list.
        if (gameRankInfo?.checkIsEmptyActivityCenter() == true) {
            AppLogger.log("FamilyGameChannelSettingDialog  wzGameRankInfoStatic?.zone.isNullOrEmpty()")
            dismiss()
            return
        }
        populateCates()
        channelAdapter.setData(cateList)
    }

    private fun populateCates() {
        val info = gameRankInfo
        // With info null, every list read below is null, so no category is added. selected is
        // always empty here, so each dialog opens with nothing picked.
        if (info == null || !info.checkIsEmptyActivityCenter()) {
            val list1 = info?.zone
            if (list1 != null) {
                cateList.add(buildCate("区服", "zone", list1.toList(), ArrayList(), zoneType))
            }
            val list2 = info?.rank
            if (list2 != null) {
                cateList.add(buildCate("希望队友段位（最多可选2个）", "rank", list2.toList(), ArrayList(), rankType))
            }
            val list3 = info?.mode
            if (list3 != null) {
                cateList.add(buildCate("模式（最多可选3个）", "mode", list3.toList(), ArrayList(), modeType))
            }
        }
    }

    private fun buildCate(
        title: String, titleTag: String, list: List<String>, selected: List<String>, type: Int
    ): GameRankInfoCate {
        val list2 = mutableListOf<GameRankInfoCateItem>()
        // Each option's initial isSelect is whether selected contains its text.
        for (j in list.indices) {
            list2.add(GameRankInfoCateItem(list[j], selected.contains(list[j])))

        }
        return GameRankInfoCate(title, titleTag, list2, type)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogActivityCenterGameChannelSettingBinding.bind(contentView)
        binding.rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.rv.adapter = channelAdapter

        bindSureClick()
    }

    private fun bindSureClick() {
        binding.sureTv.setDebouncedClick {
            // Stops at the first category without a pick. With no categories at all the check
            // passes and the callback gets an empty object. The dialog is not dismissed here.
            if (validateSelection()) return@setDebouncedClick
            val selectRes = buildSelectedResult()
            confirmCallback?.invoke(selectRes)
        }
    }

    // 返回 true 表示有分类未选择任何选项
    private fun validateSelection(): Boolean {
        // Categories are checked in display order, and only the first empty one is reported, with
        // its title formatted into the tip string.
        for (i in cateList.indices) {
            val hasSelection = cateList[i].list.any { it.isSelect }
            if (!hasSelection) {
                val message = String.format(context.getString(R.string.activity_center_empty_tips), cateList[i].title)
                ToastUtils.showShort(message)
                return true
            }
        }
        return false
    }

    private fun buildSelectedResult(): JsonObject {
        val selectRes = JsonObject()
        // Keys are titleTag values, so a zone category with one picked option yields zone mapped
        // to a one-element array of that option's text.
        for (cate in cateList) {
            val k = cate.titleTag
            val arr = JsonArray()
            for (item in cate.list) {
                if (item.isSelect) {
                    arr.add(item.des)
                }
            }
            selectRes.add(k, arr)
        }
        return selectRes
    }

    inner class ChannelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val cates = ArrayList<GameRankInfoCate>()

        override fun getItemCount(): Int {
            return cates.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return GroupViewHolder(context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GroupViewHolder) {
                holder.bind(cates[position])
            }
        }

        fun setData(data: List<GameRankInfoCate>) {
            cates.clear()
            cates.addAll(data)
            notifyDataSetChanged()
        }

        inner class GroupViewHolder constructor(
            private val context: Context,
            view: View = ItemActivityCenterGameChannelSettingViewBinding.inflate(LayoutInflater.from(context)).root
        ) : RecyclerView.ViewHolder(view) {
            private val binding: ItemActivityCenterGameChannelSettingViewBinding =
                ItemActivityCenterGameChannelSettingViewBinding.bind(itemView)
            private val optionAdapter = OptionAdapter()

            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)
                binding.rv.adapter = optionAdapter
                binding.rv.layoutManager = GridLayoutManager(context, 3)
                binding.rv.addItemDecoration(
                    GridItemOffsetDecoration(
                        3, DimensionUtils.dpToPxInt(6), DimensionUtils.dpToPxInt(12)
                    )
                )
            }

            fun bind(info: GameRankInfoCate) {
                binding.titleTv.text = info.title
                // setData copies references, so toggles in the grid change the same items that
                // cateList holds. maxSelect is set after setData but before any tap can read it.
                optionAdapter.setData(info.list)
                optionAdapter.maxSelect = info.maxSelect
            }

            inner class OptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

                private val items = ArrayList<GameRankInfoCateItem>()
                var maxSelect = 0

                override fun getItemCount(): Int {
                    return items.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    return OptionViewHolder(getHolderContext())

                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    if (holder is OptionViewHolder) {
                        holder.bind(items[position])
                        // The listener captures this bind's position, and toggleItem uses it only
                        // to notify that row.
                        holder.binding.itemTv.setClickListener {
                            toggleItem(items[position], maxSelect, position)
                        }
                    }
                }

                private fun toggleItem(item: GameRankInfoCateItem, limit: Int, position: Int) {
                    // A limit of 1 acts like radio buttons: every item whose text equals the
                    // tapped one is selected and all others are cleared. Tapping the selected item
                    // keeps it selected. The whole grid redraws because another row may have lost
                    // its selection.
                    if (limit == 1) {
                        // 单选一个
                        items.forEach {
                            it.isSelect = (it.des == item.des)
                        }
                        notifyDataSetChanged();
                    } else {
                        // Counted before the change: with limit 2 and two already picked, tapping
                        // a third does nothing until one is cleared. A limit of 0 blocks every new
                        // pick.
                        val selectItems = items.filter { it.isSelect }
                        if (item.isSelect) {
                            // 取消选中
                            item.isSelect = false
                            notifyItemChanged(position)
                        } else {
                            if (selectItems.size < limit) {
                                // 指定范围内选中
                                item.isSelect = true
                                notifyItemChanged(position)
                            }
                        }
                    }
                }

                fun setData(data: List<GameRankInfoCateItem>) {
                    this.items.clear()
                    this.items.addAll(data)
                    notifyDataSetChanged()
                }

                inner class OptionViewHolder constructor(
                    private val context: Context,
                    view: View = ItemActivityGameChannelSettingViewItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        )
                    ).root
                ) : RecyclerView.ViewHolder(view) {
                    val binding: ItemActivityGameChannelSettingViewItemBinding =
                        ItemActivityGameChannelSettingViewItemBinding.bind(itemView)

                    init {
                        // Inflated without a parent like the group row, so each option cell is
                        // given full cell width and a fixed 40dp height.
                        binding.root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            DimensionUtils.dpToPxInt(40))
                    }

                    fun bind(item: GameRankInfoCateItem) {
                        binding.itemTv.text = item.des
                        binding.itemTv.isSelected = item.isSelect
                    }
                }
            }


            /**
             * Supplies the group holder's context to OptionAdapter.onCreateViewHolder for
             * inflating option cells.
             */
            fun getHolderContext(): Context {
                return context
            }

        }
    }

}
