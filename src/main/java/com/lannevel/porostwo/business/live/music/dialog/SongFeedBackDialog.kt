/*
 * Collects a song name and a singer name and sends both through the KTV view model's
 * `submitSongUpdate`. Each field is trimmed and must be non-empty; otherwise a long toast names
 * the missing field and nothing is sent. When the view model's song-updated data emits, a short
 * success toast shows and the dialog dismisses after 500 ms. Both fields are cleared each time the
 * dialog shows, so earlier input does not carry over.
 */
package com.lannevel.porostwo.business.live.music.dialog

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSongFeedbackBinding
import com.lannevel.poros.protwo.business.live.music.viewmodel.LiveVoiceKTVViewModel
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SongFeedBackDialog(context: Context) : BaseDialog(context) {

    private val viewModel by lazy {
        createViewModel(LiveVoiceKTVViewModel::class.java)
    }

    private lateinit var binding: DialogSongFeedbackBinding

    init {
        setContentView(R.layout.dialog_song_feedback)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Listeners and `onShowing` read `binding`, so it is assigned first.
        binding = DialogSongFeedbackBinding.bind(contentView)
        initClickListeners()
        initObserver()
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
            // 获取用户输入的文本
            val songName = binding.etSongName.text.toString().trim()
            val singerName = binding.etSingerName.text.toString().trim()
            // 判断输入是否合法
            if (songName.isEmpty()) {
                ToastUtils.showLong(context.getString(R.string.live_voice_ktv_feedback_songname_err_tips))
                return@setDebouncedClick
            }
            if (singerName.isEmpty()) {
                ToastUtils.showLong(context.getString(R.string.live_voice_ktv_feedback_singer_err_tips))
                return@setDebouncedClick
            }
            viewModel.submitSongUpdate(songName, singerName)
        }
    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        // Every emission counts as success; the emitted value is not inspected.
        viewModel.getSongUpdated().observe(this) {
            ToastUtils.showShort(context.getString(R.string.live_voice_ktv_operation_succ))
            // 延迟一小段时间后关闭弹窗，以便用户看到成功提示
            lifecycleScope.launch {
                delay(500)
                dismiss() // 关闭弹窗
            }
        }
    }

    override fun onShowing() {
        super.onShowing()
        // This relies on `binding` already being set by `onViewCreated` before the dialog is
        // shown.
        binding.etSongName.setText("")
        binding.etSingerName.setText("")
    }
}
