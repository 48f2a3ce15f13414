/*
 * Binds the dialog_close_friend_strategy layout, exposing a WebView and an ImageView ivClose. bind
 * finds webview, then iv_close, under the root and throws naming whichever is first absent.
 * inflate builds the tree before calling it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.tencent.smtt.sdk.WebView;

public final class DialogCloseFriendStrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the imported SDK's WebView class, not android.webkit.WebView, so a platform WebView
   * under this ID fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final ImageView ivClose;

  private DialogCloseFriendStrategyBinding(@NonNull LinearLayout rootView, @NonNull WebView webview,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.webview = webview;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseFriendStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseFriendStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root matching layout params; attaching stays a separate,
    // optional step.
    View root = inflater.inflate(R.layout.dialog_close_friend_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseFriendStrategyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Checked second, so if webview and iv_close are both absent, only webview is reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that type.
      return new DialogCloseFriendStrategyBinding((LinearLayout) rootView, webview, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
