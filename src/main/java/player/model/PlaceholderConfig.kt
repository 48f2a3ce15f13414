/*
 * Declares an empty type, used as the type of BufferOptions.retryConfig.
 */
package player.model

class PlaceholderConfig
