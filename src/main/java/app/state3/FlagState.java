/*
 * Mutable pair of boolean flags, both false until a caller sets them.
 */
package app.state3;

public final class FlagState {
   public boolean enabled = false;
   public boolean visible = false;
}
