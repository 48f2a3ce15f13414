/*
 * Wraps the access change entries sent in one request; the list starts empty.
 */
package com.lannevel.porostwo.bean

/**
 * 申请权限时网络请求的数据
 */
class AccessReqNetworkInfo {

    var list = arrayListOf<AccessReqNetItemInfo>()
}
