/*
 * Shows a centered dialog that lists relationship introduction texts, one row per string, with an
 * OK button that closes it. The adapter is created with the dialog, so setIntroInfo may be called
 * before the views exist. onViewCreated later attaches that same adapter to the RecyclerView with
 * a vertical LinearLayoutManager and a 16dp gap under each row. IntroAdapter keeps its own copy of
 * the strings and has one view holder type that inflates the row binding and sets its text.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemFamilyRelationshipIntroViewBinding
import com.lannevel.poros.databinding.LayoutRelationshipIntroduceBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class RelationshipIntroduceDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: LayoutRelationshipIntroduceBinding
    /**
     * The adapter lives as long as the dialog, so items set before onViewCreated are kept until
     * the list is attached.
     */
    private val adapter = IntroAdapter()

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.layout_relationship_introduce)
        setBackgroundColor(Color.parseColor("#8f000000"))
    }

    fun setIntroInfo(info:List<String>) {
        adapter.setItems(info)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = LayoutRelationshipIntroduceBinding.bind(contentView)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.addItemDecoration(object:RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, the last one included, gets 16dp of bottom spacing. dp2px converts
                // that value to pixels for the screen density.
                outRect.bottom = SizeUtils.dp2px(16f)
            }
        })
        binding.okTv.setDebouncedClick {
            onOkClick(it)
        }
    }

    private fun onOkClick(sender:TextView) {
        dismiss()
    }

    class IntroAdapter :RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items = ArrayList<String>()


        /**
         * Copies into the adapter's own list instead of keeping the caller's, so later changes to
         * the caller's list are not seen. An empty list clears the rows, and notifyDataSetChanged
         * redraws all of them.
         */
        fun setItems(tasks: List<String>) {
            items.clear()
            items.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates IntroViewHolder.
            val item = items[position]
            (holder as IntroViewHolder).setMessage(item)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val context = parent.context
            return IntroViewHolder(context)
        }

        /**
         * The row is inflated without a parent, so it has no layout params of its own. The init
         * block gives it full width and wrapped height.
         */
        inner class IntroViewHolder(
            private val context: Context,
            view: View = ItemFamilyRelationshipIntroViewBinding.inflate(
                LayoutInflater.from(
                    context
                )
            ).root
        ) : RecyclerView.ViewHolder(view) {
            private val binding: ItemFamilyRelationshipIntroViewBinding =
                ItemFamilyRelationshipIntroViewBinding.bind(view)

            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            fun setMessage(msg: String) {
                binding.descTv.text = msg
            }
        }
    }
}
