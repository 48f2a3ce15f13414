/*
 * Creates one StringMap when the class loads and shares it through a static field.
 */
package app.state3;

public abstract class CacheHolder {
   public static final StringMap cache;

   static {
      cache = new StringMap();
   }
}
