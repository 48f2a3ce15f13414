/*
 * A host view that inflates its own layout into the base host view's content container and then
 * hands every overridden callback straight to the base class. The binding is a property
 * initializer declared above the init block, so Kotlin runs it first and the layout is attached
 * before setupLayout and setupListeners run.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.commom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.VoiceChannelCommonHostViewBinding
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelBaseHostView

class VoiceChannelCommonHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : VoiceChannelBaseHostView(context, attrs, defStyleAttr) {


    //------------------- ui related-------------------//
    private val binding: VoiceChannelCommonHostViewBinding = VoiceChannelCommonHostViewBinding.inflate(LayoutInflater.from(context)).apply {

        // Fills the inherited contentFl in both directions, so this layout takes the whole content
        // area provided by VoiceChannelBaseHostView.
        mBinding.contentFl.addView(this.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    //------------------- main code -------------------//
    init {
        setupLayout()
        setupListeners()
    }

    private fun setupLayout() {
    }

    private fun setupListeners() {
    }


    /**
     * Each override below only calls its super implementation, so messages, member selection,
     * leaving, panel display, counts and room info all behave exactly as VoiceChannelBaseHostView
     * defines.
     */
    override fun onMessageList(list: List<JQIMMessage>) {
        super.onMessageList(list)
    }

    override fun onUserSelected(familyMemberBean: FamilyMemberBean) {
        super.onUserSelected(familyMemberBean)

    }

    override fun onUserLeave(userId: String) {
        super.onUserLeave(userId)

    }

    override fun onPanelShown() {
        super.onPanelShown()
    }

    override fun updateCounts(map: Map<String, Int>) {
        super.updateCounts(map)


    }

    override fun showRoomInfo(familyLantaRenInfo: FamilyLantaRenInfo?, setTag: Boolean) {
        super.showRoomInfo(familyLantaRenInfo, setTag)


    }

}
