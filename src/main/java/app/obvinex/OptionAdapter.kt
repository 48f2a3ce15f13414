/*
 * RecyclerView adapter for a quiz's answer options that lets the user toggle selections, then
 * reveals the correct and wrong choices and summarises the result. Selection state lives in each
 * OptionBean's selected flag, mirrored by selectedCount, and the click handler changes it and
 * restyles only the touched row instead of rebinding. keepSelection chooses multi-select;
 * otherwise lastClickedPosition marks the earlier pick to clear. revealAnswers blocks clicks and
 * rebinds every row with result styles, reset clears all state for a new attempt, and setOptions
 * swaps the data and keeps the questionId used for tracking.
 */
package app.obvinex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.ext.indexToLabel
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.ItemAnswerStatusBinding
import com.lannevel.porostwo.bean.OptionBean

/**
 * 选项列表适配器
 */
class OptionAdapter : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {
    private val options = ArrayList<OptionBean>()
    /**
     * Incremented by selectOption and decremented by deselect; countSelected recounts from the
     * flags instead of reading this.
     */
    var selectedCount = 0
    /**
     * Once true, clicks are ignored and onBindViewHolder uses the result styles until reset.
     */
    private var revealed = false
    /**
     * -1 when nothing has been clicked since construction or the last reset.
     */
    private var lastClickedPosition = -1
    var keepSelection = false  // 是否可以选中多个答案
    var onSelectionChanged: (() -> Unit)? = null // 选择数量变化回调
    /**
     * Passed to the tracker with every selection.
     */
    private var questionId : String? = null

    fun countSelected(): Int {
        var count = 0
        for (opt in options) if (opt.selected) count++
        return count
    }
    /**
     * Replaces the list without touching selectedCount, revealed or lastClickedPosition; selected
     * flags carried in the new beans are kept as they are.
     */
    fun setOptions(list: List<OptionBean>?,questionId : String?) {
        this.questionId = questionId
        this.options.clear()
        // A null or empty list leaves the adapter with no rows.
        if (!list.isNullOrEmpty()) this.options.addAll(list)
        onSelectionChanged?.invoke()
        notifyDataSetChanged()
    }

    fun reset() {
        selectedCount = 0
        revealed = false
        lastClickedPosition = -1
        // The default index -1 clears the flag on every option.
        deselect()
        onSelectionChanged?.invoke()
        notifyDataSetChanged()
    }

    fun revealAnswers() {
        revealed = true
        notifyDataSetChanged()
    }

    fun isRevealed(): Boolean = revealed

    class OptionViewHolder(val binding: ItemAnswerStatusBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ItemAnswerStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = OptionViewHolder(binding)
        /**
         * The listener is set once per holder, so the position is read at click time through
         * adapterPosition rather than captured here.
         */
        holder.itemView.setOnClickListener { handleItemClick(this, holder, it) }
        return holder
    }

    /**
     * 处理 item 的点击事件（根据点击的内容状态执行不同的操作）
     */
    private fun handleItemClick(
        adapter: OptionAdapter,
        holder: OptionViewHolder,
        v: View,
    ) {
        // 如果已“揭晓答案”则不允许点击
        if (adapter.isRevealed()) return

        // 之前选中的 item 的下标
        val previousClicked = adapter.lastClickedPosition
        // adapterPosition is -1 (NO_POSITION) while the row is being laid out again, and the
        // indices check below rejects it.
        adapter.lastClickedPosition = holder.adapterPosition

        val options = adapter.options
        val lastClickedPosition = adapter.lastClickedPosition

        if (lastClickedPosition in options.indices) {
            val item = options[lastClickedPosition]

            // Only the clicked row's binding is restyled here; other rows change only through
            // notifyItemChanged.
            if (item.selected) {
                // 当前是已选中状态 => 点击后取消选中
                adapter.applyStatusStyle(0, holder.binding)
                adapter.deselect(adapter.lastClickedPosition)
            } else {
                // 当前是未选中状态 => 点击后选中
                // 只能选择一个答案时，取消之前的选择
                if (previousClicked >= 0 && !adapter.keepSelection) {
                    adapter.notifyItemChanged(previousClicked)
                    adapter.deselect(previousClicked)
                }
                adapter.selectOption(adapter.lastClickedPosition)
                adapter.applyStatusStyle(1, holder.binding)
            }
            // 每次“选中/取消选中”都会改变已选中的选项数量
            adapter.onSelectionChanged?.invoke()
        }
    }

