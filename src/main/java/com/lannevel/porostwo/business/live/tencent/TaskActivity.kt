/*
 * Shows the task center only for users with a special sign role, and leaves the container empty
 * for everyone else. The user's isFreshKpi flag chooses which of two task tab fragments goes into
 * the container. Both fragments receive the same sign role and starting tab.
 */
package com.lannevel.porostwo.business.live.tencent

import android.os.Bundle
import com.didi.drouter.annotation.Router
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.ActivityTaskBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.live.tencent.task.NewVoiceSignTaskTabFragment
import com.lannevel.porostwo.business.live.tencent.task.VoiceSignTaskTabFragment

@Router(path = "/poros/task_center")
class TaskActivity : BaseActivity<ActivityTaskBinding>() {

    override fun getPageId(): String {
        return "p_task"
    }

    override fun needTransparent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AccountUtil.hasSpecialSignRole()) {
            // A null sign_role is passed on as 0.
            val signRole = AccountUtil.getUserInfo()!!.sign_role ?: 0
            // Defaults to the first tab when the caller gives no "tab_index" extra.
            val tabIndex = intent.getIntExtra("tab_index", 0)
            if (AccountUtil.getUserInfo()?.isFreshKpi() == true) {
                // Using replace means a recreated activity swaps out any fragment already in the
                // container instead of stacking a second one.
                supportFragmentManager.beginTransaction().replace(
                    R.id.container, NewVoiceSignTaskTabFragment.newInstance(signRole, tabIndex)
                ).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().replace(
                    R.id.container, VoiceSignTaskTabFragment.newInstance(signRole, tabIndex)
                ).commitAllowingStateLoss()
            }
        }
    }
}
