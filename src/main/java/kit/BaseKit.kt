package kit

/**
 * The base of the debug tool kits (BatteryDumpKit); the kits add their own tools.
 */
abstract class BaseKit
