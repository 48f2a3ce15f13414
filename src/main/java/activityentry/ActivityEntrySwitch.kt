package activityentry

import com.lannevel.porostwo.utils.config.ConfigManager

/** The home screen's activity-centre entry is shown only while the remote switch is on (on by default). */
object ActivityEntrySwitch {
    fun isOpen(): Boolean = ConfigManager.getBoolean("activity_entry_switch", true)
}
