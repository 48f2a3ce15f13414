/*
 * A LinearLayout sized or padded by the system status bar height, read from the platform dimension
 * resource. In mode 0 its measured height is fixed to that height. In mode 1 the height becomes
 * its top padding and measuring proceeds normally.
 */
package com.lannevel.poros.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lannevel.poros.R;

/**
 * 加上StatusBar高度的LinearLayout
 */
@Deprecated
public class StatusBarHeightLinearLayout extends LinearLayout {

  // 0 fake，1 real
  private int fitStatusBarMode;
  private int statusBarHeight;

  public StatusBarHeightLinearLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initStatusBar(attrs);
  }

  public StatusBarHeightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initStatusBar(attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Mode 0 sets the size directly without calling super, so children are not measured here, and
    // the height is 0 if the dimension was not found.
    if (fitStatusBarMode == 0) {
      setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
          statusBarHeight);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public StatusBarHeightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr);
    initStatusBar(attrs);
  }

  private void initStatusBar(@Nullable AttributeSet attrs) {
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      statusBarHeight = getResources().getDimensionPixelSize(resourceId);
    }
    // Without attributes the mode stays 0.
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightLinearLayout);
      fitStatusBarMode = a.getInt(0, 0);
      a.recycle();
    }
    if (fitStatusBarMode == 1) {
      // Replaces any top padding set in XML.
      setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }
  }
}
