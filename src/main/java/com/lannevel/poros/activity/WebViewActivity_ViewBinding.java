/*
 * Binds WebViewActivity's header, web view, share bar container and progress bar from the root
 * view. Clicks on the two share buttons and the back button go to the activity's single onClick,
 * which switches on the view id. unbind nulls the fields, detaches the three listeners and throws
 * if called a second time.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * shareView, share2View and backView hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View shareView;

  private View share2View;

  private View backView;

  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.ch_header, "field 'mHeader'", CustomHeader.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // The container is bound as a plain View with no type check, matching its field's type.
    target.ll_action_container = Utils.findRequiredView(source, R.id.ll_action_container, "field 'll_action_container'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.act_home_mian_share_btn, "method 'onClick'");
    shareView = view;
    // The debouncing listener passes one click through and ignores repeats that arrive before it
    // re-enables, so a double tap shares once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_home_mian_share_btn2, "method 'onClick'");
    share2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mWebView = null;
    target.ll_action_container = null;
    target.mProgressBar = null;

    shareView.setOnClickListener(null);
    shareView = null;
    share2View.setOnClickListener(null);
    share2View = null;
    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last lets the null check above reject any later unbind.
    this.target = null;
  }
}
