/*
 * Wraps a raw HashMap in a public final field, so the map starts empty.
 */
package app.state3;

import java.util.HashMap;

public final class StringMap {
   public final HashMap entries = new HashMap<>();
}
