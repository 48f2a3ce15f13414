/*
 * Shows a centred popup over a dimmed screen with text from the achievement attachment and an
 * offer to share the room. Views are bound and the two buttons are wired once the content view
 * exists. Each time the popup shows, an exposure event is reported. Either button reports a click
 * event tagged with its position and then dismisses; only confirm runs the shareRoom callback, and
 * it runs first.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import analytics.EventReporter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.SudGameAchievementPopDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.utils.setDebouncedClick

class SudGameAchievementDialog(context: Context, private val attachment: SudGameAchievementPopAttach.Info,
                               private val shareRoom: () -> Unit): BaseDialog(context){
    init {
        // Semi-transparent black backdrop behind the centred content.
        setBackgroundColor(Color.parseColor("#9c000000"))
        popupGravity = Gravity.CENTER
        setContentView(R.layout.sud_game_achievement_pop_dialog)
    }

    private lateinit var binding: SudGameAchievementPopDialogBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding=SudGameAchievementPopDialogBinding.bind(contentView)
        binding.apply {
            descTv.text=attachment.popupContent
            // shareRoom runs before the click report and dismiss, so the callback fires while the
            // dialog is still showing.
            confirmTv.setDebouncedClick{
                shareRoom.invoke()
                reportClick("confirm")
                dismiss()
            }
            cancelTv.setDebouncedClick{
                reportClick("cancel")
                dismiss()
            }
        }
    }

    override fun onShowing() {
        super.onShowing()
        // room_type is derived from the attachment's gameType in the same way as in reportClick,
        // so exposure and click events carry the same tag.
        val params=HashMap<String,String>()
        params["room_type"]=FamilyLantaRenInfo.getTrackGameType(attachment.gameType)
        EventReporter.reportEventWithParams("all_family_room_game_automatically_share_pop_expose",params)
    }

    /**
     * Reports through reportEventWithUser, while the exposure event uses reportEventWithParams.
     */
    private fun reportClick(clickPosition:String){
        val params=HashMap<String,String>()
        params["room_type"]=FamilyLantaRenInfo.getTrackGameType(attachment.gameType)
        params["click_position"]=clickPosition
        EventReporter.reportEventWithUser("all_family_room_game_automatically_share_pop_click",params)
    }
}
