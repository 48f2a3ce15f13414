/*
 * Bottom-anchored dialog for editing one game's option selections held in a StaticGameInfo. show()
 * stores the arguments, copies the chosen game's option lists into local lists through a JSON
 * round trip, and binds either a three-column icon grid (other type) or a vertical list of groups,
 * each with its own three-column grid. Taps flip the select flag on the copied Items only. Saving
 * or clearing writes the copies back into the StaticGameInfo lists, runs the callback and
 * dismisses, while the close button discards them. setupRecyclerView reads mBinding, so
 * onViewCreated must have bound it before show runs.
 */
package com.lannevel.porostwo.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.FragmentEditGameDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.EditGameBean
import com.lannevel.porostwo.bean.Item
import com.lannevel.porostwo.bean.SettingGameBean
import com.lannevel.porostwo.bean.StaticGameInfo
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setTextColorRes
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3 as GridItemOffsetDecoration

class EditGameDialog(context: Context) : BaseDialog(context) {

    /**
     * The type constants pick which StaticGameInfo section show() and saveAndDismiss() read and
     * write.
     */
    companion object {
        private val TYPE_WZRY = 0
        private val TYPE_HPJY = 1
        private val TYPE_OTHER = 2
        private val TYPE_LOLM = 3

        fun getTypeWzry(): Int {
            return TYPE_WZRY
        }

        fun getTypeLolm(): Int {
            return TYPE_LOLM
        }

        fun getTypeOther(): Int {
            return TYPE_OTHER
        }

        fun getTypeHpjy(): Int {
            return TYPE_HPJY
        }

    }

    private lateinit var mBinding: FragmentEditGameDialogBinding
    /**
     * Set only by show(); saveAndDismiss() writes back into its lists.
     */
    lateinit var games: StaticGameInfo
    private var tabType = TYPE_WZRY
    private var onDismiss: (() -> Unit)? = null
    private var title = ""

    /**
     * Holds copies of the groups in the order fillGameBeans adds them, which applySelections
     * relies on.
     */
    private val gameBeans: ArrayList<EditGameBean> = ArrayList()
    private val otherItems: ArrayList<Item> = ArrayList()

