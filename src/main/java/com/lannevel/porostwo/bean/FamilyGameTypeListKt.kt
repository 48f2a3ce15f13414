/*
 * These extension getters return the stored cp_home_* values multiplied by 1000, so a stored 300
 * reads as 300000.
 */
package com.lannevel.porostwo.bean

val FamilyGameTypeList.cpHomeLastPop: Long
    get() {
        return this.cp_home_last_pop * 1000
    }

val FamilyGameTypeList.cpHomeLastPopTalk: Long
    get() {
        return this.cp_home_last_pop_talk * 1000
    }

val FamilyGameTypeList.cpHomeTalkCheck: Long
    get() {
        return this.cp_home_talk_check * 1000
    }
