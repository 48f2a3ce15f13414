package base.module;

import bridge.BaseModule;

/**
 * Adds nothing to BaseModule; ModuleTypeD builds on this class.
 */
public abstract class ModuleTypeJ extends BaseModule {
}
