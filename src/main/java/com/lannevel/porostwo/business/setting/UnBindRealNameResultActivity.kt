/*
 * Confirmation page shown through its router path after an unbind succeeds; its done button only
 * closes this page.
 */
package com.lannevel.porostwo.business.setting

import android.os.Bundle
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityUnBindRealResultBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.widgets.setClickListener

@Router(path = "/poros/unbind_real_name_result")
class UnBindRealNameResultActivity : BaseActivity<ActivityUnBindRealResultBinding>() {

    override fun getPageId(): String = "p_unbind_result"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.btnDone.setClickListener { finish() }
    }
}
