/*
 * Bottom sheet for starting a vote-canvassing countdown in a family PK. startPk stores the family
 * and PK ids and opens the sheet. Tapping the stage or the final option opens a centered confirm
 * popup, whose OK sends requestAskVotes with type 1 or 2 through PelvoTroViewModel. Every emission
 * of the view model's baseResult shows a toast and closes the sheet. startPk must run before any
 * confirmation, because the OK handler relies on the stored ids.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPelvoTroSettingBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import pelvotro.viewmodel.PelvoTroViewModel
import com.lannevel.base.ext.lazyNone
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class PelvoTroSettingDialog(fragment: Fragment) : BaseDialog(fragment) {
  lateinit var mBinding: DialogPelvoTroSettingBinding
  private var pkId: String? = null
  private var familyId: String? = null

  /**
   * The view model is created on first access, which happens when onViewCreated starts observing
   * it.
   */
  private val viewModel by lazyNone { createViewModel(PelvoTroViewModel::class.java) }

  init {
    // This layout is later bound as DialogPelvoTroSettingBinding in onViewCreated, so it must
    // contain that binding's views.
    setContentView(R.layout.dialog_family_pk_setting)
    setPopupGravity(Gravity.BOTTOM)
  }

  /**
   * pkId may be null or empty. The sheet still opens, but confirming then only shows a toast.
   */
  fun startPk(familyId: String, pkId: String?) {
    this.familyId = familyId
    this.pkId = pkId

    showPopupWindow()
  }


  // type: 1 阶段拉票，2 最终拉票
  private fun showConfirmPopup(type: Int) {
    val popup = QuickPopupBuilder.with(context)
      .contentView(R.layout.family_pop_pk_end)
      .config(
        QuickPopupConfig()
          .gravity(Gravity.CENTER)
          .backpressEnable(true)
          .outSideDismiss(true)
          .withClick(R.id.cancel, {
          }, true)
          .withClick(R.id.ok, {
            // A missing PK id stops the request here. familyId is forced non-null because startPk
            // always stores one before the sheet is shown.
            if (pkId.isNullOrEmpty()) {
              ToastUtils.showShort("未在pk中，无法拉票")
              return@withClick
            }
            viewModel.requestAskVotes(familyId!!, pkId!!, type)
          }, true)
      )
      .build()

    // The texts are set after build so that one shared popup layout serves both types. Type 1 gets
    // the stage wording, and any other value gets the final wording.
    val contentText: TextView = popup.contentView.findViewById(R.id.content)
    val titleText: TextView = popup.contentView.findViewById(androidx.media.R.id.title)
    if (type == 1) {
      titleText.setText("阶段拉票")
      contentText.setText("是否开启阶段拉票倒计时")
    } else {
      titleText.setText("最终拉票")
      contentText.setText("是否开启最终拉票倒计时\n拉票结束自动结束PK")
    }

    popup.showPopupWindow()
  }

  override fun onViewCreated(contentView: View) {
    super.onViewCreated(contentView)

    mBinding = DialogPelvoTroSettingBinding.bind(contentView)
    mBinding.close.setClickListener {
      dismiss()
    }

    // Builds a two-size label: a 14dp heading, then a 10dp description on a new line. The
    // durations and extension counts are display text only and are not enforced here.
    SpanUtils
      .with(mBinding.stage)
      .append("阶段拉票倒计时")
      .setFontSize(DimensionUtils.dpToPxInt(14))
      .append("\n每次拉票时长5分钟，可延长3次")
      .setFontSize(DimensionUtils.dpToPxInt(10))
      .create()
    SpanUtils
      .with(mBinding.end)
      .append("最终拉票倒计时")
      .setFontSize(DimensionUtils.dpToPxInt(14))
      .append("\n每次拉票时长10分钟，可延长10次，拉票结束自动结束PK")
      .setFontSize(DimensionUtils.dpToPxInt(10))
      .create()
    mBinding.stage.setClickListener {
      showConfirmPopup(1)
    }
    mBinding.end.setClickListener {
      showConfirmPopup(2)
    }


    // Observes with this dialog as the lifecycle owner. Any emitted value, whatever it holds,
    // shows the started toast and dismisses the sheet.
    viewModel.baseResult.observe(this) {
      ToastUtils.showShort("已开始拉票")
      dismiss()
    }
  }

  companion object

}
