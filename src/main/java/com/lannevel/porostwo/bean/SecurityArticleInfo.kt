/*
 * Wraps a nullable list of security article items in a BaseBean.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class SecurityArticleInfo : BaseBean() {
    var articles: List<SecurityArticleItem>? = null
}
