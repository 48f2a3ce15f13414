/*
 * Describes one CP pair row. Its snake_case field names match the JSON keys directly, and every
 * field starts as an empty string but can still be set to null.
 */
package com.lannevel.porostwo.bean

class ManageFamilyCpDataItem {
    var male_nickname: String? = ""
    var male_avatar_url: String? = ""
    var female_nickname: String? = ""
    var female_avatar_url: String? = ""
    var cp_level: String? = ""
    var cp_level_icon: String? = ""
    var days: String? = ""
    var last_7day_cp_score: String? = ""
    var total_cp_score: String? = ""
}
