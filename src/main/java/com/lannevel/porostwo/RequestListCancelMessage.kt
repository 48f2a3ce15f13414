/*
 * A fixed cancel message, supplied as a getter for list-request error logging.
 */
package com.lannevel.porostwo

object RequestListCancelMessage: Function0<String> {
    override fun invoke(): String = "request cancel"
}
