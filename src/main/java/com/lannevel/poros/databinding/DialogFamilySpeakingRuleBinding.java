/*
 * Binds dialog_family_speaking_rule, whose root FrameLayout holds a single required WebView,
 * wbNotice. inflate creates the tree and bind looks up that one child or throws with its resource
 * name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.tencent.smtt.sdk.WebView;

public final class DialogFamilySpeakingRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView wbNotice;

  private DialogFamilySpeakingRuleBinding(@NonNull FrameLayout rootView,
      @NonNull WebView wbNotice) {
    this.rootView = rootView;
    this.wbNotice = wbNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilySpeakingRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilySpeakingRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_family_speaking_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilySpeakingRuleBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the lookup and the error path sit inline.
    int id = R.id.wb_notice;
    WebView wbNotice = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches below rootView, so a root that is not a ViewGroup also yields
    // null and lands here.
    if (wbNotice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new DialogFamilySpeakingRuleBinding((FrameLayout) rootView, wbNotice);
  }
}
