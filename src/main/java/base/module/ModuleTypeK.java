package base.module;

import bridge.BaseModule;

/**
 * Adds nothing to BaseModule; an empty abstract base for subclasses.
 */
public abstract class ModuleTypeK extends BaseModule {
}
