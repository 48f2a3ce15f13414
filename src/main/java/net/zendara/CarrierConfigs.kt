package net.zendara

import java.util.concurrent.TimeUnit

/**
 * Configuration object that manages carrier-specific configurations for China Mobile, Telecom, and Unicom.
 *
 * @param chinaMobileConfig Initial configuration for China Mobile.
 * @param chinaTelecomConfig Initial configuration for China Telecom.
 * @param chinaUnicomConfig Initial configuration for China Unicom.
 */
class CarrierConfigs(
    chinaMobileConfig: CarrierConfig = CarrierConfig(
        enable = true,
        timeout = TimeUnit.MINUTES.toMillis(55)
    ),
    chinaTelecomConfig: CarrierConfig = CarrierConfig(
        enable = true,
        timeout = TimeUnit.MINUTES.toMillis(55)
    ),
    chinaUnicomConfig: CarrierConfig = CarrierConfig(
        enable = true,
        timeout = TimeUnit.SECONDS.toMillis(40)
    )
) {
    /**
     *  China Mobile
     * */
    var chinaMobileConfig: CarrierConfig = chinaMobileConfig
        /**
         * Only update() can reassign this. Default timeouts: 55 min = 3,300,000 ms for Mobile and
         * Telecom, 40 s = 40,000 ms for Unicom.
         */
        private set

    /**
     *  China Telecom
     * */
    var chinaTelecomConfig: CarrierConfig = chinaTelecomConfig
        private set

    /**
     *  China Unicom
     * */
    var chinaUnicomConfig: CarrierConfig = chinaUnicomConfig
        private set

    /**
     * Updates the current configuration with the values from the provided new configuration object.
     *
     * @param newConfig The new [CarrierConfigs] to apply.
     */
    fun update(newConfig: CarrierConfigs) {
        // Copies references to newConfig's entries; CarrierConfig holds only vals, so the shared
        // instances cannot change afterwards.
        chinaMobileConfig = newConfig.chinaMobileConfig
        chinaTelecomConfig = newConfig.chinaTelecomConfig
        chinaUnicomConfig = newConfig.chinaUnicomConfig
    }
}
