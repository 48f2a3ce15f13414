/*
 * Extends NestedScrollView only to report scroll position changes to one optional listener.
 */
package com.lannevel.poros.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {

  private ScrollViewListener scrollViewListener = null;

  public ObservableScrollView(Context context) {
    super(context);
  }

  public ObservableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onScrollChanged(int x, int y, int oldX, int oldY) {
    super.onScrollChanged(x, y, oldX, oldY);
    // Runs after the superclass has handled the change. x and y are the new scroll offsets and
    // oldX and oldY the previous ones; nothing is sent while no listener is set.
    if (scrollViewListener != null) {
      scrollViewListener.onScrolled(this, x, y, oldX, oldY);
    }
  }

  public void setScrollViewListener(ScrollViewListener scrollViewListener) {
    this.scrollViewListener = scrollViewListener;
  }

  public interface ScrollViewListener {

    void onScrolled(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
  }
}
