/*
 * Shows a centered popup that lists help lines, one per row, and closes when the OK text is
 * tapped. setInfoList hands the strings to IntroAdapter, which copies them and refreshes the whole
 * list. Each row inflates an item binding and shows one line in its text view.
 * SpacingItemDecoration adds a 16dp gap below every row.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRelationshipGashaponIntroBinding
import com.lannevel.poros.databinding.ItemFamilyRelationshipGashaponIntroViewBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener as setOnViewClick

class RelationshipGashaponIntroduceDialog(context: Context) : BaseDialog(context) {
    private val adapter = IntroAdapter()
    private lateinit var binding: DialogRelationshipGashaponIntroBinding

    init {
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_relationship_gashapon_intro)
        setBackgroundColor(Color.parseColor("#8f000000"))
    }

    fun setInfoList(info: List<String>) {
        // The adapter exists from construction and is attached to the list only in onViewCreated,
        // so items can be set before the view is built.
        adapter.setItems(info)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogRelationshipGashaponIntroBinding.bind(contentView)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.addItemDecoration(SpacingItemDecoration())
        binding.okTv.setOnViewClick {
            dismiss()
        }
    }


    class IntroAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items: ArrayList<String> = ArrayList()

        fun setItems(tasks: List<String>) {
            // The strings are copied into this adapter's own list. Later changes to the caller's
            // list, such as a reload clearing it, don't show until setItems is called again.
            items.clear()
            items.addAll(tasks)
            // The whole list is redrawn on every update because no per-item change is reported.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as IntroViewHolder).bindText(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return IntroViewHolder(parent.context)
        }

        /**
         * By default the row view is inflated without a parent, so it has no layout params until
         * init sets them.
         */
        inner class IntroViewHolder(
            private val context: Context,
            view: View = ItemFamilyRelationshipGashaponIntroViewBinding.inflate(
                LayoutInflater.from(
                    context
                )
            ).root
        ) : RecyclerView.ViewHolder(view) {
            private val binding = ItemFamilyRelationshipGashaponIntroViewBinding.bind(view)

            init {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so rows fill the list's width and
                // take their text's height.
                binding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
            }

            fun bindText(msg: String) {
                binding.descTv.text = msg
            }
        }
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the bottom offset is set, so the last row also gets the 16dp gap.
            outRect.bottom = SizeUtils.dp2px(16f)
        }
    }
}