    /**
     * 汇总选中结果与正确答案
     */
    fun collectAnswers(submitAnswer: ((selectedIndices: String) -> Unit)?): Triple<Boolean, String, String> {
        // allCorrect stays true only if every option's selected flag equals its answer, so a
        // missed correct option fails as well as a wrong pick.
        var allCorrect = true
        val correctBuilder = StringBuilder()
        val selectedIndex = StringBuilder()
        val selectedIndexLabel = StringBuilder()
        options.forEachIndexed { index, opt ->
            if (opt.selected != opt.answer) {
                allCorrect = false
            }
            if (opt.selected) {
                if (selectedIndexLabel.isNotEmpty()) selectedIndexLabel.append("、")
                selectedIndexLabel.append(
                    (
                        index
                    ).indexToLabel()
                )
                if (selectedIndex.isNotEmpty()) selectedIndex.append(",")
                selectedIndex.append(index)
            }
            if (opt.answer == true) {
                if (correctBuilder.isNotEmpty()) correctBuilder.append("、")
                correctBuilder.append(index.indexToLabel())
            }
        }
        // The callback receives zero-based indices joined by commas, for example "0,2". The
        // returned Triple holds allCorrect, the labels of the correct options and the labels of
        // the selected ones, each list joined by "、".
        submitAnswer?.invoke(selectedIndex.toString())
        return Triple(allCorrect, correctBuilder.toString(), selectedIndexLabel.toString())
    }

    override fun getItemCount(): Int = options.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]  // 列表数据
        holder.binding.tvContent.text = "${position.indexToLabel()}、${option.text}"

        // 根据揭晓状态设置 item 的样式（正确、错误、默认、选中）
        if (revealed) {
            // Every correct option shows status 2 whether or not it was chosen; only a wrong pick
            // gets 3.
            val status = if (option.selected) {
                if (option.answer == true) {
                    2  // 选中且正确
                } else {
                    3  // 选中但错误
                }
            } else {
                if (option.answer == true) {
                    2  // 未选中但正确
                } else {
                    0  // 未选中且错误
                }
            }
            applyStatusStyle(status, holder.binding)
        } else {
            val status = if (option.selected) 1 else 0
            applyStatusStyle(status, holder.binding)
        }
    }

    // 选中指定位置的选项
    fun selectOption(index: Int) {
        if (index in options.indices) {
            options[index].selected = true
            // Each selection also sends a tracking event carrying the index as answer_num.
            selectedCount++
            SafeQuestionTracker.trackDailyAnswerSelect(questionId, "$index")
        }
    }

    // 根据状态设置样式：0 默认，1 选中，2 正确，3 错误
    private fun applyStatusStyle(
        status: Int,
        binding: ItemAnswerStatusBinding,
    ) {
        // Default text colour; only statuses 1 to 3 replace it.
        var textColorResId = R.color.color_0C0B10
        when (status) {
            1 -> {
                binding.ivStatusSuccess.isVisible = false
                binding.ivStatusFail.isVisible = false
                binding.itemLayout.setBackgroundResource(R.drawable.bg_answer_option)
                textColorResId = R.color.color_0757FF
            }
            2 -> {
                binding.ivStatusSuccess.isVisible = true
                binding.ivStatusFail.isVisible = false
                binding.itemLayout.setBackgroundResource(R.drawable.bg_answer_success)
                textColorResId = R.color.white
            }
            3 -> {
                binding.ivStatusSuccess.isVisible = false
                binding.ivStatusFail.isVisible = true
                binding.itemLayout.setBackgroundResource(R.drawable.bg_answer_fail)
                textColorResId = R.color.white
            }
            else -> {
                binding.ivStatusSuccess.isVisible = false  // 默认这俩图标都不显示
                binding.ivStatusFail.isVisible = false
                binding.itemLayout.background = null
                binding.itemLayout.setBackgroundResource(R.drawable.bg_answer_parse)
            }
        }
        binding.tvContent.setTextColor(ContextCompat.getColor(binding.root.context, textColorResId))
    }

    /**
     * The count is decremented only when the flag was set, so deselecting the same index twice
     * removes it once.
     */
    private fun deselect(index: Int = -1) {
        if (index in options.indices) {
            if (options[index].selected) {
                options[index].selected = false
                selectedCount--
            }
        } else {
            // 如果下标不在 adapter 中，则取消所有的选中
            options.forEach { it.selected = false }
            selectedCount = 0
        }
    }

    companion object
}
