package service.base;

import bridge.BaseModule;

/**
 * Adds no members; subclasses get only what BaseModule provides.
 */
public abstract class ServiceModuleBase extends BaseModule {
}
