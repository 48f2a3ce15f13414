/*
 * Holds an optional list of question strings, set through the secondary constructor or directly.
 */
package com.lannevel.porostwo.business.family.pub.bean

import com.lannevel.poros.entity.BaseBean

class BeldeBexStoryBean() : BaseBean() {
    constructor(questions: ArrayList<String>?) : this() {
        this.questions = questions
    }

    var questions:ArrayList<String>? = null

}
