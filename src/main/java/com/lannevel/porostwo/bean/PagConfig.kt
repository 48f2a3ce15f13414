/*
 * Holds two PagGiftConfig lists, one for images and one for text. Callers can read but not
 * reassign them, and both start null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class PagConfig: BaseBean() {

    /**
     * 图片key_name 配置表
     */
    var img_config: List<PagGiftConfig>? = null
        private set

    /**
     * 文字key_name 配置表
     */
    var txt_config: List<PagGiftConfig>? = null
        private set
}
