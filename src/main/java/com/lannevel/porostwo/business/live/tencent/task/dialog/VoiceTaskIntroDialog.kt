/*
 * Shows a centred popup on a tinted background that lists rule lines as HTML in a RecyclerView,
 * with an optional heading, an optional bottom warning and an underlined description link.
 * onViewCreated creates the binding and the adapter. After that, bindContent swaps in the lines
 * and sets which extra views show, and setupTitle can replace the heading. The dialog's list field
 * and the adapter share the same list object, and the confirm button only dismisses.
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
import com.lannevel.poros.databinding.VoiceTaskIntroDialogBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone

class VoiceTaskIntroDialog(context: Context, outSideDis: Boolean = true) : BaseDialog(context) {
    /**
     * Starts empty. onViewCreated hands this same list to the adapter, and bindContent replaces it
     * with the caller's list without copying it.
     */
    private var list = ArrayList<String>()
    /**
     * Null until onViewCreated creates it, so every use goes through a null-safe call.
     */
    private var adapter: TextAdapter? = null
    private var title: String? = null
    private lateinit var binding: VoiceTaskIntroDialogBinding
    private var outSideDismiss = true

    init {
        // outSideDismiss is still true when this runs, so outside taps dismiss exactly when
        // outSideDis is true.
        setOutSideDismiss(outSideDis && outSideDismiss)
        setBackground(ColorDrawable(Color.TRANSPARENT))
        setBackgroundColor(Color.parseColor("#8f000000"))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.voice_task_intro_dialog)
    }

    /**
     * Needs binding from onViewCreated. The heading becomes fixed text, and the task title is
     * removed from the layout with GONE.
     */
    fun setupTitle() {
        binding.titleTv.text = "CP积分池"
        binding.taskTitle.visibility = View.GONE
    }

    /**
     * Needs binding from onViewCreated. A null or empty title hides the task title with INVISIBLE,
     * so it keeps its space, while a null or empty bottomWarn hides the warning with GONE. For
     * example, bindContent(null, lines, false) leaves a blank gap above the lines and shows no
     * warning.
     */
    fun bindContent(
        title: String? = null,
        data: ArrayList<String>,
        canShowStar: Boolean,
        showGameDesc: Boolean = false,
        bottomWarn: String? = null
    ) {
        this.title = title
        list = data

        // setList rebinds every row through notifyDataSetChanged.
        adapter?.setList(list)
        adapter?.setHighlight(canShowStar)

        if (title.isNullOrEmpty()) {
            binding.taskTitle.visibility = View.INVISIBLE
        } else {
            binding.taskTitle.visibility = View.VISIBLE
            binding.taskTitle.text = title
        }
        binding.gameDescBtn.setVisibleOrGone(showGameDesc)
        binding.tvBottomWarn.setVisibleOrGone(!bottomWarn.isNullOrEmpty())
        // Set even when bottomWarn is null, since the view is already hidden in that case.
        binding.tvBottomWarn.text = bottomWarn
    }

    /**
     * Returns true for every back press, whatever state the dialog is in.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = VoiceTaskIntroDialogBinding.bind(contentView)
        binding.rv.layoutManager = LinearLayoutManager(context)

        // Built from list as it stands now, so lines bound later reach it through setList.
        adapter = TextAdapter(list)
        binding.rv.adapter = adapter

        binding.tvConfirm.setDebouncedClick() {
            dismiss()
        }

        // Assigning flags replaces every paint flag, anti-aliasing included, which is why the next
        // line turns anti-aliasing back on.
        binding.gameDescBtn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.gameDescBtn.paint.isAntiAlias = true
        binding.gameDescBtn.setDebouncedClick() {
            // Logs the click before navigating to the rule page.
            RuleTracker.trackRuleClick()
            AppRouter.navigate(
                starRuleUrl
            )
        }
    }

    inner class TextAdapter(private var items: List<String>?) :
        RecyclerView.Adapter<TextHolder>() {
        private var highlight = false
        fun setHighlight(highlight: Boolean) {
            this.highlight = highlight
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHolder {
            return TextHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.voice_task_intro_text_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: TextHolder, position: Int) {
            // Each line is parsed as HTML. items cannot be null here, because getItemCount returns
            // 0 when it is null, so no rows are bound.
            holder.textView.text = Html.fromHtml(items!![position])
        }

        override fun getItemCount(): Int {
            if (items == null) {
                return 0
            }
            return items!!.size
        }

        fun setList(list: List<String>?) {
            items = list
            notifyDataSetChanged()
        }
    }

    inner class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.item_tv)
    }

    object RuleTracker{
        /**
         * event_time is read on each call, so it records the click time in milliseconds.
         */
        private fun buildParams(): Map<String, String> = mapOf(
            "biz" to "jinquan",
            "event_time" to System.currentTimeMillis().toString()
        )
        fun trackRuleClick(){
            // Copies the fixed map into a mutable one so the user id from AccountUtil can be added
            // before sending.
            StatisticsUtils.trackEvent("B_cp_game_task_star_rule_click", buildParams().toMutableMap().apply { put("user_id", AccountUtil.getUserIdOrEmpty()) })
        }
    }

    companion object{
        private const val starRuleUrl = "https://static.company.example/poros_h5/dev/index.html#/gameStar?"
    }
}
