/*
 * Turns the shared voice game base view into a family voice channel room. Initialisation places a
 * seat view in the game mic area and hides the member, activity rule and leader reward rule views.
 * Callers can read or replace the seat view, and setEmptyText writes through it.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.voice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.porostwo.business.multicloud.mcchannel.spy.MCFamilyVoiceGameBaseView
import com.lannevel.porostwo.business.txfamilychannel.voice.TencentFamilyVoiceChanelRoomSeatView

class MCFamilyVoiceChanelRoomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?=null,
    defStyleAttr: Int=0
) : MCFamilyVoiceGameBaseView(context, attributeSet, defStyleAttr) {

    /**
     * Null until initViews runs, or after a caller sets null; setEmptyText then does nothing.
     */
    private var familyVoiceChanelRoomView: TencentFamilyVoiceChanelRoomSeatView? = null

    override  fun initViews() {
        super.initViews()
        familyVoiceChanelRoomView = TencentFamilyVoiceChanelRoomSeatView(context)
        // The seat view fills the mic area's width and sizes its height to its content.
        mBinding.gameMicView.addView(
            familyVoiceChanelRoomView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )
        mBinding.otherMemberLayout.visibility= View.GONE
        mTipMessage ="系统：来和大家一起聊天吧"
        mBinding.activeRuleTv.visibility = View.GONE
        mBinding.leaderRewardRuleTv.visibility = View.GONE
    }

    fun getFamilyVoiceChanelRoomView(): TencentFamilyVoiceChanelRoomSeatView?{
        return familyVoiceChanelRoomView
    }

    /**
     * Only the field changes, and gameMicView's children stay the same, so this changes which view
     * setEmptyText targets.
     */
    fun setFamilyVoiceChanelRoomView(view: TencentFamilyVoiceChanelRoomSeatView?) {
        familyVoiceChanelRoomView = view
    }

    fun setEmptyText(text:String){
        familyVoiceChanelRoomView?.mBinding?.emptyView?.text = text
    }

}
