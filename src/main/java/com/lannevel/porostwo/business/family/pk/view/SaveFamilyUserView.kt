/*
 * Renders one selectable user row, showing the selection flag, avatar, name, gender and age, and
 * the cp_detail text, all from a SaveFamilyUserInfo. bind stores the info and the listener. A
 * click on the whole view reports the most recently bound info to that listener, and before the
 * first bind a click does nothing.
 */
package com.lannevel.porostwo.business.family.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.SaveFamilyItemViewBinding
import com.lannevel.porostwo.bean.SaveFamilyUserInfo
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils
import app.ui.setGenderAge

class SaveFamilyUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Produced through a delegate on first read; nothing in init reads it, so the first bind or
     * mBinding access triggers the inflation.
     */
    private val binding by AppUtils.lazyNone {
        SaveFamilyItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val mBinding: SaveFamilyItemViewBinding
        get() = binding

    private var listener: SelectListener? = null
    private var currentInfo: SaveFamilyUserInfo? = null

    init {
        // Reads currentInfo at click time, not when the view was created.
        setClickListener(this){
            currentInfo?.let {
                listener?.onUserClick(it)
            }
        }
    }

    /**
     * Rebinding replaces both the info and the listener, so a reused view always reports its
     * latest data.
     */
    fun bind(userInfo: SaveFamilyUserInfo, listener: SelectListener) {
        this.listener = listener
        this.currentInfo = userInfo
        // A null isSelected shows as unselected.
        mBinding.choiceBtnView.isSelected = userInfo.isSelected ?: false
        mBinding.avatarView.loadImage(
            userInfo.avatar_url
        )
        mBinding.nameView.text = userInfo.nick_name
        mBinding.genderView.setGenderAge(
            (userInfo.gender ?: 2).toString(), userInfo.age ?: "")
        mBinding.descView.text = userInfo.cp_detail
    }

    interface SelectListener {
        fun onUserClick(userInfo: SaveFamilyUserInfo)
    }
}
