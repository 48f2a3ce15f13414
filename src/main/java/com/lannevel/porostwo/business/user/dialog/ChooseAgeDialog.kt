/*
 * Bottom dialog that lets the user pick an age from 10 to 40 on a wheel. When Save is tapped, it
 * passes the chosen number, without its 岁 suffix, to a listener. onViewCreated fills the wheel and
 * sets its default. Both the wheel's selection callback and that default write selectedAge, which
 * Save reads before dismissing, while Cancel only dismisses.
 */
package com.lannevel.porostwo.business.user.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentChooseAgeDialogBinding
import com.lannevel.poros.widgets.WheelView
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class ChooseAgeDialog(context: Context) : BaseDialog(context) {
    private val ages = listOf(
        "10岁",
        "11岁",
        "12岁",
        "13岁",
        "14岁",
        "15岁",
        "16岁",
        "17岁",
        "18岁",
        "19岁",
        "20岁",
        "21岁",
        "22岁",
        "23岁",
        "24岁",
        "25岁",
        "26岁",
        "27岁",
        "28岁",
        "29岁",
        "30岁",
        "31岁",
        "32岁",
        "33岁",
        "34岁",
        "35岁",
        "36岁",
        "37岁",
        "38岁",
        "39岁",
        "40岁"
    );
    /**
     * Bound in onViewCreated from the content view; because it is lateinit, any access before that
     * throws.
     */
    private lateinit var mBinding: FragmentChooseAgeDialogBinding;

    private var onAgeChosenListener: ((String) -> Unit)? = null
    private var selectedAge: String? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.fragment_choose_age_dialog)
    }

    fun setOnAgeChosenListener(listener: ((String) -> Unit)?) {
        this.onAgeChosenListener = listener
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = FragmentChooseAgeDialogBinding.bind(contentView)
        // 设置WheelView
        mBinding.rvWheelChoose.apply {
            setOffset(2)
            setItems(ages)
            // Index 5 of ages is 15岁, so the wheel opens on 15.
            setSeletion(5)
            setOnWheelViewListener(object : WheelView.OnWheelViewListener() {
                override fun onSelected(
                    selectedIndex: Int,
                    item: String
                ) {
                    super.onSelected(selectedIndex, item)
                    // Strips the suffix, so picking 22岁 stores "22".
                    selectedAge = item.replace("岁","")
                }
            })
        }
        // Matches the wheel's default position, so Save yields "15" even if the user never moves
        // the wheel; any later wheel selection overwrites it.
        selectedAge = ages[5].replace("岁","")

        mBinding.tvCancel.setDebouncedClick { dismiss() }
        mBinding.tvSave.setDebouncedClick {
            onAgeChosenListener?.invoke(selectedAge ?: "") // 调用 lambda
            dismiss()
        }
    }
}
