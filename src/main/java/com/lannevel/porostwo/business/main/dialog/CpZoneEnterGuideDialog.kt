/*
 * Shows a guide dialog that only its ivKnow button can close, because outside taps and back
 * presses are disabled. Callers pass the entrance image's size and top margin through
 * setEnterLayout before showing. onShowing then applies them to ivEnter, stores 0 under
 * CP_ZONE_ENTER_GUIDE and posts to the app-wide cpZoneEnterLiveData.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import app.media.utils.AppUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpZoneEnterGuideBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.setClickListener

class CpZoneEnterGuideDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogCpZoneEnterGuideBinding

    private var width = 0
    private var height = 0
    private var topMargin = 0

    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_cp_zone_enter_guide)
    }

    /** The enter image's width, height and top margin in px; set before the dialog shows. */
    fun setEnterLayout(width: Int, height: Int, topMargin: Int) {
        this.width = width
        this.height = height
        this.topMargin = topMargin
    }

    override fun onShowing() {
        super.onShowing()
        // The value is stored and the live data is posted on every showing, not only the first.
        MmkvUtil.encode("CP_ZONE_ENTER_GUIDE", 0)
        AppUtils.getAppViewModel().cpZoneEnterLiveData().postValue(Any())

        mBinding.ivEnter.apply {
            val params = layoutParams as RelativeLayout.LayoutParams
            // The qualified this is needed because inside apply, bare width and height would
            // resolve to the ImageView's own properties. If setEnterLayout was never called, both
            // become 0.
            params.width = this@CpZoneEnterGuideDialog.width
            params.height = this@CpZoneEnterGuideDialog.height
            params.topMargin = topMargin
            layoutParams = params
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCpZoneEnterGuideBinding.bind(contentView)
        mBinding.ivKnow.setClickListener {
            dismiss()
        }
    }
}
