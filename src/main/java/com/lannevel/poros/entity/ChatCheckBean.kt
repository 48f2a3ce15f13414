/*
 * Carries a single verify flag, true unless set otherwise, on top of BaseBean.
 */
package com.lannevel.poros.entity

class ChatCheckBean(
    var verify : Boolean = true
) : BaseBean()
