/*
 * Groups the cp info, blind box progress and cp space flag read from JSON; the setters are
 * private, so outside code can only read them.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class CpInfoBean : BaseBean() {

    // cp信息
    @SerializedName("only_cp_info")
    var cpInfo: CpOnlyInfo? = null
        private set

    // cp蛋
    @SerializedName("cp_blind_box_progess")
    var cpPelnoVelProgress: FamilyUserInfo.CpBlindInfo? = null
        private set

    /**
     * Null means the key was absent, which is distinct from false.
     */
    @SerializedName("has_cp_space")
    var hasCpSpace: Boolean? = null
        private set

}
