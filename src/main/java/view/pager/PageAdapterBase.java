/*
 * Base for page adapters: subclasses supply the page count, one PageChangeListener and an
 * ItemChangeListener for each created page. The base owns a DataSetObservable, and the final
 * register, unregister and notifyDataSetChanged2 methods route every observer through it.
 */
package view.pager;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class PageAdapterBase {
   private final DataSetObservable observable;

   public PageAdapterBase() {
      this.observable = new DataSetObservable();
   }

   public abstract int getCount();

   /**
    * Default width is one full page; subclasses override for other widths.
    */
   public float getPageWidth(Context context, int position) {
      return 1.0F;
   }

   public abstract PageChangeListener getPageInfo(Context context);

   public abstract ItemChangeListener createPage(Context context, int position);

   public final void registerDataSetObserver(DataSetObserver observer) {
      // DataSetObservable rejects a null observer and one that is already registered.
      this.observable.registerObserver(observer);
   }

   public final void notifyDataSetChanged2() {
      // Calls onChanged on every currently registered observer.
      this.observable.notifyChanged();
   }

   public final void unregisterDataSetObserver(DataSetObserver observer) {
      this.observable.unregisterObserver(observer);
   }
}
