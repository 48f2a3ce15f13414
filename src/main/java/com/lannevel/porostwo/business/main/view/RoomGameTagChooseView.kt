/*
 * Shows a row of game tags that starts with a fixed "全部" entry, plus a "more" button that opens a
 * dialog for overflow tags, all built from the app view model's installed game data. reloadTags
 * splits the server tag list by roomGameBtNum into the visible row and the overflow list.
 * refreshViews then pushes both lists to the row and the dialog and reapplies the current
 * selection. Clicks from the row or the dialog both go through setSelectedTag, which highlights
 * the tag in both places, restyles the more button and notifies the listener only on a real
 * change. updateGameData compares new data against the visible row and, on any mismatch, resets
 * the selection to "全部" and rebuilds.
 */
package com.lannevel.porostwo.business.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewRoomGameTagChooseBinding
import com.lannevel.porostwo.bean.GameDataBean
import com.lannevel.porostwo.bean.RoomGameTag
import com.lannevel.porostwo.business.login.register.game.GameViewModel
import com.lannevel.porostwo.business.main.dialog.OtherGameTagListDialog
import com.lannevel.porostwo.widgets.setClickListener

class RoomGameTagChooseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs,
    defStyleAttr
) {
    
    companion object {
        /**
         * Sentinel for "no filter" with id -1; it is matched by equality, and both getters report
         * it as null.
         */
        private val allTag = RoomGameTag("全部", -1)
    }

    /**
     * Called with the tag the user picked, or with allTag when changed game data forces the
     * selection back.
     */
    var onGameTagSelectedListener: ((RoomGameTag) -> Unit)? = null
    /**
     * Always starts with allTag, followed by the first roomGameBtNum server tags; moreTags holds
     * the rest.
     */
    private var visibleTags: MutableList<RoomGameTag> = ArrayList()
    private var moreTags: MutableList<RoomGameTag> = ArrayList()

    // 记录当前选中的 tag
    private var selectedTag: RoomGameTag = allTag

    /**
     * Inflated on first access and attached to this FrameLayout; init touches it, so inflation
     * happens during construction.
     */
    private val binding by lazyNone {
        ViewRoomGameTagChooseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val mBinding: ViewRoomGameTagChooseBinding
        get() = binding

    private val otherGameDialog by lazyNone {
        OtherGameTagListDialog(context)
    }
    
    init {
        // Runs before the click listeners are set; its setSelectedTag call passes notify=false, so
        // the listener is not invoked here.
        reloadTags()
        mBinding.gameTagListView.setOnItemClickListener { tag, _ ->
            setSelectedTag(tag, true)
        }
        otherGameDialog.setItemClickListener { tag ->
            setSelectedTag(tag, true)
        }
        mBinding.moreBt.setClickListener {
            otherGameDialog.showPopupWindow()
        }
        // 监听游戏数据列表数据
        if (context is LifecycleOwner) {
            // Only registered when the context is a LifecycleOwner; otherwise new data arrives
            // only through direct calls to updateGameData.
            getAppViewModel().installedGameData.observe(context) {
                updateGameData(it)
            }
        }
        // Requests a load only when nothing is cached yet; the observer above picks up the result.
        if (getAppViewModel().installedGameData.value == null) {
            GameViewModel.loadGameData()
        }
    }

    // 重新加载tags
    private fun reloadTags() {
        // Both lists are replaced with new instances rather than cleared, and these new lists are
        // handed to the row and the dialog.
        visibleTags = mutableListOf(allTag)
        moreTags = ArrayList()
        val bean = getAppViewModel().installedGameData.value
        if (bean == null) {
            refreshViews()
            return
        }
        // A missing button count or tag list leaves only allTag visible and hides the more button.
        val btNum = bean.roomGameBtNum ?: run {
            refreshViews()
            return
        }
        val gameList = bean.roomGameTagList ?: run {
            refreshViews()
            return
        }
        // Example: btNum 3 with 5 tags gives a visible row of allTag plus tags 0–2, and tags 3–4
        // go to the dialog; btNum 0 sends every tag to the dialog.
        gameList.forEachIndexed { index, it ->
            if (index < btNum) {
                visibleTags.add(it)
            } else {
                moreTags.add(it)
            }
        }
        refreshViews()
    }

    // 刷新显示
    private fun refreshViews() {
        mBinding.moreBt.visibility = if (moreTags.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mBinding.gameTagListView.setData(visibleTags)
        otherGameDialog.setTags(moreTags)
        // Restyles the views for the kept selection; notify=false leaves selectedTag and the
        // listener untouched.
        setSelectedTag(selectedTag, false)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setSelectedTag(tag: RoomGameTag, notify: Boolean) {
        mBinding.gameTagListView.selectTag(tag)
        otherGameDialog.setSelectedGame(tag)
        // contains uses equality, so any tag equal to an overflow entry turns the button into its
        // selected colour with the up arrow.
        if (moreTags.contains(tag)) {
            // 选中了更多的标签
            mBinding.moreBt.setTextColor(Color.parseColor("#00C2B2"))
            val arrowIc = resources.getDrawable(R.drawable.ic_arrow_up, null)
            arrowIc.setBounds(0, 0, arrowIc.minimumWidth, arrowIc.minimumHeight)
            mBinding.moreBt.setCompoundDrawables(null, null, arrowIc, null)
        } else {
            // 没有选中更多的标签
            mBinding.moreBt.setTextColor(Color.parseColor("#919499"))
            val arrowIc = resources.getDrawable(R.drawable.ic_arrow_down, null)
            arrowIc.setBounds(0, 0, arrowIc.minimumWidth, arrowIc.minimumHeight)
            mBinding.moreBt.setCompoundDrawables(null, null, arrowIc, null)
        }
        // The field only changes on notified calls, and re-picking the current tag does not call
        // the listener.
        if (notify && selectedTag != tag) {
            selectedTag = tag
            onGameTagSelectedListener?.invoke(tag)
        }
    }

    fun updateGameData(data: GameDataBean) {
        val serverTags = data.roomGameTagList ?: return
        // Forces a rebuild while the row holds only allTag, i.e. before any tags were loaded.
        var reload = visibleTags.size == 1 && visibleTags[0] == allTag
        // A null roomGameBtNum never equals an Int, so it also forces a rebuild.
        val numberEqual = (visibleTags.size - 1) == data.roomGameBtNum
        if (!numberEqual) {
            // 个数不同
            reload = true
        }
        for ((index, it1) in visibleTags.withIndex()){
            // index - 1 skips allTag at position 0 (getOrNull(-1) is null); visible tags past the
            // end of the server list are not compared.
            val serverTag = serverTags.getOrNull(index - 1)
            if (serverTag != null && it1 != serverTag){
                reload = true
            }
        }
        if (reload) {
            // 数据不同，重新加载
            if (selectedTag != allTag) {
                selectedTag = allTag
                this.onGameTagSelectedListener?.invoke(selectedTag)
            }
            reloadTags()
        }
    }

    fun getSelectedTag(): RoomGameTag? {
        if (selectedTag == allTag) return null
        return selectedTag
    }

    fun getSelectedTagId(): Int? {
        if (selectedTag == allTag) return null
        return selectedTag.id
    }
}
