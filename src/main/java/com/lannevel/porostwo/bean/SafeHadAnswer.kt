/*
 * Immutable pair of an answered flag and an HTML page URL.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class SafeHadAnswer(val had_answer: Boolean, val html_url: String) : BaseBean() {
}
