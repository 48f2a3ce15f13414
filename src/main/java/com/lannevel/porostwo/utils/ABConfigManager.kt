package com.lannevel.porostwo.utils

/** The callers' second name for the app's config holder, AppConfigManager. */
typealias ABConfigManager = AppConfigManager
