/*
 * Binds the teen-mode screen layout, whose root is a LinearLayout, to nine typed child fields.
 * inflate builds the layout and hands it to bind, and bind can also be called on a tree that
 * already exists. bind checks the children in declaration order and stops at the first one it
 * cannot find, throwing with that view's resource name. As a result, a constructed instance never
 * has a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

public final class ActivityTeenModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID; the same holds for
   * leftTips2 and leftTips3.
   */
  @NonNull
  public final View leftTips1;

  @NonNull
  public final View leftTips2;

  @NonNull
  public final View leftTips3;

  @NonNull
  public final TextView tvEnterTeenMode;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvReVerify;

  /**
   * Private and called only from bind, after every argument has been checked for null.
   */
  private ActivityTeenModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull View leftTips1, @NonNull View leftTips2, @NonNull View leftTips3,
      @NonNull TextView tvEnterTeenMode, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvItem3, @NonNull TextView tvReVerify) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftTips1 = leftTips1;
    this.leftTips2 = leftTips2;
    this.leftTips3 = leftTips3;
    this.tvEnterTeenMode = tvEnterTeenMode;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvReVerify = tvReVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand means the method always binds the layout's own root, not
    // parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_teen_mode, parent, false);
    // A true flag with a null parent throws NullPointerException here, before any child is
    // checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Every lookup writes id first, so a break leaves id at the failed view's ID. For example,
    // with tvItem2 missing, ivBack through tvItem1 are found, id holds the tvItem2 value, and
    // tvItem3 and tvReVerify are never checked.
    missingId: {
      id = R.id.iv_back;
      // A view that has this ID but is not an ImageView fails here with ClassCastException rather
      // than being reported as missing.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftTips1;
      View leftTips1 = ViewBindings.findChildViewById(rootView, id);
      if (leftTips1 == null) {
        break missingId;
      }

      id = R.id.leftTips2;
      View leftTips2 = ViewBindings.findChildViewById(rootView, id);
      if (leftTips2 == null) {
        break missingId;
      }

      id = R.id.leftTips3;
      View leftTips3 = ViewBindings.findChildViewById(rootView, id);
      if (leftTips3 == null) {
        break missingId;
      }

      id = 2131368353;
      TextView tvEnterTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTeenMode == null) {
        break missingId;
      }

      id = 2131367697;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = 2131367698;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = 2131367699;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_re_verify;
      TextView tvReVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvReVerify == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root must be a LinearLayout or
      // this cast throws.
      return new ActivityTeenModeBinding((LinearLayout) rootView, ivBack, leftTips1, leftTips2,
          leftTips3, tvEnterTeenMode, tvItem1, tvItem2, tvItem3, tvReVerify);
    }
    // Resolves the ID left by the failed lookup into a name; the error surfaces as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
