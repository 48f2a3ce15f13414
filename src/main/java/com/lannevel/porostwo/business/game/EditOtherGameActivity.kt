/*
 * Shows the games passed in the mOtherGames extra in a three-column grid where tapping a cell
 * toggles its select flag. selectedGames is the working list behind the adapter. Saving copies it
 * back into mOtherGames, posts that list to the application-level RoomViewModel, reports an
 * analytics event and closes the screen. onCreate must confirm the extra is present before
 * initView runs, because both the grid and the save handler read it.
 */
package com.lannevel.porostwo.business.game

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.im.kit.R
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityEditOtherGameBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.Item
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder
import app.extras.extraDelegateWithDefault
import app.media.utils.RoomViewModel

@Router(path = "/poros/edit_other_game")
class EditOtherGameActivity : BaseActivity<ActivityEditOtherGameBinding>() {

    private var adapter: BaseRecyclerAdapter<Item>? = null

    /**
     * Holds the same Item references as mOtherGames, so toggling select in the grid changes those
     * Items directly; only list membership is copied.
     */
    private val selectedGames = arrayListOf<Item>()

    var mOtherGames by extraDelegateWithDefault("mOtherGames", arrayListOf<Item>())

    override fun getPageId() = "page_edit_other_game"

    override fun needTransparent() = true

    private fun saveOtherGames(view: View) {
        // Refills the existing list in place instead of assigning a new one, so the object behind
        // the delegate ends up with exactly the selectedGames entries.
        mOtherGames?.clear()
        mOtherGames?.addAll(selectedGames)
        // Posted to the application-level RoomViewModel so other screens observing itemList
        // receive the edited list (getGiftItems(), its list of Items).
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java).getGiftItems().postValue(mOtherGames)
        EventReporter.reportEventNoParams("b_save_other_game")
        finish()
    }

    private fun initView() {
        mBinding.header.setBackgroundRes(R.color.color_f0f2f5)
        mBinding.header.setLineVisible(false)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.header)

        // Clearing first keeps a second call from appending a duplicate copy of the games.
        selectedGames.clear()
        selectedGames.addAll(mOtherGames ?: emptyList())

        mBinding.rvOtherGame.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvOtherGame.addItemDecoration(
            GridSpacingItemDecoration3(3, SizeUtils.dp2px(6f), SizeUtils.dp2px(6f))
        )
        val adapter = object : BaseRecyclerAdapter<Item>(this, 2131559480) {
            override fun convert(holder: BaseViewHolder, item: Item, position: Int) {
                holder.findView<ImageView>(R.id.item_icon).loadWithPlaceholderAndRounded(item.icon)
                holder.findView<ConstraintLayout>(R.id.layout).isSelected = item.select
                holder.setVisibility2(R.id.item_select, if (item.select) View.VISIBLE else View.GONE)
                holder.setOnClickListener2(R.id.layout) {
                    // Flips the flag on the shared Item, then rebinds every row so each cell's
                    // selected background and check mark match its flag.
                    item.select = !item.select
                    notifyDataSetChanged()
                }
            }
        }
        adapter.setDatas(selectedGames)
        this.adapter = adapter
        mBinding.rvOtherGame.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing, the user sees a toast and the screen closes before initView,
        // so no adapter or save listener is ever attached.
        if (mOtherGames == null) {
            ToastUtils.showShort(getString(R.string.data_error_toast))
            finish()
            return
        }
        initView()
        mBinding.save.setClickListener { saveOtherGames(it) }
    }
}
