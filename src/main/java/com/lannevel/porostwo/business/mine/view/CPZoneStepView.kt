/*
 * A vertical RecyclerView lists history rows taken from a LiveData on the hosting activity's
 * CpZoneViewModel. Subclasses choose which LiveData by overriding history. Observation is wired
 * once in init and follows the activity's lifecycle, and each emission replaces the whole list.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemCpZoneStepBinding
import com.lannevel.poros.databinding.ViewCpZoneStepBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.loadRounded

/**
 * The CP zone's timeline of the couple's steps (CpZoneViewModel's cp history), one row per step with
 * its icon, text and date; the line above the first and below the last row is hidden.
 */
open class CPZoneStepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewCpZoneStepBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = StepAdapter()

    init {
        binding.rvStep.layoutManager = LinearLayoutManager(context)
        binding.rvStep.adapter = adapter
        // Only a BaseActivity host supplies data. In any other context nothing is observed and the
        // list stays empty.
        val owner = context as? BaseActivity<*>
        if (owner != null) {
            // The view model is fetched from the activity, so every step view in that activity
            // reads the same CpZoneViewModel.
            history(owner.getActivityViewModel(CpZoneViewModel::class.java))
                .observe(owner as LifecycleOwner) { adapter.submit(it) }
        }
    }

    protected open fun history(viewModel: CpZoneViewModel): LiveData<List<CPZoneInfoBean.CPHistory>> =
        viewModel.getCpHistory()

    private class StepAdapter : RecyclerView.Adapter<StepAdapter.Holder>() {
        private val steps = ArrayList<CPZoneInfoBean.CPHistory>()

        class Holder(val binding: ItemCpZoneStepBinding) : RecyclerView.ViewHolder(binding.root)

        // Replaces rather than merges: an empty list clears the timeline. notifyDataSetChanged
        // rebinds every row, so the first-row and last-row lines are recomputed after the size
        // changes.
        fun submit(list: List<CPZoneInfoBean.CPHistory>) {
            steps.clear()
            steps.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCpZoneStepBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = steps.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val step = steps[position]
            holder.binding.ivStepType.loadRounded(step.icon)
            holder.binding.tvContent.text = step.desc
            holder.binding.tvTime.text = step.date
            // With three steps, row 0 hides its top line, row 2 hides its bottom line, and row 1
            // shows both. A single step hides both lines.
            holder.binding.viewTopLine.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            holder.binding.viewBottomLine.visibility = if (position == steps.size - 1) View.INVISIBLE else View.VISIBLE
        }
    }
}
