package common

import app.media.utils.AppUtils
import app.media.utils.RoomViewModel

/** The app-wide RoomViewModel that screens share their room and IM events through. */
val appViewModel: RoomViewModel
    get() = AppUtils.getAppViewModel()
