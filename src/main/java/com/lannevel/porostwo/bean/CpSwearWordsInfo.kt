/*
 * Wraps a single non-null swear_words string that defaults to empty.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class CpSwearWordsInfo (
        var swear_words: String = ""
) : BaseBean()
