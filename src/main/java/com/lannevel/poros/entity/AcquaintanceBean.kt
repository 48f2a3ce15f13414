/*
 * Response bean carrying an optional list of Acquaintance entries.
 */
package com.lannevel.poros.entity

import java.util.ArrayList

class AcquaintanceBean : BaseBean() {
    var data: ArrayList<Acquaintance>? = null
}
