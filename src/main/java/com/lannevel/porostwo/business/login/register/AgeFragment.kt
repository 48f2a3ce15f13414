/*
 * Shows an age picker wheel in the registration guide and passes the chosen age to the hosting
 * activity. The wheel is filled from ageOptions and preset to 18. A selection listener parses each
 * label back into age. The debounced next button reports that value and hands it to
 * NewComerGuideActivity.setLoginParams.
 */
package com.lannevel.porostwo.business.login.register

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentAgeBinding
import com.lannevel.poros.widgets.WheelView
import com.lannevel.porostwo.base.BaseBindingFragment
import com.lannevel.porostwo.business.login.NewComerGuideActivity
import com.lannevel.porostwo.utils.setDebouncedClickListener
import java.util.HashMap
import statistics.ProStatistics

class AgeFragment : BaseBindingFragment<FragmentAgeBinding>() {

    companion object {
        fun newInstance(): AgeFragment {
            val args = Bundle()
            val fragment = AgeFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getPageName(): String {
        return "p_age"
    }
    override fun onResume() {
        super.onResume()
        // The exposure event is sent on every resume, not just once per fragment.
        ProStatistics.trackEvent("b_age_select_exposure", HashMap<String, String>())
    }
    //默认选中18岁
    private var age = 18
    /**
     * Labels run from 10 to 40 in steps of one, so index i stands for age 10 + i.
     */
    private val ageOptions = arrayOf(
        "10岁", "11岁", "12岁", "13岁", "14岁", "15岁", "16岁", "17岁", "18岁", "19岁",
        "20岁", "21岁", "22岁", "23岁", "24岁", "25岁", "26岁", "27岁", "28岁", "29岁",
        "30岁", "31岁", "32岁", "33岁", "34岁", "35岁", "36岁", "37岁", "38岁", "39岁","40岁"
    )
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        requireBinding().rvChooseAge.setItems(listOf(*ageOptions))
        // Index 8 is "18岁", which matches the initial age of 18, so age is right even if the user
        // never scrolls.
        requireBinding().rvChooseAge.setSeletion(8)
        requireBinding().rvChooseAge.setOnWheelViewListener(object : WheelView.OnWheelViewListener() {
            override fun onSelected(
                index: Int,
                text: String
            ) {
                // Strips the suffix and parses the number, so "25岁" becomes 25. Every label must
                // keep this format, or toInt throws.
                age = text.replace("岁","").toInt()
            }
        })
        // The cast below requires the fragment to be hosted by NewComerGuideActivity. The event
        // records age as a string, while setLoginParams receives it as an Int.
        requireBinding().next.setDebouncedClickListener {
            if(age == 0){
                ToastUtils.showShort("请选择您的年龄")
                return@setDebouncedClickListener
            }
            ProStatistics.trackEvent(
                "b_user_second_step", HashMap<String, String>().apply {
                    put("age", age.toString())
                }
            )
            (activity as NewComerGuideActivity).setLoginParams(
                mapOf(
                    "age" to age
                ),
                2
            )
        }
    }
}
