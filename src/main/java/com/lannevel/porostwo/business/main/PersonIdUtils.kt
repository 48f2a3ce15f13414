package com.lannevel.porostwo.business.main

/** A person's id as typed into a search box: six or more digits (the user search's rule). */
object PersonIdUtils {
    fun isPersonId(text: String?): Boolean = text != null && text.length >= 6 && text.all { it.isDigit() }
}
