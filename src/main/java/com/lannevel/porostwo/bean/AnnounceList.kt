/*
 * Pairs paging data with a list of official rooms, empty by default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class AnnounceList(
        var page_info: BaseBean? = null,
        var rooms_info: MutableList<OfficialRoom>? = ArrayList()
):BaseBean()
