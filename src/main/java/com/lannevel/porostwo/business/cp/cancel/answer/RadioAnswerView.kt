/*
 * Single-choice answer grid: a three-column RecyclerView lists the given AnswerModel items. A tap
 * marks only that item selected, rebinds every row, and 300 ms later passes the chosen model and
 * its questIndex to the callback. Selection is stored in the dataList objects themselves, so the
 * caller's list reflects the choice.
 */
package com.lannevel.porostwo.business.cp.cancel.answer

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.databinding.ItemViewCpCanceledQuestionRadioAnswerBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration

class RadioAnswerView(
    context: Context,
    val dataList: List<AnswerModel>,
    val onItemSelected: (Int, AnswerModel) -> Unit
) : FrameLayout(context, null, 0) {

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: AnswerAdapter

    init {
        recyclerView = RecyclerView(context)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(13f), false))
        adapter = AnswerAdapter()
        recyclerView.adapter = adapter
        // -1 is MATCH_PARENT, so the grid fills this view in both directions.
        addView(recyclerView, FrameLayout.LayoutParams(-1, -1))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateSelection(position: Int) {
        // Exactly one item ends up selected: for example, tapping position 2 in a list of 5 sets
        // only index 2 to true and clears the other four.
        dataList.forEachIndexed { index, item ->
            item.selected = index == position
        }
        adapter.notifyDataSetChanged()
        postDelayed({ notifySelected(position) }, 300L)
    }

    private fun notifySelected(position: Int) {
        val model = dataList[position]
        // The first argument is the model's questIndex, not the tapped position.
        onItemSelected.invoke(model.questIndex, model)
    }

    /**
     * selected is a var because updateSelection rewrites it in place, and bind reads it to style
     * each row.
     */
    data class AnswerModel(
        val questIndex: Int,
        val index: Int,
        val text: String,
        var selected: Boolean,
    ) : BaseBean()

    inner class AnswerViewHolder(
        context: Context,
        view: View = ItemViewCpCanceledQuestionRadioAnswerBinding.inflate(LayoutInflater.from(context)).root,
        private val binding: ItemViewCpCanceledQuestionRadioAnswerBinding = ItemViewCpCanceledQuestionRadioAnswerBinding.bind(
            view
        )
    ) : RecyclerView.ViewHolder(view) {
        init {
            // Each row spans the cell width and is 46 dp tall.
            binding.root.layoutParams = FrameLayout.LayoutParams(-1, SizeUtils.dp2px(46f))
            binding.root.setClickListener {
                updateSelection(this.adapterPosition)
            }
        }

        fun bind(answer: AnswerModel) {
            binding.textAnswer.text = answer.text
            binding.textAnswer.isSelected = answer.selected
            binding.root.isSelected = answer.selected
        }
    }

    inner class AnswerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return AnswerViewHolder(context)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * The cast always succeeds here, since onCreateViewHolder only creates AnswerViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = dataList[position]
            (holder as? AnswerViewHolder)?.bind(item)
        }
    }
}
