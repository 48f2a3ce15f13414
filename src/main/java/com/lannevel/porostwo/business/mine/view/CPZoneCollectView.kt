/*
 * Displays a four-column grid of collection items for the user in targetUserId, fed by
 * CpZoneViewModel.collectionItems. Each emission replaces the grid contents and recomputes whether
 * the lottery button shows, which happens only when the logged-in account id equals targetUserId.
 * The detail link and every item icon route to the same collection page and report the same
 * analytics event carrying targetUserId. The lottery button opens the luck draw page and tags its
 * event with the page name. The host must be a BaseActivity that is also a LifecycleOwner.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.databinding.ItemCpPelnoVelBinding
import com.lannevel.poros.databinding.ViewCpZoneCollectInfoBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import app.viewholder.BindingViewHolder
import analytics.reportEventWithParams

class CPZoneCollectView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(
    context, attributeSet, defStyle
) {

    companion object {
        private fun obtainViewModel(context: Context) =
            (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)
    }

    private val viewModel: CpZoneViewModel by lazy { obtainViewModel(context) }

    /**
     * Initialised before the init block runs, because property initialisers and init blocks
     * execute in declaration order.
     */
    private val adapter = CollectionAdapter()

    private var binding: ViewCpZoneCollectInfoBinding

    /**
     * Read at click and emission time; setting it after data has arrived leaves lottery visibility
     * stale until the next emission.
     */
    var targetUserId: String? = null

    init {
        binding = ViewCpZoneCollectInfoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.rvPelnoVel.adapter = adapter
        binding.rvPelnoVel.layoutManager = GridLayoutManager(context, 4)
        //列表自身消费触摸事件
        binding.rvPelnoVel.setOnTouchListener { _, _ -> true }
        // 4 matches the span count; 19dp gaps sit between cells only, not at the outer edges.
        binding.rvPelnoVel.addItemDecoration(GridSpacingItemDecoration(4, SizeUtils.dp2px(19f), false))
        bindClicks()
        observeViewModel()
    }

    private fun bindClicks() {
        binding.tvCheckDetail.setClickListener {
            AppRouter.routeToCpCollect(targetUserId)
            val params = HashMap<String, String?>()
            params["cp_space_user_id"] = targetUserId
            reportEventWithParams("b_cp_space_blind_collect_click", params)
        }
        binding.btnLottery.setClickListener {
            AppRouter.routeToCpLuckDraw()
            reportEventWithParams("b_cp_space_lottery_click", hashMapOf("page" to "cp_achievement"))
        }

    }

    private fun observeViewModel() {
        viewModel.collectionItems.observe(context as? LifecycleOwner ?: return, Observer {
            //盲盒列表
            adapter.setData(it!!)
            // Only the space owner sees the lottery entry; recomputed on every emission.
            binding.btnLottery.isVisible = AccountUtil.getUserIdOrEmpty() == targetUserId
        })
    }


    /**
     * Inner so its holders can read targetUserId.
     */
    inner class CollectionAdapter : RecyclerView.Adapter<PelnoVelHolder>() {

        private val items = mutableListOf<CPZoneInfoBean.CollectionItem>()

        /**
         * Full replace followed by a whole-list rebind.
         */
        fun setData(collects: List<CPZoneInfoBean.CollectionItem>) {
            items.clear()
            items.addAll(collects)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PelnoVelHolder {
            return PelnoVelHolder(parent.context)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: PelnoVelHolder, position: Int) {
            holder.bind(items[position])
        }

    }

    /**
     * Builds its own row binding from the context and binding class, so onCreateViewHolder needs
     * no parent inflation.
     */
    inner class PelnoVelHolder(context: Context) :
        BindingViewHolder<ItemCpPelnoVelBinding, CPZoneInfoBean.CollectionItem>(
            context,
            ItemCpPelnoVelBinding::class.java
        ) {
        override fun bind(data: CPZoneInfoBean.CollectionItem) {
            // A finished item shows activeIcon, otherwise the plain icon.
            val iconUrl = if (data.isFinish) data.activeIcon else data.icon

            binding.icon.loadWithPlaceholderAndRounded(iconUrl)
            binding.icon.loadWithPlaceholderAndRounded(iconUrl)
            binding.title.text = data.name
            // Same route and event as the detail link, so tapping any item behaves like "check
            // detail".
            binding.icon.setClickListener {
                AppRouter.routeToCpCollect(targetUserId)
                val params = HashMap<String, String?>()
                params["cp_space_user_id"] = targetUserId
                reportEventWithParams("b_cp_space_blind_collect_click", params)
            }
        }

    }

}
