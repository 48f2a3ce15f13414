/*
 * Shows a horizontal strip of CP rank-level icons and a "obtained x/y" count. During construction
 * the view inflates its layout, sets up the adapter, and subscribes to CpZoneViewModel's rank
 * levels. That subscription happens only when the context is a LifecycleOwner. The view model
 * comes from the hosting BaseActivity and is created lazily on first use. Each emitted list
 * replaces the adapter's items, updates the count and makes the view visible. Tapping "more" fires
 * an event on the app-wide view model.
 */
package com.lannevel.porostwo.business.mine.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemCpZoneAchiveBinding
import com.lannevel.poros.databinding.ViewCpZoneAchievementBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils

class CPZoneAchievementView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    var binding : ViewCpZoneAchievementBinding
    private lateinit var adapter : AchievementAdapter
    /**
     * Evaluated on first access to getCpViewModel, which happens during observeData inside init.
     */
    private val cpViewModelLazy = AppUtils.lazyNone { createCpViewModel(context) }


    init {
        binding = ViewCpZoneAchievementBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        initView(context)
        // Must follow initView, since emitted lists go straight to the adapter that initView
        // creates.
        observeData()
    }


    private fun initView(context: Context) {
        adapter = AchievementAdapter()
        binding.tvMore.setClickListener {
            onMoreClick(it)
        }
        // A horizontal list with vertical scrolling turned off.
        binding.rvAchieve.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }

            override fun canScrollVertically(): Boolean {
                return false
            }

        }
        binding.rvAchieve.setHasFixedSize(true)
        binding.rvAchieve.adapter = adapter
    }

    private fun observeData() {
        (context as? LifecycleOwner)?.apply {
            getCpViewModel().getRankLevels().observe(this) {
                updateAchievements(it)
            }
        }
    }

    private fun createCpViewModel(context: Context): CpZoneViewModel {
        // The view model is scoped to the activity. This cast throws if the view is hosted by
        // anything other than a BaseActivity.
        return (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)
    }

    private fun updateAchievements(list: List<CPZoneTaskInfo.CPRankLevel>) {
        adapter.setData(list)
        // The count covers accomplished levels out of all levels. For example, 5 levels with 2
        // accomplished show "已获得 2/5".
        val achieveList = list.filter { it.accomplish }
        binding.tvMore.text = "已获得 ${achieveList.size}/${list.size}"
        // Visibility is set only here, so the view becomes visible only once a list has been
        // received.
        visibility = View.VISIBLE
    }

    private fun onMoreClick(view: View) {
        // The tapped view is not used; the click only triggers the app-level achievements event.
        AppUtils.getAppViewModel().getShowCpAchievements().call()
    }



    private fun getCpViewModel() : CpZoneViewModel{
        return cpViewModelLazy.value
    }

    class AchievementAdapter : RecyclerView.Adapter<AchievementViewHolder>() {

        private var items: MutableList<CPZoneTaskInfo.CPRankLevel> = mutableListOf()

        override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
            val levelInfo = items[position]
            // Only the level's icon is bound. The accomplished flag does not change how an item
            // looks.
            holder.binding.ivBubble.loadRounded(levelInfo.icon)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AchievementViewHolder {
            return AchievementViewHolder(
                ItemCpZoneAchiveBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = items.size

        @SuppressLint("NotifyDataSetChanged")
        fun setData(stepList: List<CPZoneTaskInfo.CPRankLevel>) {
            // Copies the given list into the adapter's own list, so later changes to the caller's
            // list do not reach the adapter. Every update rebinds all items.
            items.clear()
            items.addAll(stepList)
            notifyDataSetChanged()
        }
    }



    class AchievementViewHolder(val binding: ItemCpZoneAchiveBinding) :
        RecyclerView.ViewHolder(binding.root)
}
