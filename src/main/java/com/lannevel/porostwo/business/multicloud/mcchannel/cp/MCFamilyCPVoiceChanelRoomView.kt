/*
 * Adapts the shared voice-game room view to a CP voice channel. After the base setup, it adds a
 * seat view into the game mic container and sets the message list's room type to 3. It also hides
 * the other-member list and both rule texts, and sets the system welcome tip.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.cp

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.porostwo.business.multicloud.mcchannel.spy.MCFamilyVoiceGameBaseView
import com.lannevel.porostwo.business.txfamilychannel.cp.TencentFamilyCPVoiceChanelRoomSeatView

class MCFamilyCPVoiceChanelRoomView : MCFamilyVoiceGameBaseView {

    var familyVoiceChanelRoomView: TencentFamilyCPVoiceChanelRoomSeatView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initViews() {
        super.initViews()
        familyVoiceChanelRoomView = TencentFamilyCPVoiceChanelRoomSeatView(context)
        mBinding.messageRv.mMessageAdapter.roomType = 3
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the seat view spans the
        // mic area's full width and takes its own height.
        mBinding.gameMicView.addView(familyVoiceChanelRoomView, ConstraintLayout.LayoutParams(-1, -2))
        mBinding.otherMemberLayout.visibility = GONE
        mTipMessage = "系统：来和大家一起聊天吧"
        mBinding.activeRuleTv.visibility = GONE
        mBinding.leaderRewardRuleTv.visibility = GONE
    }
}
