/*
 * Builds and renders a user's profile tags in a FlowLayout. createTags assembles an ordered list:
 * a place tag styled by gender, a level tag when gender is 1 and level is non-negative, a charm
 * tag, then ranking and medals tags when they are non-zero. getView inflates a fresh item view per
 * tag and applies only the attributes the tag sets. Zero and -1 act as "not set" markers, so the
 * layout's defaults stay in effect for those attributes.
 */
package app.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.getIconSize
import app.ui.getLevelColor
import app.ui.getLevelIcon
import com.lannevel.poros.R
import com.lannevel.porostwo.bean.UserTag
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.UserBadgeUtils
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * datas is kept so getView can check each position against the same list handed to TagAdapter.
 */
class UserTagAdapter(private var datas: ArrayList<UserTag>?) : TagAdapter<UserTag>(datas) {

    override fun getView(parent: FlowLayout, position: Int, tag: UserTag): View {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_user_tag, parent, false)
        // For a null list or an out-of-range position, the bare inflated view is returned
        // unstyled. For an empty list, 0..-1 contains no position.
        if (datas != null && position in 0..datas!!.size - 1) {
            val icon = view.findViewById<ImageView>(R.id.iconView)
            val label = view.findViewById<TextView>(R.id.labelTv)
            if (tag.bgResId != 0) {
                view.setBackgroundResource(tag.bgResId)
            }

            if (tag.iconResId != 0) {
                icon.isVisible = true
                icon.setImageResource(tag.iconResId)
            }

            // Checked after iconResId, so hideIcon wins when both are set.
            if (tag.hideIcon) {
                icon.isVisible = false
            }

            if (tag.textColor != 0) {
                label.setTextColor(tag.textColor)
            }

            // Only -1 skips this step, so a margin of 0 is still applied.
            if (tag.marginStart != -1) {
                // 在代码中动态设置最小间距
                val params = label.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = tag.marginStart
                // Reassigning layoutParams makes the label request a new layout with the changed
                // margin.
                label.layoutParams = params
            }

            label.text = tag.text
        }
        return view
    }

    companion object UserTagFactory {
        fun createTags(
            gender: Int,
            place: String,
            level: Int,
            charmLevel: Int,
            medals: Int? = null,
            ranking: Int? = null,
        ): ArrayList<UserTag> {
            val tags = ArrayList<UserTag>()
            val placeTag = UserTag()
            // The result pair is destructured into a background resource and a text colour, looked
            // up by gender passed as a string.
            val (genderBg, genderIconColor) = UserBadgeUtils.getBadgeRes(gender.toString())
            placeTag.bgResId = genderBg
            placeTag.text = place
            placeTag.textColor = genderIconColor
            placeTag.hideIcon = true
            placeTag.marginStart = DensityUtils.dpToPxInt(8)
            tags.add(placeTag)

            // Both conditions must hold. For example, gender 2 with level 5 gets no level tag, and
            // gender 1 with level -1 gets none either.
            if (level >= 0) {
                if (gender == 1) {
                    val levelTag = UserTag()
                    val (levelBg, levelIcon) = UserBadgeUtils.getLevelBadgeRes(level.toString())
                    levelTag.bgResId = levelBg
                    levelTag.text = "Lv.$level"
                    levelTag.textColor = levelIcon
                    levelTag.hideIcon = true
                    levelTag.marginStart = UserBadgeUtils.getBadgeSize(level).toInt()
                    tags.add(levelTag)
                }
            }

            val charmTag = UserTag()
            // The prefix depends on AppConfigManager.isNormalReleaseUser(). For charm level 3, the
            // text is the prefix followed by "3 ", including the trailing space.
            charmTag.text = "${if (AppConfigManager.isNormalReleaseUser()) " 魅" else " 魅·"}$charmLevel "
            charmTag.textColor = getLevelColor(charmLevel)
            charmTag.bgResId = getLevelIcon(charmLevel)
            charmTag.marginStart = getIconSize()
            charmTag.hideIcon = true
            tags.add(charmTag)
            // Null and 0 both skip the tag. For example, ranking 3 yields the text "全场榜3 ".
            if (ranking!=null && ranking!=0) {
                val rankingTag = UserTag()
                rankingTag.bgResId = R.mipmap.chat_ranking_bg
                rankingTag.text = "全场榜$ranking "
                // 0xFFE1B57C does not fit in Int, so it is a Long literal. toInt keeps its low 32
                // bits as the ARGB colour value.
                rankingTag.textColor = 0xFFE1B57C.toInt()
                tags.add(rankingTag)
            }
            // As with ranking, a null or 0 medal count adds no tag. For example, 2 yields "可救2人".
            if (medals!=null && medals!=0) {
                val medalsTag = UserTag()
                medalsTag.bgResId = R.drawable.chat_medals_bg
                medalsTag.hideIcon = true
                medalsTag.text = "可救${medals}人"
                medalsTag.textColor = 0xFF5C3C32.toInt()
                tags.add(medalsTag)
            }
            return tags
        }
    }
}
