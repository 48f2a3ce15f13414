package com.lannevel.porostwo.business.fentatia.config

/** The own role in the room a floating window keeps. */
enum class FentaTiaRoleType {
    HOST,
    AUDIENCE,
    ONLOOKER
}
