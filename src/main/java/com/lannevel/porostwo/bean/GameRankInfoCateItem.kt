/*
 * One option inside a rank category with selection and enabled flags; equality and hashing use
 * only des, so the flags never affect comparison.
 */
package com.lannevel.porostwo.bean

data class  GameRankInfoCateItem (var des: String, var isSelect: Boolean = false, var isEnable: Boolean = true) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other or any subclass fails this class check, so both return false.
        if (other?.javaClass != javaClass) return false
        return des == (other as GameRankInfoCateItem).des
    }

    override fun hashCode(): Int {
        return des.hashCode()
    }

    override fun toString(): String {
        return "GameRankInfoCateItem(des=$des, isSelect=$isSelect, isEnable=$isEnable)"
    }
}
