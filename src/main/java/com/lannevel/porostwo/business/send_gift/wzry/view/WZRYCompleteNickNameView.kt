/*
 * Hosts the recognition view with two action buttons and reports each press, along with the index
 * picked in the recognition view, through onButtonClickListener. setData resets the pick and
 * disables tvSelectFinish before handing the attachment to the recognition view. The recognition
 * view's click callback then stores the picked index and re-enables the button.
 */
package com.lannevel.porostwo.business.send_gift.wzry.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewWzryCompleteNickNameBinding
import com.lannevel.porostwo.nim.attachmentv2.group.WZRYGiftAttachment
import com.lannevel.porostwo.utils.setDebouncedClick

class WZRYCompleteNickNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding = ViewWzryCompleteNickNameBinding.inflate(LayoutInflater.from(context), this, true)

    private var giftAttachment: WZRYGiftAttachment? = null

    var onButtonClickListener: ((type: String, selectedIndex: Int) -> Unit)? = null

    // -1 until an item is picked in the recognition view
    private var selectedIndex: Int = -1

    init {
        bindClicks()
    }

    private fun bindClicks() {
        mBinding.tvNotName.setDebouncedClick {
            onButtonClickListener?.invoke("action_not_name", selectedIndex)
        }

        // This view enables tvSelectFinish once a pick arrives, and disables it again when new
        // data is set.
        mBinding.tvSelectFinish.setDebouncedClick {
            onButtonClickListener?.invoke("action_select_finish", selectedIndex)
        }
    }

    /**
     * Fires the listener with a type string that matches neither button action, still passing the
     * current selectedIndex, which is -1 if nothing was picked since the last setData.
     */
    fun dispatchEmptyAction() {
        onButtonClickListener?.invoke("", selectedIndex)
    }

    fun setData(giftAttachment: WZRYGiftAttachment?) {
        this.giftAttachment = giftAttachment
        selectedIndex = -1
        mBinding.tvSelectFinish.isEnabled = false
        mBinding.recognitionView.setData(giftAttachment)
        // The callback is reassigned on every setData call, so only the most recent assignment
        // receives picks.
        mBinding.recognitionView.clickCallBack = {
            selectedIndex = it
            mBinding.tvSelectFinish.isEnabled = true
        }
    }

    companion object
}
