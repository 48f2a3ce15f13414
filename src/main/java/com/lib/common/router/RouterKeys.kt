/*
 * Lists the keys used by router navigation as enum constants.
 */
package com.lib.common.router

/**
 * 路由跳转所用到的 key
 */
enum class RouterKeys {
    ROUTER_REPORT_USER,
    USER_CENTER,
    LIVE_VOICE,
}
