/*
 * Pairs one theme's success and fail result styles, so callers pick a style by outcome.
 */
package com.lannevel.libsprite.provider

enum class HitGoldenResultThemeGroup(
    val success: HitGoldenResultTheme,
    val fail: HitGoldenResultTheme
) {

    //祥龙
    Dragon(
        success = HitGoldenResultTheme.DragonSuccess,
        fail = HitGoldenResultTheme.DragonFail
    ),

}
