package com.lannevel.porostwo

/** The application-scoped ViewModel (the one PorosApplication and AppUtils.getAppViewModel() hand out), under the name these callers import. */
typealias ApplicationViewModel = app.media.utils.RoomViewModel
