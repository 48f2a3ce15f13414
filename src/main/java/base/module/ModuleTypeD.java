package base.module;

/**
 * Adds nothing; reaches BaseModule through ModuleTypeJ, so changes there apply here.
 */
public abstract class ModuleTypeD extends ModuleTypeJ {
}
