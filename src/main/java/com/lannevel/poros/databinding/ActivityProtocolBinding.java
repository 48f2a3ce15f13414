/*
 * Wraps the activity_protocol layout, a LinearLayout root, with a CustomHeader, an inner
 * LinearLayout, a ProgressBar and a WebView from the com.tencent.smtt.sdk package. inflate creates
 * the tree detached and passes its root to bind. bind searches the four ids in order and builds
 * the binding only if all are found; otherwise it throws naming the first missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.tencent.smtt.sdk.WebView;

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHeader chHeader;

  /**
   * A separate LinearLayout under the id content, distinct from the root. getRoot returns the
   * outer root, not this view.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as com.tencent.smtt.sdk.WebView rather than android.webkit.WebView, so only that class's
   * API is available through this field.
   */
  @NonNull
  public final WebView webview;

  private ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull CustomHeader chHeader,
      @NonNull LinearLayout content, @NonNull ProgressBar progressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.chHeader = chHeader;
    this.content = content;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root LinearLayout itself. A true attachToParent then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ch_header;
      CustomHeader chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      // The search matches on id only; the assignment needs the view to be this WebView class, not
      // the platform one.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new ActivityProtocolBinding((LinearLayout) rootView, chHeader, content, progressBar,
          webview);
    }
    // id still holds the first lookup that failed, so the message names, for example, webview when
    // the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
