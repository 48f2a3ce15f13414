package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * The intimacy heat ball of a 1:1 chat: the answer of the unique_cp_keep endpoint, or one built
 * from the chat partner's profile.
 */
class UniqueCpKeep : BaseBean() {
    var info: UniqueCpKeepInfo? = null
}
