/*
 * Binds the dialog_new_user_guide layout to typed fields: a ConstraintLayout root, three
 * ImageViews and four TextViews. Either inflate overload builds the tree and routes it through
 * bind. bind looks up each view by ID in a fixed order and constructs the binding only when all
 * seven are present. The fields are final and set once, so a binding always matches the tree it
 * was built from.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogNewUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIc;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private DialogNewUserGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIc,
      @NonNull ImageView close, @NonNull ImageView confirm, @NonNull TextView money,
      @NonNull TextView subTitle, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.bgIc = bgIc;
    this.close = close;
    this.confirm = confirm;
    this.money = money;
    this.subTitle = subTitle;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets the parent supply layout params
    // while the caller decides on attachment. attachToParent true with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.dialog_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bgIc, close, confirm, money, subTitle, title1, title2, and the
    // first null breaks out. If close and title2 are both absent, the error names close, because
    // it is checked first.
    missingId: {
      id = R.id.bgIc;
      ImageView bgIc = ViewBindings.findChildViewById(rootView, id);
      if (bgIc == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new DialogNewUserGuideBinding((ConstraintLayout) rootView, bgIc, close, confirm,
          money, subTitle, title1, title2);
    }
    // getResourceName turns the leftover id into its full resource name, for example one ending in
    // id/money, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
