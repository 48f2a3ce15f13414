/*
 * Mutable holder whose fields default to empty, zero or false.
 */
package com.lannevel.porostwo.bean

class PKAskNotesInfo {
    var ask_votes_id: String = ""
    var ask_votes_type: String = ""
    var countdown: Long = 0
    var ask_votes: Boolean = false
}
