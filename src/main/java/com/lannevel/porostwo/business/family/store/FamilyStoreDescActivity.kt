/*
 * A transparent-bar activity that shows the family store description layout, shifts its header
 * below the status bar and closes on back.
 */
package com.lannevel.porostwo.business.family.store

import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityFamilyStoreDescBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.widgets.setClickListener

@Router(path = "/poros/family_store_desc")
class FamilyStoreDescActivity : BaseActivity<ActivityFamilyStoreDescBinding>() {

    override fun getPageId() = "prb_family_store_desc"

    override fun needTransparent() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because needTransparent returns true, this margin keeps the header from sitting under
        // the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.headLayout)

        mBinding.back.setClickListener() {
            finish()
        }
    }
}
