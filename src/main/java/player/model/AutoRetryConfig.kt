/*
 * Exposes the SDK's auto-retry configuration type under this model package.
 */
package player.model

import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig

class AutoRetryConfig : NEAutoRetryConfig()
