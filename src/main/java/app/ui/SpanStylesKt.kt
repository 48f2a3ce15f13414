/*
 * Extension helpers that decorate TextViews and SpanUtils chains with user badges, such as level,
 * gender/age, type, role and tip icons, plus a RecyclerView spacing decoration. Level icons and
 * level colors both bucket the level by dividing by 20 and clamping to the last entry of their
 * table. Much of the styling branches on AppConfigManager.isNormalReleaseUser(), which picks bold
 * or default typeface, icon size, text padding and whether level colors apply. Each span builder
 * returns the SpanUtils so calls chain, and the top-level "Of" functions forward to the extensions
 * for callers that pass the span as an argument.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.UserBadgeUtils
import com.lannevel.porostwo.widgets.BackgroundImageSpan

/**
 * Type codes for which appendTypeIcon and appendTypeIconAlt add an icon: 0 and 1 have their own
 * icons, 3 falls to the else branch, and any other value or null appends nothing.
 */
private val validTypes = intArrayOf(0, 1, 3)
private val roleCodes = arrayOf("1", "2")
/**
 * Ten icons, one per 20-level bucket, so levels 180 and above all share the last icon.
 */
private val badgeIcons = intArrayOf(
    R.drawable.ic_new_charm_20,
    R.drawable.ic_new_charm_40,
    R.drawable.ic_new_charm_60,
    R.drawable.ic_new_charm_80,
    R.drawable.ic_new_charm_100,
    R.drawable.ic_new_charm_120,
    R.drawable.ic_new_charm_140,
    R.drawable.ic_new_charm_160,
    R.drawable.ic_new_charm_180,
    R.drawable.ic_new_charm_200
)
/**
 * Eleven entries, one more than badgeIcons, so with the same divide-by-20 bucketing index 10 is
 * reached only for levels 200 and above.
 */
private val levelColors = intArrayOf(
    Color.parseColor("#9D6F00"),
    Color.parseColor("#10842D"),
    Color.parseColor("#0E7FAD"),
    Color.parseColor("#813FAF"),
    Color.parseColor("#B61193"),
    Color.parseColor("#FF4085"),
    Color.parseColor("#F1471E"),
    Color.parseColor("#FFFFFF"),
    Color.parseColor("#FFFFFF"),
    Color.parseColor("#FFFFFF"),
    Color.parseColor("#FFFFFF")
)

/**
 * Returns the same array instance, so a caller that writes into it changes which types the icon
 * helpers accept.
 */
internal fun getValidTypes(): IntArray = validTypes

/**
 * 给 RecyclerView 添加固定内边距
 */
internal fun RecyclerView.addPaddingDecoration(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) = addItemDecoration(object : RecyclerView.ItemDecoration() {
    // Every item gets the same offsets, so between two adjacent items the gap is the bottom of one
    // plus the top of the next.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
})

/**
 * 设置用户等级角标
 */
internal fun TextView.setLevelBadge(level: Int, paddingRight: Int = SizeUtils.dp2px(3f)) {
    // Background icon and text color come from the same level bucket, so they change together
    // every 20 levels.
    setBackgroundResource(getLevelIcon(level))
    text = if (AppConfigManager.isNormalReleaseUser()) {
        "\u9b45$level"
    } else {
        "\u9b45·$level"
    }
    // Left padding equal to getIconSize() starts the text that far in from the background's left
    // edge.
    setPadding(getIconSize(), 0, paddingRight, 0)
    setTextColor(getLevelColor(level))
    typeface = if (AppConfigManager.isNormalReleaseUser()) {
        Typeface.DEFAULT_BOLD
    } else {
        Typeface.DEFAULT
    }
}

/**
 * 根据等级获取角标图标
 */
internal fun getLevelIcon(level: Int): Int {
    // Integer division picks the bucket, e.g. level 45 gives 2 (the 60 icon) and level 250 gives
    // 12, clamped to 9. Expects level above -20, because coerceAtMost only bounds from above and a
    // negative index throws.
    val index = level / 20
    val maxIndex = badgeIcons.lastIndex
    return badgeIcons[index.coerceAtMost(maxIndex)]
}

/**
 * 获取角标图标大小
 */
