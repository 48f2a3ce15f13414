package com.lannevel.porostwo.utils

import com.lannevel.porostwo.bean.CpOnlyInfo

/** A message's CP info names no CP: neither the CP's id nor an avatar to show. */
fun CpOnlyInfo.isCpInfoEmpty(): Boolean =
    cp_user_id.isNullOrEmpty() && cp_avatar_url.isNullOrEmpty() && avatar_url.isNullOrEmpty()
