/*
 * An ItemChangeListener that also reports the content's left, top, right and bottom edges.
 */
package view.pager;

public interface ContentInsetsProvider extends ItemChangeListener {
   int getContentLeft();

   int getContentTop();

   int getContentRight();

   int getContentBottom();
}
