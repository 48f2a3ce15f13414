/*
 * Wraps the activity_web_view layout and gives typed references to its header, progress bar, web
 * view and SSL error panel, so callers need no findViewById calls. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each child by id in a fixed order. It
 * returns a binding holding all nine children, or throws naming the first one it could not find.
 * Every child field is final, so a binding stays tied to the one tree it was built from.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeader chHeader;

  @NonNull
  public final ConstraintLayout layoutSslError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSslErrorBack;

  @NonNull
  public final TextView tvSslErrorCode;

  @NonNull
  public final TextView tvSslErrorDesc;

  @NonNull
  public final TextView tvSslErrorRetry;

  @NonNull
  public final TextView tvSslErrorTitle;

  /**
   * Typed as the WebView imported here, not android.webkit.WebView. The view under this id must be
   * that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeader chHeader, @NonNull ConstraintLayout layoutSslError,
      @NonNull ProgressBar progressBar, @NonNull TextView tvSslErrorBack,
      @NonNull TextView tvSslErrorCode, @NonNull TextView tvSslErrorDesc,
      @NonNull TextView tvSslErrorRetry, @NonNull TextView tvSslErrorTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.chHeader = chHeader;
    this.layoutSslError = layoutSslError;
    this.progressBar = progressBar;
    this.tvSslErrorBack = tvSslErrorBack;
    this.tvSslErrorCode = tvSslErrorCode;
    this.tvSslErrorDesc = tvSslErrorDesc;
    this.tvSslErrorRetry = tvSslErrorRetry;
    this.tvSslErrorTitle = tvSslErrorTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout's own root
    // rather than parent; a non-null parent still supplies layout params. The addView below does
    // the attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores its id before the lookup. When a lookup fails, the break leaves id
      // holding the first missing view, and later views are never searched. Ids here are either
      // literal integers or named R.id constants.
      id = 2131362425;
      CustomHeader chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.layout_ssl_error;
      ConstraintLayout layoutSslError = ViewBindings.findChildViewById(rootView, id);
      if (layoutSslError == null) {
        break missingId;
      }

      id = 2131365815;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_ssl_error_back;
      TextView tvSslErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSslErrorBack == null) {
        break missingId;
      }

      id = R.id.tv_ssl_error_code;
      TextView tvSslErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSslErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_ssl_error_desc;
      TextView tvSslErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSslErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_ssl_error_retry;
      TextView tvSslErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvSslErrorRetry == null) {
        break missingId;
      }

      id = R.id.tv_ssl_error_title;
      TextView tvSslErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSslErrorTitle == null) {
        break missingId;
      }

      id = 2131369335;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, chHeader, layoutSslError,
          progressBar, tvSslErrorBack, tvSslErrorCode, tvSslErrorDesc, tvSslErrorRetry,
          tvSslErrorTitle, webview);
    }
    // Turns the failing id into its package:type/name form for a readable message. For example, a
    // layout lacking tv_ssl_error_code makes the exception end with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
