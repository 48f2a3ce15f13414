/*
 * Shows a grid of text labels and keeps one of them selected, with layout and styling that change
 * when the list is flagged privileged or exclusive. setData stores the list and flags, resolves
 * the selected index, picks a column count from the list size and flags, then installs a new
 * layout manager and adapter. Holders read the parent's flags and selectedIndex while binding. A
 * tap moves the selection, redraws the two affected cells, logs a switch event and then calls
 * changeTypeBack, while getSelectedKin returns the item at the current index or null.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemKinTextBinding
import com.lannevel.porostwo.bean.KinTextBean
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils
import app.grid.GridSpacingDecoration as GridItemOffsetDecoration

class KinTextListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var kins: List<KinTextBean> = emptyList()
    /**
     * After setData, -1 remains only for an empty list, and getSelectedKin then returns null.
     */
    private var selectedIndex = -1
    private var interactive = true

    private var privileged = false
    private var exclusive = false
    /**
     * Invoked after every tap while interactive is true, including a tap on the label that is
     * already selected.
     */
    var changeTypeBack: (() -> Unit)? = null
    /**
     * Parsed once per view, so binds reuse the same color ints.
     */
    val COLOR_25D4D0 = Color.parseColor("#25d4d0")
    val COLOR_333333 = Color.parseColor("#333333")
    init {
        itemAnimator = null
    }

    fun setData(
        data: List<KinTextBean>,
        kinId: Int? = null,
        interactive: Boolean = true,
        privileged: Boolean = false,
        exclusive: Boolean = false,
    ) {
        this.kins = data
        this.interactive = interactive
        this.privileged = privileged
        this.exclusive = exclusive
        if (kinId != null) {
            // The last matching id wins. If none matches, the index from the previous call is
            // kept while it is still within the list.
            kins.forEachIndexed { index, kinTextBean ->
              if (kinId == kinTextBean.id){
                  selectedIndex = index
              }
            }
        }
        // Example: a previous index of 4 with a new list of 3 items falls back to 0, and an empty
        // list gives -1.
        if (selectedIndex !in kins.indices) selectedIndex = if (kins.isNotEmpty()) 0 else -1

        // Exactly four items use four columns, so they fit in one row. Otherwise privileged or
        // exclusive lists use 3 columns and the rest use 2. Example: 5 privileged items give 3
        // columns in 2 rows.
        val spanCount = if (data.size ==4) 4 else if (privileged||exclusive) {
            3
        }else {
            2
        }
        layoutManager = object : GridLayoutManager(context, spanCount) {
            // Scrolls only past six items, whatever the span count.
            override fun canScrollVertically() = data.size > 6
        }
        // The decoration is added only on the first call, so repeated setData calls do not stack
        // spacing; its span count is the one computed on that first call.
        if (itemDecorationCount == 0) {
            addItemDecoration(GridItemOffsetDecoration(spanCount, SizeUtils.dp2px(15f), SizeUtils.dp2px(15f)))
        }
        adapter = KinTextAdapter()
    }

    fun getSelectedKin(): KinTextBean? {
        return if (selectedIndex in kins.indices) kins[selectedIndex] else null
    }


    inner class KinTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemKinTextBinding.bind(itemView)

        fun bind(kinText: KinTextBean, isSelected: Boolean, index: Int) {
            val kinTextView = this@KinTextListView
            // Height is set on every bind because holders are recycled and the flags can differ
            // between setData calls.
            binding.root.layoutParams.height = DimensionUtils.dpToPxInt(if (kinTextView.privileged ||kinTextView.exclusive) 42 else  35) //设置该Layout的高度
            binding.kinText.text = kinText.kinText
            if (isSelected) {
                binding.kinText.setTextColor(if (kinTextView.privileged||kinTextView.exclusive) kinTextView.COLOR_25D4D0 else kinTextView.COLOR_333333)
                binding.kinText.setBackgroundResource(
                    when {
                        kinTextView.exclusive -> R.drawable.bg_kin_text_exclusive_selected
                        kinTextView.privileged -> R.drawable.bg_kin_text_privileged_selected
                        else -> {
                            when (kinText.id) {
                                5 ->  R.drawable.bg_qinmidu
                                12 ->  R.drawable.bg_xindong
                                else -> R.drawable.bg_kin_text_selected
                            }
                        }
                    }
                )
            } else {
                // Unselected text is dark only in exclusive lists; privileged and plain lists use
                // white.
                binding.kinText.setTextColor(if (kinTextView.exclusive) kinTextView.COLOR_333333 else Color.WHITE)
                binding.kinText.setBackgroundResource(
                    when {
                        kinTextView.exclusive -> R.drawable.bg_kin_text_exclusive_unselected
                        kinTextView.privileged ->  R.drawable.bg_kin_text_unprivileged
                        else ->  R.drawable.shape_bg_add_cp_home_bottom_dialog
                    }
                )
            }

            binding.root.setDebouncedClick() {
                val parent = this@KinTextListView
                if (!parent.interactive) return@setDebouncedClick
                // Taps on the selected label skip this block. Both positions are notified so that
                // the old label loses its highlight and the new one gains it, and the rebind
                // renews the captured isSelected and index.
                if (!isSelected) {
                    val prevIndex = parent.selectedIndex
                    parent.selectedIndex = index
                    parent.adapter?.notifyItemChanged(prevIndex)
                    parent.adapter?.notifyItemChanged(parent.selectedIndex)
                    val bean = parent.kins[index]
                    StatisticsUtils.trackEvent(
                        "b_kin_text_switch",
                        mapOf(
                            "kin_id" to bean.id.toString(),
                            "kin_text" to bean.kinText
                        )
                    )
                }
                // This call sits outside the selection check, so it runs even when the selection
                // did not change.
                parent.changeTypeBack?.invoke()
            }
        }
    }

    inner class KinTextAdapter : RecyclerView.Adapter<KinTextViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KinTextViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_kin_text, parent, false)
            return KinTextViewHolder(view)
        }

        override fun onBindViewHolder(holder: KinTextViewHolder, position: Int) {
            // Selection is derived at bind time by comparing the position with selectedIndex.
            holder.bind(kins[position], selectedIndex == position, position)
        }

        override fun getItemCount(): Int = kins.size
    }
}
