/*
 * Pairs a score with a condition, both kept as nullable strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class TaskProgressItem(

        var score: String? = null,
        var condition: String? = null
) : BaseBean()
