/*
 * Groups a description, background URL, coin cap text, one table header item and a list of body
 * items.
 */
package com.lannevel.porostwo.bean

import java.util.ArrayList

data class SecondBody(
    var desc: String? = null,
    var background_url: String? = null,
    var max_get_coins: String? = null,
    var table_header: TableItem? = null,
    var table_body: ArrayList<TableItem>? = null,
)
