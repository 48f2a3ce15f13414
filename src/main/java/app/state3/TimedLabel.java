/*
 * Mutable label paired with a long timestamp, starting as empty text and zero.
 */
package app.state3;

public final class TimedLabel {
   public String label = "";
   public long timestamp = 0L;
}
