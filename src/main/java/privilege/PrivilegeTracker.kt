/*
 * Sends privilege and dress-up analytics through EventTracker. Button clicks carry their
 * parameters as a string map, while entrance clicks and page exposures send an empty map.
 */
package privilege

import com.lannevel.porostwo.utils.EventTracker

object PrivilegeTracker {

    /**
     * A null type is sent as an empty string.
     */
    fun trackPrivilegeButtonClick(forWho: String, type: String?) {
        mutableMapOf(
            "button_type" to forWho,
            "privilege_type" to type.orEmpty(),
        ).run { EventTracker.trackClick("b_cp_space_privilege_button_click", this) }
    }

    /**
     * Sends both the selected type, empty if null, and the current type.
     */
    fun trackRenewalButtonClick(forWho: String, type: String?, nowType: String) {
        mutableMapOf(
            "button_type" to forWho,
            "select_privilege_type" to type.orEmpty(),
            "now_privilege_type" to nowType,
        ).run {
            EventTracker.trackClick(
                "b_cp_space_privilege_renewal_button_click",
                this
            )
        }
    }

    fun trackEntranceClick() {
        mutableMapOf<String, String>().run {
            EventTracker.trackClick("b_cp_gift_privilege_entrance_click", this)
        }
    }

    /**
     * Exposures go through trackEvent, not trackClick.
     */
    fun trackDressupExposure() {
        mutableMapOf<String, String>().run {
            EventTracker.trackEvent("b_cp_space_dressup_page_exposure", this)
        }
    }

    fun trackPrivilegeExposure() {
        mutableMapOf<String, String>().run {
            EventTracker.trackEvent("b_cp_space_privilege_page_exposure", this)
        }
    }
}
