package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class CpInfoBean : BaseBean() {

    // cp信息
    @o000OO_2("only_cp_info")
    var cpInfo: CpOnlyInfo? = null
        /**
         * Setters are private, so code outside this class can only read these values.
         */
        private set

    // cp蛋
    @o000OO_2("cp_blind_box_progess")
    var cpPelnoVelProgress: FamilyUserInfo.CpBlindInfo? = null
        private set

    /**
     * Null when unset, which is distinct from false.
     */
    @o000OO_2("has_cp_space")
    var hasCpSpace: Boolean? = null
        private set

}
