/*
 * A mutable pair of a date string and a score string, both nullable.
 */
package com.lannevel.porostwo.bean

class LatestScores {

    var date: String? = null
    var score: String? = null

}
