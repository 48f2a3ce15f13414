package com.lannevel.porostwo.bean

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.porostwo.utils.MmkvUtil

/**
 * The CP home's guide-to-channel popup: how many it may still show today ([count]), when the last
 * one was due ([showTime]) and when one last showed ([realShowTime]), kept in MMKV.
 */
data class FamilyGuideDialogParam(
    var count: Int = 0,
    var showTime: Long = 0L,
    var realShowTime: Long = 0L
) {
    companion object {
        private const val KEY = "FAMILY_GUIDE_DIALOG_PARAM"

        /** The stored param, or null before the first popup. */
        fun getFamilyGuideDialogParam(): FamilyGuideDialogParam? {
            val json = MmkvUtil.decodeString(KEY, "")
            return if (json.isEmpty()) null else GsonUtils.fromJson(json, FamilyGuideDialogParam::class.java)
        }

        fun update(param: FamilyGuideDialogParam) {
            MmkvUtil.encode(KEY, GsonUtils.toJson(param))
        }
    }
}
