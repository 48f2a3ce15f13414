/*
 * Mutable holder for one intimacy level, where every field is a nullable String defaulting to
 * null.
 */
package com.lannevel.porostwo.bean

data class IntimateLevelItem(
        var name: String? = null,
        var intimacy_score: String? = null,
        var keep_intimacy_score: String? = null,
        var level_icon: String? = null,
        var level_tag: String? = null
)
