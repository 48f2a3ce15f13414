/*
 * Holds the manager it was created for; makeMGDisplayView registers it as the UnitySurfaceView's
 * listener.
 */
package garbetor.bridge;

import channel.ChannelSubscription;

public final class UnitySurfaceListener implements ChannelSubscription {
    public final UnityBridgeManager unityBridgeManager;

    public UnitySurfaceListener(UnityBridgeManager unityBridgeManager) {
        this.unityBridgeManager = unityBridgeManager;
    }
}
