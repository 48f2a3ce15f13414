/*
 * Describes one dynamic badge by its name, local image path and size in dp, with default sizes and
 * min and max size bounds kept as constants.
 */
package com.lannevel.porostwo.business.live.tencent.bean

/**
 * 动态徽章实体
 */
data class DynamicBadge(
    /** 徽章标识 */
    val name: String,

    /** 图片本地路径，可能为空 */
    val localPath: String,

    /** 徽章宽度（dp） */
    val widthDp: Int = DEFAULT_WIDTH_DP,

    /** 徽章高度（dp） */
    val heightDp: Int = DEFAULT_HEIGHT_DP
) {
    /**
     * Valid only when name and localPath are both non-empty; the dp sizes are not checked against
     * the bounds here.
     */
    val isValid: Boolean
        get() = name.isNotEmpty() && localPath.isNotEmpty()

    companion object {
        const val DEFAULT_WIDTH_DP = 20
        const val DEFAULT_HEIGHT_DP = 16
        const val MIN_WIDTH_DP = 8
        const val MAX_WIDTH_DP = 120
        const val MIN_HEIGHT_DP = 8
        const val MAX_HEIGHT_DP = 28
    }
}
