/*
 * Bundles one constant from each themed enum, so a single value selects the open, result, hit
 * animation, cp space, notification and dialog resources together.
 */
package com.lannevel.libsprite.provider

enum class GoldenTheme(
    val openGoldenTheme: OpenGoldenTheme,
    val hitGoldenResultThemeGroup: HitGoldenResultThemeGroup,
    val hitAnim: GoldenHitAnim,
    val cpSpaceTheme: CpSpaceTheme,
    val sysNotifyMsgTheme: GoldenHitSystemNotifyTheme,
    val dialogResourceProvider: GoldenDialogResourceProvider
) {


    //祥龙
    Dragon(
        openGoldenTheme = OpenGoldenTheme.Dragon,
        hitGoldenResultThemeGroup = HitGoldenResultThemeGroup.Dragon,
        hitAnim = GoldenHitAnim.Dragon,
        cpSpaceTheme = CpSpaceTheme.Dragon,
        sysNotifyMsgTheme = GoldenHitSystemNotifyTheme.Dragon,
        dialogResourceProvider = GoldenDialogResourceProvider.Dragon
    );

    companion object {

        /**
         * Returns the same constant on every call. Adding new constants does not change this
         * result.
         */
        fun getDefault(): GoldenTheme {
            // 主题固定
            return GoldenTheme.Dragon
        }

    }
}
