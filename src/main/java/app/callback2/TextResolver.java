/*
 * Callback contract that maps an int key to a String.
 */
package app.callback2;

public interface TextResolver {

    String resolveText(int mst);

}
