/*
 * Wraps the view_protocol layout, exposing a checkbox, a content LinearLayout and three text views
 * under a FrameLayout root. Both inflate overloads end in bind, which must find every listed child
 * before it builds the binding. The instance only holds references, so callers read and change the
 * live views through these fields.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewProtocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbPrivacyPolicyNew;

  @NonNull
  public final LinearLayout contentLlNew;

  @NonNull
  public final TextView tvPrivacyPolicyNew;

  @NonNull
  public final TextView tvUserCodeOfConductNew;

  @NonNull
  public final TextView tvUserProtocolNew;

  /**
   * Private, so each instance comes from bind after all five children have been found non-null.
   */
  private ViewProtocolBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbPrivacyPolicyNew,
      @NonNull LinearLayout contentLlNew, @NonNull TextView tvPrivacyPolicyNew,
      @NonNull TextView tvUserCodeOfConductNew, @NonNull TextView tvUserProtocolNew) {
    this.rootView = rootView;
    this.cbPrivacyPolicyNew = cbPrivacyPolicyNew;
    this.contentLlNew = contentLlNew;
    this.tvPrivacyPolicyNew = tvPrivacyPolicyNew;
    this.tvUserCodeOfConductNew = tvUserCodeOfConductNew;
    this.tvUserProtocolNew = tvUserProtocolNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand, so parent's layout params still apply.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in a fixed order: the checkbox, then the content layout, then the three text
    // views, and the first null leaves the block with id pointing at that view. findChildViewById
    // searches only below rootView, so a root that is not a ViewGroup fails on
    // cb_privacy_policy_new.
    missingId: {
      id = R.id.cb_privacy_policy_new;
      CheckBox cbPrivacyPolicyNew = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicyNew == null) {
        break missingId;
      }

      id = R.id.content_ll_new;
      LinearLayout contentLlNew = ViewBindings.findChildViewById(rootView, id);
      if (contentLlNew == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_new;
      TextView tvPrivacyPolicyNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyNew == null) {
        break missingId;
      }

      id = R.id.tv_user_code_of_conduct_new;
      TextView tvUserCodeOfConductNew = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCodeOfConductNew == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol_new;
      TextView tvUserProtocolNew = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocolNew == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout. A root of another type throws
      // ClassCastException here, even with every child present.
      return new ViewProtocolBinding((FrameLayout) rootView, cbPrivacyPolicyNew, contentLlNew,
          tvPrivacyPolicyNew, tvUserCodeOfConductNew, tvUserProtocolNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
