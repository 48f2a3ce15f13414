/*
 * Display types for FloatMessage. TEXT is the default, and createSystemMessage produces
 * SYSTEM_TEXT.
 */
package com.lannevel.porostwo.business.fentatia.config

enum class FloatMessageType {
    TEXT,
    SYSTEM_TEXT
}
