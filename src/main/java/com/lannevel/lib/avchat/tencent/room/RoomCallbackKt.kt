package com.lannevel.lib.avchat.tencent.room
