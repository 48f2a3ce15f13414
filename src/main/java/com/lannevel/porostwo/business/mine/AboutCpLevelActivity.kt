/*
 * Registers a screen at router path "/poros/about_cp_level" whose page id is "about_cp_level" and
 * whose layout comes from its binding.
 */
package com.lannevel.porostwo.business.mine

import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityAboutCpLevelBinding
import com.lannevel.porostwo.base.BaseActivity

@Router(path = "/poros/about_cp_level")
class AboutCpLevelActivity : BaseActivity<ActivityAboutCpLevelBinding>() {
    override fun getPageId(): String = "about_cp_level"
}
