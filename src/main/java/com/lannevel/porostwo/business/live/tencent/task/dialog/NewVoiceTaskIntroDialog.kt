/*
 * Shows a centered task-intro popup with an optional title, a list of HTML rows, an optional
 * underlined rules link and an optional bottom warning. The constructor sets the appearance and
 * whether an outside tap dismisses it. onViewCreated binds the views and creates IntroAdapter over
 * the current list, and setData, which must run after it because mBinding is lateinit, fills
 * everything in. Tapping the rules link reports a click through RuleTracker and navigates to the
 * fixed ruleUrl.
 */
package com.lannevel.porostwo.business.live.tencent.task.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.NewVoiceTaskIntroDialogBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone

/**
 * 任务弹窗
 */
class NewVoiceTaskIntroDialog(
    context: Context,
    outSideDis: Boolean = true
) : BaseDialog(context) {

    private lateinit var mBinding: NewVoiceTaskIntroDialogBinding
    private var outsideDismiss = true
    private var list: ArrayList<String> = arrayListOf()
    private var adapter: IntroAdapter? = null
    private var title: String? = null

    init {
        // This has the same effect as passing outSideDis: true yields outsideDismiss, which is
        // true, and false yields false.
        setOutSideDismiss(if (outSideDis) outsideDismiss else outSideDis)
        setBackground(ColorDrawable(Color.TRANSPARENT))
        setBackgroundColor(Color.parseColor("#8f000000"))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.new_voice_task_intro_dialog)
    }

    /**
     * Returns true without calling super or dismiss, which replaces the base class's back-key
     * handling.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    private fun dismissDialog(v: TextView) {
        dismiss()
    }

    fun setData(
        title: String? = null,
        list: ArrayList<String>,
        highlight: Boolean,
        isStarNotice: Boolean = false,
        bottomWarn: String? = null,
    ) {
        this.title = title
        this.list = list
        adapter?.apply {
            setList(list)
            setHighlight(highlight)
        }
        val isEmpty = title.isNullOrEmpty()
        // A null or empty title uses INVISIBLE rather than GONE, so the title row still keeps its
        // space in the layout.
        if (isEmpty) {
            mBinding.taskTitle.visibility = View.INVISIBLE
        } else {
            mBinding.taskTitle.visibility = View.VISIBLE
            mBinding.taskTitle.text = title
        }

        mBinding.gameDescBtn.setVisibleOrGone(isStarNotice)

        // The warning is shown only when non-empty, but its text is set either way, so a null
        // warning clears earlier text.
        mBinding.tvBottomWarn.setVisibleOrGone(!bottomWarn.isNullOrEmpty())
        mBinding.tvBottomWarn.text = bottomWarn
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = NewVoiceTaskIntroDialogBinding.bind(contentView)

        mBinding.rv.layoutManager = LinearLayoutManager(context)
        adapter = IntroAdapter(list)
        mBinding.rv.adapter = adapter
        mBinding.tvConfirm.setDebouncedClick {
            dismissDialog(it)
        }

        // Assigning flags replaces every paint flag with underline alone, so anti-aliasing has to
        // be turned back on in the next line.
        mBinding.gameDescBtn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.gameDescBtn.paint.isAntiAlias = true
        mBinding.gameDescBtn.setDebouncedClick {
            openRule(it)
        }
    }

    private fun openRule(v: TextView) {
        RuleTracker.reportRuleClick()
        AppRouter.navigate(ruleUrl)
    }

    /**
     * Binds each string, parsed as HTML, into one row's tv_label. setList swaps the backing list
     * and redraws every row through notifyDataSetChanged.
     */
    inner class IntroAdapter(private var items: List<String>?) : RecyclerView.Adapter<ItemViewHolder>() {

        private var highlight = false

        fun setHighlight(highlight: Boolean) {
            this.highlight = highlight
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // getItemCount reports 0 when items is null, so this line runs only with a non-null
            // list.
            holder.label.text = Html.fromHtml(items!![position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.task_intro_item, parent, false)
            return ItemViewHolder(view)
        }

        override fun getItemCount() = items?.size ?: 0

        fun setList(list: List<String>?) {
            this.items = list
            notifyDataSetChanged()
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label = (itemView.findViewById<TextView>(R.id.tv_label))
    }

    object RuleTracker {

        /**
         * A new map is built on each call, so event_time is the current millisecond time and keys
         * added by a caller do not carry over.
         */
        private fun commonParams(): MutableMap<String, String> {
            return mutableMapOf(
                "biz" to "jinquan",
                "event_time" to System.currentTimeMillis().toString(),
            )
        }

        fun reportRuleClick() {
            val params = commonParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
            }
            EventTracker.trackEvent(
                "B_cp_game_task_star_rule_click",
                params
            )
        }
    }

    companion object {
        private val ruleUrl = "https://static.app.example/poros_h5/dev/index.html#/gameStar?"
    }

}
