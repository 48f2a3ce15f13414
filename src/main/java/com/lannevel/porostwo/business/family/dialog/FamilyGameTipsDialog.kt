/*
 * Shows a centered popup with a title and body text. It can be closed only through its close or
 * confirm buttons, because outside touches neither pass through nor dismiss it.
 * showTitleAndContent writes both texts into binding and then shows the popup, so it needs
 * onViewCreated to have assigned binding first.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyGameTipsBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class FamilyGameTipsDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogFamilyGameTipsBinding

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_game_tips)
    }

    fun showTips(tips: GameTips) {
        showTitleAndContent(tips.title, tips.content)
    }

    fun showTitleAndContent(title: String, content: String) {
        binding.let {
            it.title.text = title
            it.content.text = content
        }

        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Both buttons just dismiss; no result is passed back, so callers can't tell close from
        // confirm.
        binding = DialogFamilyGameTipsBinding.bind(contentView)
        binding.close.setClickListener { this.dismiss() }
        binding.confirm.setClickListener { this.dismiss() }
    }

    /**
     * Each constant holds mutable title and content. Constants are process-wide singletons, so any
     * change stays for every later use.
     */
    enum class GameTips(var title: String, var content: String) {
        ROOM_LOCK("该房间上锁", "该房间游戏中，被上锁，不能进入～\n可以选择其他房间进入。"),
        GAME_NO_UPLOAD("领队尚未上传战绩", "领队尚未上传，请稍后～"),
        GAME_OVER_UPLOAD_RECORD_TIME_OUT("上传的战绩图片时间不符", "需上传10分钟内的游戏结果，请重新上传～");

        /**
         * Whichever constant it is called on, this always rewrites
         * GAME_OVER_UPLOAD_RECORD_TIME_OUT's content. The given string takes the place of the
         * fixed duration in the default text.
         */
        fun setTimeOut(timeOut: String) {
            GAME_OVER_UPLOAD_RECORD_TIME_OUT.content = "需上传${timeOut}内的游戏结果，请重新上传～"
        }
    }
}
