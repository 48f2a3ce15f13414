/*
 * Declares an empty final class with no members or behavior.
 */
package com.cocos.lib;

public final class ReservedMarker {
}
