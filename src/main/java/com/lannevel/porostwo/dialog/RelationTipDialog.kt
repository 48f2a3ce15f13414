/*
 * Shows a centered tip about a relationship between two users, with both avatars, the relationship
 * name and validity period in styled spans, plus content and tip text. The dialog is dismissed by
 * a debounced button. mBinding is assigned only in onViewCreated, so bindTip must be called after
 * the content view exists.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRelationTipBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RelationshipTipParam
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick

class RelationTipDialog(context: Context) :
    BaseDialog(context) {
    private lateinit var mBinding: DialogRelationTipBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_relation_tip)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The binding is taken from the view set in init, which matches the dialog_relation_tip
        // layout.
        mBinding = DialogRelationTipBinding.bind(contentView)
        mBinding.knowTv.setDebouncedClick {
            dismiss()
        }
    }

    fun bindTip(param: RelationshipTipParam) {
        mBinding.leftAvatarIv.loadRoundedWithPlaceholder(param.leftAvatarUrl)
        mBinding.rightAvatarIv.loadRoundedWithPlaceholder(param.rightAvatarUrl)

        // Each line shows its label in the text color at 0x99 alpha, followed by the value in the
        // same color, fully opaque and bold.
        SpanUtils.with(mBinding.relationTv)
            .append(context.getString(R.string.relation))
            .setForegroundColor(Color.parseColor("#99633C42"))
            .append(param.relationshipDesc)
            .setForegroundColor(Color.parseColor("#633C42"))
            .setBold()
            .create()

        SpanUtils.with(mBinding.validityPeriodTv)
            .append(context.getString(R.string.validity_period))
            .setForegroundColor(Color.parseColor("#99633C42"))
            .append(String.format(context.getString(R.string.lava_with_day), param.validityPeriod))
            .setForegroundColor(Color.parseColor("#633C42"))
            .setBold()
            .create()

        mBinding.contentTv.text = param.content
        mBinding.tipTv.text = param.tip
    }
}