internal fun getIconSize(): Int =
    SizeUtils.dp2px((if (AppConfigManager.isNormalReleaseUser()) 16f else 19f))

/**
 * 根据等级获取文字颜色
 */
internal fun getLevelColor(level: Int): Int {
    // Same bucketing as getLevelIcon but clamped at 10, e.g. level 210 gives 10 and level 150
    // gives 7.
    val index = level / 20
    val maxIndex = levelColors.lastIndex
    val colorIndex = index.coerceAtMost(maxIndex)
    // When isNormalReleaseUser() is false the computed index is ignored and the color is always
    // white.
    return if (AppConfigManager.isNormalReleaseUser()) {
        levelColors[colorIndex]
    } else {
        Color.parseColor("#FFFFFF")
    }
}

/**
 * 获取角标文字内边距
 */
private fun getTextBadgePadding(): Int =
    if (AppConfigManager.isNormalReleaseUser()) SizeUtils.dp2px(13f) else SizeUtils.dp2px(16f)

/**
 * 添加性别图标
 */
internal fun SpanUtils.appendImageSpan(gender: String): SpanUtils {
    return appendImage(UserBadgeUtils.genderIconRes(gender), SpanUtils.ALIGN_CENTER)
}

/**
 * 添加类型图标
 */
internal fun SpanUtils.appendTypeIcon(integer: Int?): SpanUtils {
    // Null or unlisted types return the builder unchanged, with no spacing added either.
    if (integer != null && validTypes.contains(integer)) {
        // The 4dp space separates the icon from whatever was appended before it; the other append
        // helpers use the same gap.
        return appendSpace(SizeUtils.dp2px(4f))
            .appendImage(
                when (integer) {
                    0 -> R.mipmap.icon_meng_female
                    1 -> R.mipmap.icon_meng_male
                    else -> R.mipmap.icon_meng_leader
                },
                SpanUtils.ALIGN_CENTER
            )
    }
    return this
}

/**
 * 添加类型图标（类型 3 使用另一图标）
 */
internal fun SpanUtils.appendTypeIconAlt(integer: Int?): SpanUtils {
    // Identical to appendTypeIcon except that type 3 maps to the leader_new icon.
    if (integer != null && validTypes.contains(integer)) {
        return appendSpace(SizeUtils.dp2px(4f))
            .appendImage(
                when (integer) {
                    0 -> R.mipmap.icon_meng_female
                    1 -> R.mipmap.icon_meng_male
                    else -> R.mipmap.icon_meng_leader_new
                },
                SpanUtils.ALIGN_CENTER
            )
    }
    return this
}

/**
 * 添加角色图标
 */
internal fun SpanUtils.appendRoleIcon(role: String): SpanUtils {
    // Only "3" selects icon_leader; every other role string gets the group leader icon.
    return appendSpace(SizeUtils.dp2px(4f))
        .appendImage(
            when (role) {
                "3" -> R.mipmap.icon_leader
                else -> R.mipmap.icon_group_leader
            },
            SpanUtils.ALIGN_CENTER
        )
}

/**
 * 根据角色编码添加图标
 */
internal fun SpanUtils.appendRoleIconByCode(role: String): SpanUtils {
    // Codes "1" and "2" have dedicated icons; any other code falls back to icon_older.
    return appendSpace(SizeUtils.dp2px(4f))
        .appendImage(
            when (role) {
                "1" -> R.mipmap.icon_elder
                "2" -> R.mipmap.icon_vice_elder
                else -> R.mipmap.icon_older
            },
            SpanUtils.ALIGN_CENTER
        )
}

/**
 * 添加可点击的提示图标
 */
internal fun SpanUtils.appendTipLink(type: String, tipClick: (String) -> Unit): SpanUtils {
    // setClickSpan applies to the image appended just before it, so tapping the tip icon calls
    // tipClick with the type passed in here.
    return appendSpace(SizeUtils.dp2px(4f))
        .appendImage(R.mipmap.icon_tips, SpanUtils.ALIGN_CENTER)
        .setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                tipClick.invoke(type)
            }
        })
}

/**
 * 添加用户等级角标
 */
