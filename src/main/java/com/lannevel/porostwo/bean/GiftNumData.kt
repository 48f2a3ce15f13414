/*
 * Wraps a mutable list of GiftNumItem entries, each a count with a name.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList

data class GiftNumData(var list: ArrayList<GiftNumItem>) : BaseBean()
