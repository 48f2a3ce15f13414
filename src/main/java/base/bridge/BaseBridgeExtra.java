package base.bridge;

import bridge.BaseModule;

/**
 * Adds nothing to BaseModule; an empty abstract base for subclasses.
 */
public abstract class BaseBridgeExtra extends BaseModule {
}
