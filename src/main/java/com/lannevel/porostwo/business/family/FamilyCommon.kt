package com.lannevel.porostwo.business.family

import app.listeners.OnMediaSelectedListener

/**
 * A family hall page as the union page drives it: it takes the room's user id and the picture
 * the user picked for the hall's chat.
 */
interface FamilyCommon : RelationshipUserIdSetter, OnMediaSelectedListener
