/*
 * Wraps a nullable list of model items, which stays null until it is set.
 */
package com.lannevel.poros.entity

class AsrModelConfig : BaseBean() {
    var model_list: ArrayList<AsrModelItem>? = null
}
