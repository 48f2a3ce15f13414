/*
 * Returns the same fixed Chinese pool names as TreasureHuntPoolLabels. JvmStatic lets Java call it
 * without INSTANCE, and any new pool needs a branch here before the code compiles.
 */
package com.lannevel.porostwo.business.union.dialog

object TreasureHuntPoolNames {

    @JvmStatic
    fun getPoolName(pool: FamilyTreasureHuntDialog.TreasureHuntPool): String {
        return when (pool) {
            FamilyTreasureHuntDialog.TreasureHuntPool.MYTH -> "神话宝池"
            FamilyTreasureHuntDialog.TreasureHuntPool.LEGEND -> "传说宝池"
            FamilyTreasureHuntDialog.TreasureHuntPool.LUCKY -> "幸运宝池"
            FamilyTreasureHuntDialog.TreasureHuntPool.EPIC -> "史诗宝池"
            FamilyTreasureHuntDialog.TreasureHuntPool.RARE -> "珍稀宝池"
        }
    }
}
