package net.zendara

/**
 * Data class representing a carrier-specific configuration.
 *
 * @property enable Enables or disables the carrier configuration.
 * @property timeout Duration after which data associated with this configuration should expire.
 */
data class CarrierConfig(
    val enable: Boolean,
    val timeout: Long
) {
    /**
     * Replaces the generated form, so output reads Config(...) rather than CarrierConfig(...).
     */
    override fun toString(): String = "Config(enable=$enable, timeout=$timeout)"
}
