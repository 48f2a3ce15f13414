/*
 * Turns one page of member beans into display rows. FamilyProcessor inserts a header each time
 * initialLetter changes. ChannelInviteProcessor passes the members through with no headers.
 */
package com.lannevel.porostwo.business.family.member.processor

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.FamilyMemberAitBean
import com.lannevel.porostwo.bean.FamilyMemberAitTitleBean

enum class MemberProcessor {
    FamilyProcessor {

        // An enum constant is a single instance, so this value is shared by every caller and
        // carried from page to page until page 1 resets it.
        private var lastLetter: String? = null

        /**
         * 成员预处理
         */
        override fun process(page: Int, data: List<FamilyMemberAitBean>): List<BaseBean> {
            val tempData = mutableListOf<BaseBean>()
            if (page == 1) {
                lastLetter = null
            }
            data.forEach {
                // Given letters A, A, B, the rows are [A header, a1, a2, B header, b1]. If the
                // next page starts with B, it gets no second B header.
                if (lastLetter != it.initialLetter) {
                    // When initialLetter is null, the header title is the empty string.
                    tempData.add(FamilyMemberAitTitleBean(it.initialLetter ?: ""))
                    lastLetter = it.initialLetter
                }
                tempData.add(it)
            }
            return tempData
        }
    },
    ChannelInviteProcessor {
        override fun process(page: Int, data: List<FamilyMemberAitBean>): List<BaseBean> {
            return data as MutableList<BaseBean>
        }
    };

    abstract fun process(page: Int, data: List<FamilyMemberAitBean>): List<BaseBean>
}
