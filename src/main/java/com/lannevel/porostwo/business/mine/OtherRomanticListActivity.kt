/*
 * Shows the romantic list between targetId and cpTargetId, both taken from intent extras. The
 * views are prepared first; then the data is bound, or the page closes with a toast if targetId is
 * null or empty.
 */
package com.lannevel.porostwo.business.mine

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityOtherRomanticListBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.widgets.setClickListener
import app.extras.extraDelegate

@Router(path = "/poros/cp_romantic_list_info")
class OtherRomanticListActivity : BaseActivity<ActivityOtherRomanticListBinding>() {
    var targetId: String? by extraDelegate("targetId")
    var cpTargetId: String? by extraDelegate("cpTargetId")

    override fun getPageId(): String = "OtherRomanticListActivity"

    override fun needTransparent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // A null or empty targetId ends the page before the view is bound.
        if (targetId.isNullOrEmpty()) {
            ToastUtils.showShort("数据异常")
            finish()
            return
        }
        // targetId is non-empty at this point, so only a missing cpTargetId falls back to an empty
        // string.
        mBinding.romanticView.bindCpInfo(targetId ?: "", cpTargetId ?: "")
    }

    private fun initView() {
        mBinding.ivBack.setClickListener { finish() }
        // Runs before initData, so the view is initialised before bindCpInfo is called.
        mBinding.romanticView.initViews()

    }


}
