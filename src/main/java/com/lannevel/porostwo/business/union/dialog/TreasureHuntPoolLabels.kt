/*
 * Maps each treasure hunt pool to a fixed Chinese display name. The when has a branch for every
 * enum constant and no else, so adding a pool fails compilation until it gets a name here.
 */
package com.lannevel.porostwo.business.union.dialog

object TreasureHuntPoolLabels {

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
