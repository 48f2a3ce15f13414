/*
 * Holds the resources for the cp space screen: a title, an icon, three pairs of task icons and the
 * about text. There is one constant per theme.
 */
package com.lannevel.libsprite.provider

import com.lannevel.base.ext.toStringResOrEmpty
import com.lannevel.libsprite.R

/**
 * The string lookups in each constant run once, when the enum class is first initialized. The
 * stored strings are not read again afterwards.
 */
enum class CpSpaceTheme(
    val title: String,
    val icon: Int,
    val taskIconArr: List<Pair<Int, Int>>,
    val aboutGoldenTitle: String,
    val aboutGoldenContent: String
) {



    // 祥龙
    Dragon(
        title = R.string.cp_space_dragon_title.toStringResOrEmpty(),
        icon = R.drawable.cp_space_dragon_icon,
        taskIconArr = listOf(
            R.drawable.cp_space_task_icon_1_first to R.drawable.cp_space_task_icon_1_second,
            R.drawable.cp_space_task_icon_2_first to R.drawable.cp_space_task_icon_2_second,
            R.drawable.cp_space_task_icon_3_first to R.drawable.cp_space_task_icon_3_second
        ),
        aboutGoldenTitle = R.string.about_golden_title.toStringResOrEmpty(),
        aboutGoldenContent = R.string.about_golden_content.toStringResOrEmpty()
    ),

}
