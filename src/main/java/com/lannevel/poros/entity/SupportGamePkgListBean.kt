/*
 * Wraps a nullable list of package-name strings in a BaseBean.
 */
package com.lannevel.poros.entity

/**
 * 支持的游戏包名列表
 */
class SupportGamePkgListBean : BaseBean() {
    var result: List<String>? = null
}
