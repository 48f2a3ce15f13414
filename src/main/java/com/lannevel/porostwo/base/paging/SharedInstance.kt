/*
 * Declares an empty singleton object that has no members.
 */
package com.lannevel.porostwo.base.paging

object SharedInstance
