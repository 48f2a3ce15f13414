/*
 * One answer option: fixed answer, id and text, plus mutable selected and checkResult flags.
 */
package com.lannevel.porostwo.business.antifraud.model

import com.lannevel.poros.entity.BaseBean

data class AnswerBean(val answer: Boolean, val id: String, val text: String, var selected: Boolean = false, var checkResult: Boolean = false) :
        BaseBean()
