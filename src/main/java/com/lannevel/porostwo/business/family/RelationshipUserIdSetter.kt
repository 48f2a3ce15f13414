/*
 * Lets a BaseView take a user id; the default implementation ignores it.
 */
package com.lannevel.porostwo.business.family

import mvp.BaseView

interface RelationshipUserIdSetter : BaseView {
    fun setUserId(userId: String?) {}
}
