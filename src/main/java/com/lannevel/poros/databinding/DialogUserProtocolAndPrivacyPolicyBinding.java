/*
 * Gives typed access to the dialog_user_protocol_and_privacy_policy layout's four TextViews and
 * its ConstraintLayout root. inflate builds the tree and passes its root to bind, which resolves
 * accept_tv, cancel_tv, contentTv and title_tv in that order. Only a full set reaches the private
 * constructor, so a returned instance never holds a null view. Otherwise bind throws, naming the
 * first ID that was not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogUserProtocolAndPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller, and it supplies views that are already checked.
   */
  private DialogUserProtocolAndPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptTv, @NonNull TextView cancelTv, @NonNull TextView contentTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.acceptTv = acceptTv;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProtocolAndPrivacyPolicyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProtocolAndPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate stays false so the returned view is this layout's root.
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_user_protocol_and_privacy_policy, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProtocolAndPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.accept_tv;
      // Lookups run in a fixed order, and the first null ends them. For example, a missing
      // cancel_tv means contentTv and title_tv are never checked.
      TextView acceptTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root class surfaces as
      // ClassCastException only when no child is missing.
      return new DialogUserProtocolAndPrivacyPolicyBinding((ConstraintLayout) rootView, acceptTv,
          cancelTv, contentTv, titleTv);
    }
    // id holds the ID whose lookup failed, and getResourceName expands it to the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
