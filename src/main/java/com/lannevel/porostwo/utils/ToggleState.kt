/*
 * Holds a boolean that setValue can change, while also keeping the value it was constructed with.
 */
package com.lannevel.porostwo.utils

class ToggleState(initialValue:Boolean) {
    private val initialValue:Boolean
    private var value:Boolean
    init {
        this.initialValue = initialValue
        value = initialValue
    }

    fun setValue(value:Boolean){
        this.value = value
    }
}
