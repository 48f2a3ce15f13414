/*
 * Shows a centred popup where the user picks one or more lyric problems for a song and can add a
 * free-text note. When the view is created it asks the KTV view model to load the issue list. When
 * that list arrives it turns each issue into a tappable chip, and `selectedIssues` tracks which
 * issue types are currently picked. Submitting passes the picked types, the trimmed note, the song
 * id and the lyrics URL to the view model. Any result the view model then emits shows a success
 * toast and closes the dialog after 500 ms.
 */
package com.lannevel.porostwo.business.live.music.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLyricsFeedbackBinding
import com.lannevel.poros.protwo.business.live.music.viewmodel.LiveVoiceKTVViewModel
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.music.bean.SongLyricIssueInfo
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * `songId` and `songLyricsUrl` may be null; they are passed unchanged to `submitLyricIssue` and
 * are not used anywhere else.
 */
class LyricsFeedBackDialog(
    private val fragment: Fragment,
    private val songId: String?,
    private val songLyricsUrl: String?,
) : BaseDialog(fragment) {

    private lateinit var binding: DialogLyricsFeedbackBinding

    private val viewModel by lazy {
        createViewModel(LiveVoiceKTVViewModel::class.java)
    }

    /**
     * Holds issue type strings in the order they were picked; a null `issueType` is stored as an
     * empty string. This same list is checked for emptiness and handed to the submit call.
     */
    private val selectedIssues = mutableListOf<String>() // 选中的问题列表
    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_lyrics_feedback)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // `binding` must be assigned before the click listeners and the issue-list observer run,
        // because both read it.
        binding = DialogLyricsFeedbackBinding.bind(contentView)
        loadIssueList()
        initClickListeners()
        initObserver()
    }

    @SuppressLint("ResourceAsColor")
    private fun createIssueView(issue: SongLyricIssueInfo.LyricIssue): TextView {
        val textView = TextView(context)
        //设置背景
        textView.setBackgroundResource(R.drawable.bg_lyrics_feedback_item)
        // 设置文字样式
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        textView.setPadding(
            DimensionUtils.dpToPxInt(8),
            DimensionUtils.dpToPxInt(8),
            DimensionUtils.dpToPxInt(8),
            DimensionUtils.dpToPxInt(8)
        )
        textView.text = issue.issueType
        // 设置默认选中状态（根据checkedByDefault）
        textView.isSelected = issue.checkedByDefault == true
        // 设置文字颜色（未选中: #999999, 选中: #333333），默认选中的问题计入选中列表
        if (textView.isSelected) {
            textView.setTextColor(Color.parseColor("#333333"))
            selectedIssues.add(issue.issueType.orEmpty())
        } else {
            textView.setTextColor(Color.parseColor("#999999"))
        }
        // 设置点击事件
        textView.setDebouncedClick {
            textView.isSelected = !textView.isSelected
            if (textView.isSelected) {
                textView.setTextColor(Color.parseColor("#333333"))
                selectedIssues.add(issue.issueType.orEmpty())
            } else {
                textView.setTextColor(Color.parseColor("#999999"))
                // Removes one matching entry, so tapping an unselected chip on and then off leaves
                // the list as it was.
                selectedIssues.remove(issue.issueType)
            }
        }
        // 设置布局参数
        textView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            DimensionUtils.dpToPxInt(32)
        ).apply {
            // Only the right and bottom margins are set, giving 12dp gaps between chips and
            // between rows.
            setMargins(0, 0, DimensionUtils.dpToPxInt(12), DimensionUtils.dpToPxInt(12))
        }
        return textView
    }


    /**
     * 加载问题列表
     */
    private fun loadIssueList() {
        viewModel.loadLyricIssues()
    }

    /**
     * 初始化点击监听器
     */
    private fun initClickListeners() {
        // 取消按钮点击监听
        binding.tvCancel.setDebouncedClick {
            dismiss() // 关闭弹窗
        }
        // 提交按钮点击监听
        binding.tvSubmit.setDebouncedClick {
            // 判断是否至少选择了一个问题
            if (selectedIssues.isEmpty()) {
                ToastUtils.showShort(context.getString(R.string.live_voice_ktv_select_lyrics_error_tips))
                return@setDebouncedClick
            }
            // 获取输入的文本
            val otherQuestion = binding.etOtherQuestion.text.toString().trim()
            // `selectedIssues` is passed as the list object itself rather than a snapshot.
            viewModel.submitLyricIssue(
                songId = songId,
                lyricUrl = songLyricsUrl,
                other = otherQuestion,
                selQuestionList = selectedIssues
            )
        }
    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        // Every emission is treated as success; the value itself is not read.
        viewModel.getUpdateResult().observe(this) {
            ToastUtils.showShort(context.getString(R.string.live_voice_ktv_operation_succ))
            // 延迟一小段时间后关闭弹窗，以便用户看到成功提示
            lifecycleScope.launch {
                // Waiting 500 ms before dismissing gives the toast time to appear over the
                // still-open dialog.
                delay(500)
                dismiss() // 关闭弹窗
            }
        }
        viewModel.getLyricIssues().observe(this) { songLyricIssueInfo ->
            // 渲染问题列表
            songLyricIssueInfo.items?.forEach { issue ->
                val textView = createIssueView(issue)
                // Chips are appended to the container; children already in it are not removed
                // here.
                binding.flQuestonItems.addView(textView)
            }
        }
    }
}
