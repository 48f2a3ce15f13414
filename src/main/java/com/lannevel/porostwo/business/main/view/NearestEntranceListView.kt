/*
 * Fills each acquaintance row with an avatar, a nickname and a status text, then a relation tag
 * whose text, background and text color depend on relation_desc. onBindItem is the base list's
 * hook for each row, and it hands the tag to bindRelationTag.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemNearestEntranceBinding
import com.lannevel.poros.entity.Acquaintance
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCropped
import com.lannevel.porostwo.widgets.SimpleRecyclerView

/**
 * @Description: 最近联系结果列表
 */
class NearestEntranceListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SimpleRecyclerView<Acquaintance, ItemNearestEntranceBinding>(
    context,
    attrs,
    defStyle
) {

    override fun onBindItem(itemViewBinding: ItemNearestEntranceBinding, data: Acquaintance, position: Int) {
        itemViewBinding.avatarIv.loadCropped(data.avatar_url)
        itemViewBinding.nameTv.text = data.nick_name
        itemViewBinding.descTv.text = data.status_str

        // 关系标签：根据 relation_desc 动态设置文本、背景和颜色
        bindRelationTag(itemViewBinding, data.relation_desc)
    }

    /**
     * 根据关系类型动态设置标签
     */
    private fun bindRelationTag(itemViewBinding: ItemNearestEntranceBinding, relationDesc: String?) {
        // A null or empty label hides the tag and returns early. Reused rows keep their old state,
        // so visibility is set on both paths; otherwise a tag from an earlier item could show up
        // in a row that has none.
        if (relationDesc.isNullOrEmpty()) {
            itemViewBinding.relationshipTv.visibility = View.GONE
            return
        }

        itemViewBinding.relationshipTv.visibility = View.VISIBLE
        itemViewBinding.relationshipTv.text = relationDesc

        // Each known label gets its own background drawable and text color. The colors are ARGB
        // Long literals turned into Int with toInt(), because 0xFF in the top byte does not fit a
        // positive Int.
        when (relationDesc) {
            "CP" -> {
                itemViewBinding.relationshipTv.setBackgroundResource(R.drawable.shape_get_sub_works_tag)
                itemViewBinding.relationshipTv.setTextColor(0xFFFF5B8F.toInt())
            }

            "知己" -> {
                itemViewBinding.relationshipTv.setBackgroundResource(R.drawable.shape_get_sub_works_tag4)
                itemViewBinding.relationshipTv.setTextColor(0xFFFF5B5B.toInt())
            }

            "闺蜜" -> {
                itemViewBinding.relationshipTv.setBackgroundResource(R.drawable.shape_get_sub_works_tag2)
                itemViewBinding.relationshipTv.setTextColor(0xFFFF5BF7.toInt())
            }

            "铁铁" -> {
                itemViewBinding.relationshipTv.setBackgroundResource(R.drawable.shape_get_sub_works_tag3)
                itemViewBinding.relationshipTv.setTextColor(0xFF5B7CFF.toInt())
            }

            else -> {
                // Unrecognised labels are still shown, with the same background and color as "CP".
                // For example, a label such as "同学" shows its own text in the pink CP style.
                itemViewBinding.relationshipTv.setBackgroundResource(R.drawable.shape_get_sub_works_tag)
                itemViewBinding.relationshipTv.setTextColor(0xFFFF5B8F.toInt())
            }
        }
    }
}
