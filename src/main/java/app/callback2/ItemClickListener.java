/*
 * Callback receiving a clicked item's position and an int id.
 */
package app.callback2;

public interface ItemClickListener {
    void onClick(int position, int id);
}
