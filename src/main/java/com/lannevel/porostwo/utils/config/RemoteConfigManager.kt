package com.lannevel.porostwo.utils.config

/** The remote switches, read by most callers under this name. */
typealias RemoteConfigManager = ConfigManager
