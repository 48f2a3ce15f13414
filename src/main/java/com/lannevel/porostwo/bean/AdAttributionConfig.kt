package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * 广告归因配置
 */
class AdAttributionConfig : BaseBean() {
    /**
     * source_id
     */
    var source_id = ""

    /**
     * sec_key
     */
    var sec_key = ""
}
