/*
 * Lets the user rename a live room in a popup placed near the top of the screen. The caller passes
 * the room id and current name through setInfo, and the edit box then shows a live character
 * counter capped at 15. Confirming strips all whitespace from the name and sends it to
 * RoomLiveViewModel. Any value posted on roomSubmitLive closes the dialog, and the keyboard is
 * hidden on every close.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogModifyRoomLiveInfoBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import java.util.regex.Matcher
import java.util.regex.Pattern

class RoomLiveModifyInfoDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogModifyRoomLiveInfoBinding
    private lateinit var mViewModel: RoomLiveViewModel

    private var roomId: String? = null

    init {
        setPopupGravity(Gravity.TOP)
        // The popup sits 200 dp below the top edge, with the value passed through dpToPxInt.
        setOffsetY(DensityUtils.dpToPxInt(200))
        setContentView(R.layout.dialog_modify_room_live_info)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogModifyRoomLiveInfoBinding.bind(contentView)
        mViewModel = createViewModel(RoomLiveViewModel::class.java)
        // Caps input at 15 characters; the filter also applies to text set through setText, so
        // longer content passed to setInfo is cut.
        mBinding.editView.filters = arrayOf(InputFilter.LengthFilter(15))
        mBinding.editNumView.text = "0/15"
        bindEvents()
    }

    private fun bindEvents() {
        // Every emission closes the dialog, null included; the bean's contents are never
        // inspected.
        mViewModel.roomSubmitLive.observe(this, this::dismissOnResult)
        mBinding.cancelView.setClickListener(this::onCancelClick)
        mBinding.sureView.setClickListener(this::onSureClick)
        mBinding.editView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after each edit, including the programmatic setText in setInfo, so the
                // counter matches a prefilled name.
                mBinding.editNumView.text = "${mBinding.editView.text.length}/ 15"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onCreateShowAnimation(): Animation? =
        scaleAnimation(true)

    override fun onCreateDismissAnimation(): Animation? =
        scaleAnimation(false)

    override fun dismiss() {
        // Hides the soft keyboard before closing; cancel and the result observer both close
        // through here, so neither path leaves the keyboard up.
        KeyboardUtils.hideSoftInput(mBinding.editView)
        super.dismiss()
    }

    /**
     * Must be called after onViewCreated has bound mBinding, otherwise the lateinit access throws.
     * A null roomId is accepted but makes submit send nothing.
     */
    fun setInfo(roomId: String?, content: String?) {
        this.roomId = roomId
        mBinding.editView.setText(content)
        mBinding.editContainer.visibility = View.VISIBLE
    }

    private fun onSureClick(view: View) {
        submit()
    }

    private fun getTrimmedName(): String {
        val name = mBinding.editView.text.toString().trim()
        // removes all whitespace and line breaks from the name
        val p: Pattern = Pattern.compile("\\s*|\t|\r|\n")
        val m: Matcher = p.matcher(name)
        // For example " my  room\n" becomes "myroom": spaces inside the name are removed too, not
        // just those at the ends.
        return m.replaceAll("").trim()
    }

    private fun submit() {
        val name = getTrimmedName()
        // Checked after stripping, so input made only of spaces or line breaks counts as empty and
        // only the toast is shown.
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入房间名称~~")
            return
        }
        // Without a room id nothing is sent and the dialog stays open, because only the result
        // observer dismisses it after a submit.
        roomId?.also {
            mViewModel.updateRoomName(it, getTrimmedName())
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun dismissOnResult(bean: BaseBean?) {
        dismiss()
    }
}