internal fun SpanUtils.appendLevelBadge(level: Int, context: Context): SpanUtils {
    // Text is sized 9 with the dp flag set and colored by the level bucket, while
    // BackgroundImageSpan draws the level icon at 14dp behind it. Bold is applied only when
    // isNormalReleaseUser() is true.
    return appendSpace(SizeUtils.dp2px(4f))
        .append(UserBadgeUtils.formatLevel(level))
        .setFontSize(9, true)
        .setForegroundColor(getLevelColor(level))
        .setSpans(
            BackgroundImageSpan(
                getLevelIcon(level),
                ContextCompat.getDrawable(context, getLevelIcon(level)),
                SizeUtils.dp2px(14f),
                getLevelColor(level)
            ).also {
                // Left margin equals getIconSize(), matching the left padding that setLevelBadge
                // uses for the TextView form.
                it.setLeftMargin(getIconSize().toFloat())
            }
        ).also {
            if (AppConfigManager.isNormalReleaseUser()) {
                it.setBold()
            }
        }
}

/**
 * 设置性别年龄角标
 */
internal fun TextView.setGenderAge(gender: String, age: String) {
    // getBadgeRes yields a pair, destructured here into a background resource and a text color.
    UserBadgeUtils.getBadgeRes(gender).let { (background, color) ->
        setBackgroundResource(background)
        text = age
        // Left padding is 13dp or 16dp depending on isNormalReleaseUser(); right padding is a
        // fixed 5dp.
        this.setPadding(getTextBadgePadding(), 0, SizeUtils.dp2px(5f), 0)
        setTextColor(color)
        typeface = if (AppConfigManager.isNormalReleaseUser()) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
    }
}

/**
 * 添加性别年龄角标
 */
internal fun SpanUtils.appendGenderAge(gender: String, age: String, context: Context): SpanUtils {
    // The same pair as setGenderAge; its second element colors the appended age text, which is
    // followed by two spaces.
    val res = UserBadgeUtils.getBadgeRes(gender)
    return appendSpace(SizeUtils.dp2px(4f))
        .append("$age  ")
        .setFontSize(10, true)
        .setForegroundColor(res.second)
        .setSpans(
            UserBadgeUtils.createBadge(context, gender)
        ).also {
            if (AppConfigManager.isNormalReleaseUser()) {
                it.setBold()
            }
        }
}

/**
 * 添加用户等级角标
 */
internal fun SpanUtils.appendUserLevel(userLevel: String, context: Context): SpanUtils {
    val (iconRes, color) = UserBadgeUtils.getLevelBadgeRes(userLevel)
    // Badge size comes from the numeric level, while icon, color and text come from the original
    // string.
    val size = UserBadgeUtils.getBadgeSize(userLevel.parseIntOrZero())
    return appendSpace(SizeUtils.dp2px(4f))
        .append(UserBadgeUtils.formatLevelText(userLevel))
        .setFontSize(9, true)
        .setForegroundColor(color)
        .setSpans(
            BackgroundImageSpan(
                iconRes,
                ContextCompat.getDrawable(context, iconRes),
                SizeUtils.dp2px(14f),
                color
            ).also {
                // Intrinsic width is used only when isNormalReleaseUser() is true. The left margin
                // comes from getBadgeSize here rather than getIconSize as in appendLevelBadge.
                it.setUseIntrinsicWidth(AppConfigManager.isNormalReleaseUser())
                it.setLeftMargin(size)
            }
        ).also {
            if (AppConfigManager.isNormalReleaseUser()) {
                it.setBold()
            }
        }
}

/** The span builders above with the span as the first argument (the form some dialogs and holders call). */
@JvmName("appendGenderAgeOf")
internal fun appendGenderAge(span: SpanUtils, gender: String, age: String, context: Context) = span.appendGenderAge(gender, age, context)

@JvmName("appendUserLevelOf")
internal fun appendUserLevel(span: SpanUtils, userLevel: String, context: Context) = span.appendUserLevel(userLevel, context)

@JvmName("appendLevelBadgeOf")
internal fun appendLevelBadge(span: SpanUtils, level: Int, context: Context) = span.appendLevelBadge(level, context)

@JvmName("appendRoleIconByCodeOf")
internal fun appendRoleIconByCode(span: SpanUtils, role: String) = span.appendRoleIconByCode(role)
