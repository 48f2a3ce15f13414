/*
 * Holds two string lists read from the keys male and female.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import java.util.ArrayList

data class UserAvatarConfigList(
    val male: ArrayList<String>,
    val female: ArrayList<String>
): BaseBean()
