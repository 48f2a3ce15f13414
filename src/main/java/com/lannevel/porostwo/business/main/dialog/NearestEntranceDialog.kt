/*
 * A bottom sheet that lists nearby Acquaintance entries with pull-to-refresh. The caller supplies
 * a refresh callback, an item click listener and the member list. members is cached, so onShowing
 * can repaint the list and attach the click listener each time the sheet appears. A pull calls the
 * refresh callback and schedules the refresh to finish after 10000 ms, while setMembers or
 * stopRefreshing can end it sooner.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNearestEntranceBinding
import com.lannevel.poros.entity.Acquaintance
import com.lannevel.porostwo.base.BaseDialog

class NearestEntranceDialog(context: Context):BaseDialog(context){

    /**
     * Kept apart from the list view so data given before the sheet is shown still appears in
     * onShowing.
     */
    private var members: List<Acquaintance>? = null
    private var refreshCallback: (() -> Unit)? = null
    private var _itemClickListener: ((Acquaintance, Int) -> Unit)? = null
    private lateinit var mBinding: DialogNearestEntranceBinding

    init {
        setBackground(ColorDrawable(0))
        setBackgroundColor(Color.parseColor("#8f000000"))
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_nearest_entrance)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        mBinding = DialogNearestEntranceBinding.bind(contentView)

        // With no refresh callback set, a pull only runs the timed finish.
        mBinding.refreshLayout.setOnRefreshListener {
            refreshCallback?.invoke()
            // 默认10s
            it.finishRefresh(10000)
        }
    }

    fun setRefreshListener(callback: (() -> Unit)?){
        refreshCallback = callback
    }

    fun stopRefreshing() {
        mBinding.refreshLayout.finishRefresh()
    }

    fun setMembers(list: List<Acquaintance>?){
        members = list
        // Updates both the cache and the visible list and ends any running refresh.
        mBinding.rvMembers.setData(list)
        mBinding.refreshLayout.finishRefresh()
    }

    fun cacheMembers(list: List<Acquaintance>?){
        // Only stores the list, which appears at the next onShowing without touching the current
        // view or ending a refresh.
        members = list
    }

    fun setItemClickListener(listener: ((Acquaintance, Int) -> Unit)?){
        _itemClickListener = listener
    }

    override fun onShowing() {
        super.onShowing()

        mBinding.rvMembers.setData(members)
        // The listener is attached only when one is set, so passing null later does not remove one
        // already attached to rvMembers.
        _itemClickListener?.let { member ->mBinding.rvMembers.setOnItemClickListener(member) }
    }
}