    init {
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.fragment_edit_game_dialog)
    }

    /**
     * Adds platform first only when it has entries, then zone and rank, giving two or three
     * groups.
     */
    private fun fillGameBeans(bean: SettingGameBean) {
        if (bean.platform.isNotEmpty()) {
            gameBeans.add(EditGameBean(deepCopyItems(bean.platform), "游戏平台", "platform"))
        }
        gameBeans.add(EditGameBean(deepCopyItems(bean.zone), "游戏大区", "zone"))
        gameBeans.add(EditGameBean(deepCopyItems(bean.rank), "游戏段位", "rank"))
    }

    /**
     * Unticks the copied lists and then saves, so clearing writes empty selections back and closes
     * in one step.
     */
    private fun clearSelections() {
        when (tabType) {
            TYPE_OTHER -> deselectAll(otherItems)
            TYPE_WZRY, TYPE_HPJY, TYPE_LOLM -> for (bean in gameBeans) {
                deselectAll(bean.items)
            }
        }
        saveAndDismiss()
    }

    /**
     * The Gson round trip yields new Item objects, so toggling in the dialog leaves the
     * StaticGameInfo untouched until a save replaces its lists.
     */
    private fun deepCopyItems(items: ArrayList<Item>): ArrayList<Item> {
        val json = GsonUtils.toJson(items)
        val listType = GsonUtils.getListType(Item::class.java)
        return GsonUtils.fromJson(json, listType)
    }

    private fun bindClickListeners() {
        mBinding.llCloseGame.setDebouncedClick() { this.dismiss() }
        mBinding.llDelete.setDebouncedClick() { clearSelections() }
        mBinding.save.setDebouncedClick() {
            if (tabType != TYPE_OTHER) {
                // A save goes through when every group has a choice or when none has any; for
                // example, platform and rank chosen but zone empty stops here.
                val allSelected = gameBeans.all { bean -> bean.items.any { it.select } }
                if (!allSelected) {
                    val noneSelected = gameBeans.all { bean -> bean.items.none { it.select } }
                    // Partly filled in: ask for the first group without a choice
                    if (!noneSelected) {
                        for (bean in gameBeans) {
                            if (bean.items.none { it.select }) {
                                ToastUtils.showShort("请选择" + bean.des)
                                break
                            }
                        }
                        return@setDebouncedClick
                    }
                }
                saveAndDismiss()
                this.dismiss()
            } else {
                saveAndDismiss()
            }
        }
    }

    /**
     * Three columns with 3dp spacing, plus 20dp side padding and 10dp top padding on the list.
     */
    private fun setupOtherGrid() {
        val adapter = SelectItemAdapter(this.context)
        adapter.datas = otherItems
        mBinding.rvGame.setAdapter(adapter)
        mBinding.rvGame.layoutManager = GridLayoutManager(this.context, 3)
        mBinding.rvGame.addItemDecoration(
            GridItemOffsetDecoration(
                3,
                SizeUtils.dp2px(3f),
                SizeUtils.dp2px(3f)
            )
        )
        mBinding.rvGame.setPadding(
            ConvertUtils.dp2px(20f),
            ConvertUtils.dp2px(10f),
            ConvertUtils.dp2px(20f),
            0
        )
    }

    /**
     * Only the other type uses the flat icon grid; every other type gets one row per group from
     * GameAdapter.
     */
    private fun setupRecyclerView() {
        mBinding.tvGameName.setText(title)
        if (tabType == TYPE_OTHER) {
            setupOtherGrid()
        } else {
            val adapter: GameAdapter = GameAdapter(this.context)
            adapter.datas = gameBeans
            mBinding.rvGame.setAdapter(adapter)
            mBinding.rvGame.layoutManager =
                LinearLayoutManager(this.context).apply { orientation = LinearLayoutManager.VERTICAL }
        }
    }

    private fun deselectAll(list: ArrayList<Item>) {
        for (item in list) {
            item.select = false
        }
    }

    /**
     * Lists are emptied and refilled in place, so any holder of the same list objects sees the
     * edited Items.
     */
    private fun saveAndDismiss() {
        when (tabType) {
            TYPE_OTHER -> replaceItems(games.other.other, otherItems)
            TYPE_WZRY -> applySelections(games.wzry)
            TYPE_HPJY -> applySelections(games.hpjy)
            TYPE_LOLM -> applySelections(games.lolm)
        }
        onDismiss?.invoke()
        this.dismiss()
    }

    /**
     * The type decides which section is copied; onDismiss runs only on save or clear, not on the
     * close button.
     */
    fun show(
        title: String,
        gameInfo: StaticGameInfo,
        type: Int,
        onDismiss: (() -> Unit)?,
    ) {
        this.title = title
        this.games = gameInfo
        this.tabType = type
        this.onDismiss = onDismiss
        when (type) {
            TYPE_WZRY -> fillGameBeans(games.wzry)
            TYPE_HPJY -> fillGameBeans(games.hpjy)
            TYPE_LOLM -> fillGameBeans(games.lolm)
            TYPE_OTHER -> {
                otherItems.addAll(deepCopyItems(games.other.other))
            }
        }
        setupRecyclerView()
    }

    /**
     * After this the target holds the very Item objects from the dialog's copy list.
     */
    private fun replaceItems(target: ArrayList<Item>, source: ArrayList<Item>) {
        target.clear()
        target.addAll(source)
    }

    /**
     * Index mapping mirrors fillGameBeans: with an empty platform list, gameBeans holds zone at 0
     * and rank at 1; otherwise platform, zone, rank sit at 0, 1, 2.
     */
    private fun applySelections(bean: SettingGameBean) {
        if (bean.platform.isNotEmpty()) {
            replaceItems(bean.platform, gameBeans.get(0).items)
            replaceItems(bean.zone, gameBeans.get(1).items)
            replaceItems(bean.rank, gameBeans.get(2).items)
        } else {
            replaceItems(bean.zone, gameBeans.get(0).items)
            replaceItems(bean.rank, gameBeans.get(1).items)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = FragmentEditGameDialogBinding.bind(contentView)
        // Integer maths: a 2400px screen gives a minimum of 1600px.
        mBinding.layout.minHeight = ScreenUtils.getScreenHeight() * 2 / 3
        bindClickListeners()
    }

    /**
     * Each tap flips the Item's flag and redraws every cell; the selected look comes from the
     * layout's selected state and the check icon's visibility.
     */
    class SelectItemAdapter(context: Activity) :
        BaseRecyclerAdapter<Item>(context, R.layout.item_game_select_game) {
        override fun convert(holder: BaseViewHolder, t: Item, position: Int) {
            val ivIcon = holder.findView<ImageView>(R.id.iv_icon)
            ImageLoader.loadWithPlaceholderAndRounded(ivIcon, t.icon)
            val layout = holder.findView<LinearLayout>(R.id.layout)
            layout.isSelected = t.select
            holder.setVisibility2(R.id.ic_choose, if (t.select) View.VISIBLE else View.GONE)
            holder.setOnClickListener2(R.id.layout) { _: View? ->
                t.select = !t.select
                this.notifyDataSetChanged()
            }
        }
    }

    class GameAdapter(context: Activity) :
        BaseRecyclerAdapter<EditGameBean>(context, R.layout.item_game_select) {
        /**
         * Cells show white text on one background when selected and a grey color on another when
         * not; a tap flips the flag and rebinds the whole grid.
         */
        class GameItemAdapter(
            private val recyclerView: RecyclerView,
            context: Context
        ) :
            BaseRecyclerAdapter<Item>(context, R.layout.item_game_select_item) {
            override fun convert(itemHolder: BaseViewHolder, item: Item, position: Int) {
                itemHolder.setText2(R.id.tv_name, item.name)
                if (item.select) {
                    itemHolder.setTextColor2(
                        R.id.tv_name,
                        this@GameItemAdapter.recyclerView.resources.getColor(R.color.white)
                    )
                    itemHolder.setBackgroundRes(R.id.tv_name, R.drawable.shape_4e_ffab0a)
                } else {
                    (itemHolder.findView<TextView>(R.id.tv_name)).setTextColorRes(R.color.color_43454A
                    )
                    itemHolder.findView<View>(R.id.tv_name)
                        .setBackgroundResource(R.drawable.shape_d2a_no_select)
                }
                itemHolder.findView<TextView>(R.id.tv_name).isSelected = item.select
                itemHolder.itemView.setDebouncedClick() {
                    item.select = !item.select
                    this@GameItemAdapter.notifyDataSetChanged()
                }
            }
        }

        /**
         * Each cell gets 8dp on top; inner edges get 4dp each, so neighbouring cells end up 8dp
         * apart while the outer columns stay flush with the list edges.
         */
        class GridSpacingDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The cast only holds because convert gives each inner list a GridLayoutManager.
                val position = view.getLayoutParams() as GridLayoutManager.LayoutParams
                val spanIndex = position.spanIndex
                outRect.top = ConvertUtils.dp2px(8f)
                // 3列的例子，可以根据实际需要调整
                when (spanIndex) {
                    0 -> {
                        outRect.left = 0
                        outRect.right = ConvertUtils.dp2px(4f)
                    }

                    1 -> {
                        outRect.left = ConvertUtils.dp2px(4f)
                        outRect.right = ConvertUtils.dp2px(4f)
                    }

                    else -> {
                        outRect.left = ConvertUtils.dp2px(4f)
                        outRect.right = 0
                    }
                }
            }
        }

        /**
         * Each bind sets a fresh layout manager and adapter over the bean's own item list, so
         * toggles land straight in gameBeans.
         */
        override fun convert(holder: BaseViewHolder, t: EditGameBean, position: Int) {
            holder.setText2(R.id.tv_des, t.des)
            val recyclerView = holder.findView<RecyclerView>(R.id.rv_item)
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            val itemAdapter = GameItemAdapter(recyclerView, recyclerView.context)
            itemAdapter.datas = t.items
            recyclerView.adapter = itemAdapter
            // Decorations pile up on reused views, so the spacing is added only the first time a
            // view is bound.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(GridSpacingDecoration())
            }
        }
    }
}
