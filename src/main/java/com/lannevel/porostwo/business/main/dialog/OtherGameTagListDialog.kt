/*
 * Tag picker that slides down from the top and back up over 250 ms. Callers pass the tags and the
 * selected tag to the bound list view, which exists only after onViewCreated, and register a
 * listener. Tapping a tag forwards it to that listener and closes the popup, while ivLeft closes
 * it without a pick.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogOtherGameTagListBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RoomGameTag
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * Drops down from the top. Its height is capped at SizeUtils.dp2px(500f).
 */
class OtherGameTagListDialog(context:Context) : BaseDialog(context) {

    private lateinit var binding: DialogOtherGameTagListBinding
    /**
     * Nullable; with no listener set, a tap only closes the popup.
     */
    private var itemClickListener: ((RoomGameTag) -> Unit)? = null;

    init {
        setPopupGravity(Gravity.TOP)
        setMaxHeight(SizeUtils.dp2px(500f))
        setContentView(R.layout.dialog_other_game_tag_list)
    }

    fun setItemClickListener(listener: ((RoomGameTag) -> Unit)?) {
        this.itemClickListener = listener
    }

    fun setSelectedGame(game: RoomGameTag) {
        binding.gameTagListView.setSelectedTag(game)
    }


    fun setTags(tags: List<RoomGameTag>) {
        binding.gameTagListView.setData(tags)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogOtherGameTagListBinding.bind(contentView)
        // Pushes the top layout down by the status bar height so its content is not drawn under
        // the bar while the popup sits at the top.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.topLayout)

        binding.ivLeft.setClickListener {
            dismiss()
        }

        // The listener field is read at tap time, so a listener set after onViewCreated still
        // receives the tag.
        binding.gameTagListView.setOnItemClickListener { data, position ->
            itemClickListener?.invoke(data)
            dismiss()
        }

    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP.duration(250))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP.duration(250))
            .toDismiss()
    }

}
