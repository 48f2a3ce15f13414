/*
 * Shows the speed task title as HTML with an info icon appended, and opens the task intro dialog
 * when the title is tapped. The tap also reports a question-mark click when userId is set. setData
 * takes the raw title string rather than a task object, and a null string hides the row.
 */
package com.lannevel.porostwo.business.mine.view.task

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.media.utils.AppUtils
import com.lannevel.im.kit.emoji.ImageSpanAlignCenter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewCpZoneTaskDaySpeedBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.mine.dialog.CPTaskIntroDialog
import com.lannevel.porostwo.business.mine.view.CPZoneDailyTaskView
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener

class CPZoneDailyTaskSpeedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) :
    ConstraintLayout(context, attributeSet, defStyle) {

    private val binding = ViewCpZoneTaskDaySpeedBinding.inflate(getLayoutInflater(this), this)

    private val cpViewModel by AppUtils.lazyNone { createCpViewModel(context) }

    private fun createCpViewModel(context: Context) =
        (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)

    var userId: String? = null
    init {
        bindClickListeners()
        checkLifecycleOwner()

    }

    private fun bindClickListeners() {
        binding.tvTaskSpeedTitle.setClickListener { onIntroClicked(it) }
    }

    private fun onIntroClicked(view: View) {
        // A new dialog is created on every tap. Only null is checked before reporting, so an empty
        // userId is still reported.
        CPTaskIntroDialog(context, 1).showPopupWindow()
        userId?.let { CPZoneDailyTaskView.AnalyticsReporter.reportQuestionMarkClick(it) }
    }

    private fun checkLifecycleOwner() {
        val owner = context
        if (owner !is LifecycleOwner) return
    }

    fun setData(task: String?) {
        setVisibleOrGone(this, task != null)
        task ?: return
        // The icon is added only when fromHtml returns a SpannableStringBuilder; any other Spanned
        // result is shown without it.
        val spanned = Html.fromHtml(task)
        // Appends a trailing icon after the title text
        if (spanned is SpannableStringBuilder) {
            // The length is taken before the space is appended, so the span covers exactly that
            // space. For a 5-character title the space sits at index 5 and the image span runs
            // from 5 to 6.
            val length = spanned.length
            spanned.append(" ")
            spanned.setSpan(
                ImageSpanAlignCenter(context, R.drawable.img_cp_zone_task_info),
                length,
                length + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvTaskSpeedTitle.text = spanned
    }
}
