/*
 * Shows one player's avatar, name and seat number in a compact card, in one of two modes. bindUser
 * can reveal a civilian or spy label. setDataCivilian shows a leader tag and hides the seat number
 * and both labels. The layout is inflated into this view the first time the binding is read, so
 * the first call to either method creates the child views.
 */
package com.lannevel.porostwo.business.family.spy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.poros.databinding.ViewSpyOutUserBinding
import com.lannevel.porostwo.business.family.spy.bean.WISMsgUser
import com.lannevel.base.ext.loadRoundedImage

class SpyOutUserView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation waits until viewBinding is first read. Passing true as the attach flag adds the
     * layout as children of this view, and the lazy delegate makes that happen once.
     */
    private val viewBindingLazy = lazy {
        inflateBinding(context, this)
    }
    private val viewBinding: ViewSpyOutUserBinding by viewBindingLazy

    private fun inflateBinding(context: Context, spySeatView: SpyOutUserView): ViewSpyOutUserBinding {
        return ViewSpyOutUserBinding.inflate(LayoutInflater.from(context), spySeatView, true)
    }

    fun bindUser(showIdentity: Boolean, user: WISMsgUser) {
        viewBinding.ivUserHead.loadRoundedImage(user.avatar_url)
        viewBinding.tvName.text = user.nick_name
        viewBinding.tvNum.text = user.mic_id.toString()
        if (showIdentity) {
            // Role 1 shows only the civilian label and role 2 only the spy label. Any other role
            // leaves both labels as an earlier bind set them.
            if (user.game_role == 1) {
                viewBinding.tvIdentityCivilian.visibility = View.VISIBLE
                viewBinding.tvIdentitySPY.visibility = View.GONE
            }
            if (user.game_role == 2) {
                viewBinding.tvIdentityCivilian.visibility = View.GONE
                viewBinding.tvIdentitySPY.visibility = View.VISIBLE
            }
        } else {
            // When identity is hidden, both labels are gone whatever the role, which clears labels
            // left over from an earlier bind.
            viewBinding.tvIdentityCivilian.visibility = View.GONE
            viewBinding.tvIdentitySPY.visibility = View.GONE
        }
    }

    fun setDataCivilian(user: WISMsgUser) {
        if (user.is_leader) {
            viewBinding.tagIv.visibility = View.VISIBLE
        } else {
            viewBinding.tagIv.visibility = View.GONE
        }
        viewBinding.ivUserHead.loadRoundedImage(user.avatar_url)
        viewBinding.tvName.text = user.nick_name
        viewBinding.tvNum.visibility = View.GONE
        viewBinding.tvIdentityCivilian.visibility = View.GONE
        viewBinding.tvIdentitySPY.visibility = View.GONE
    }
}
