/*
 * Receives item scroll, insert, remove and move callbacks, each with the item index and total
 * count; scroll and move also carry a fraction and direction flag.
 */
package view.pager;

public interface ItemChangeListener {
   void onItemScrolled(int index, int totalCount, float fraction, boolean leftToRight);

   void onItemInserted(int index, int totalCount);

   void onItemRemoved(int index, int totalCount);

   void onItemMoved(int index, int totalCount, float fraction, boolean leftToRight);
}
