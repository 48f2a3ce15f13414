package com.lannevel.porostwo.bean

/** A user a sign-in reward was sent to. */
class SendUserInfo
