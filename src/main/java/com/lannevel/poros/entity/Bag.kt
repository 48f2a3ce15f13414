/*
 * Holds a bag as a mutable list of BagBean items.
 */
package com.lannevel.poros.entity

import java.util.ArrayList

data class Bag(var gift_list: ArrayList<BagBean>) : BaseBean()
