/*
 * Shows a member's avatar with a small relation tag over it. The init block reads the tag's width
 * and text size from XML attributes, falling back to 22dp and 5sp, and applies them before any
 * data arrives. The member overload of setData picks the tag background in a fixed order: the
 * account's partner id first, then the relation category lookup, then the close flag, then the
 * friend flag. It hides the tag when none of these match. The string overload only loads the
 * avatar and leaves the tag as it was.
 */
package com.lannevel.porostwo.business.family.tencent.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.RelationAvatarViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.base.ext.dpToPxInt as dpToPx
import com.lannevel.base.ext.lazyNone

class RelationAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The binding inflates on first access and attaches itself to this view, so the first read of
     * mBinding in init builds the layout.
     */
    private val binding = lazyNone {
        RelationAvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    val mBinding: RelationAvatarViewBinding
        get() = binding.value

    init {
        var typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RelationAvatarView
        )

        val relationViewWidth = typedArray.getDimension(
            R.styleable.RelationAvatarView_relation_view_width,
            dpToPx(22).toFloat()
        )
        val relationViewSize = typedArray.getDimension(
            R.styleable.RelationAvatarView_relation_view_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5f, resources.displayMetrics)
        )
        // The existing layout params object is changed in place, so relationView must already have
        // params when this runs; setWidth then applies the same pixel width to the view itself.
        mBinding.relationView.layoutParams.width = relationViewWidth.toInt()
        mBinding.relationView.setWidth(relationViewWidth.toInt())
        // The size is applied as pixels because getDimension already converted the attribute, or
        // the sp fallback, to pixels.
        mBinding.relationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, relationViewSize)

        typedArray.recycle()
    }

    fun setData(userInfo: FamilyInfo.FamilyTeamMemberInfo) {
        mBinding.avatarView.loadAvatar(userInfo.avatar_url.toString())

        // Empty text with resource 0 means no tag, and the visibility check at the end hides the
        // view on 0.
        var relation = ""
        var relationBg = 0
        // A partner match wins over every other case and gets the cp background with empty text.
        if (AccountUtil.getCpUserId() == userInfo.user_id) {
            relationBg = R.drawable.bg_relation_cp
        } else {
            // A null user_id is looked up as an empty string; a null or empty description falls
            // through to the close and friend flags.
            val coupleRelation =
                RelationCateInfo.get()?.getUserCateDesc(userInfo.user_id ?: "")
            if (!coupleRelation.isNullOrEmpty()) {
                relation = RelationCateInfo.get()?.getUserCateDesc(userInfo.user_id ?: "")
                    .toString()
                relationBg = R.drawable.bg_tag_relation_lover
            } else if (userInfo.is_close == true) {
                relationBg = R.drawable.bg_relation_zhiqin
            } else if (userInfo.is_friend == true) {
                relationBg = R.drawable.bg_relation_friend
            }
        }
        mBinding.relationView.text = relation
        mBinding.relationView.setBackgroundResource(relationBg)
        // Example: a friend who is neither the partner nor close gets bg_relation_friend with no
        // text and stays visible.
        mBinding.relationView.visibility =
            if (relationBg == 0) View.GONE else View.VISIBLE
    }

    fun setData(avatarUrl: String) {
        mBinding.avatarView.loadAvatar(avatarUrl)
    }

}
