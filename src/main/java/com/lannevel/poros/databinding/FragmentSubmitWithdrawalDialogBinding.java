/*
 * Binds the withdrawal dialog layout, R.layout.fragment_submit_withdrawal_dialog, to typed fields.
 * inflate builds the view tree, optionally attaches it to a parent, and hands the root to bind.
 * bind looks up nine child views by ID and passes them with the root to the private constructor.
 * bind also works on a root that is already inflated, and throws NullPointerException naming the
 * first ID it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentSubmitWithdrawalDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etIdentityNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final ImageView ivRealNameTitle;

  @NonNull
  public final TextView tvRealNameIdentityNumber;

  @NonNull
  public final TextView tvRealNamePhoneNumber;

  @NonNull
  public final TextView tvRealNameSure;

  @NonNull
  public final TextView tvRealNameTip;

  @NonNull
  public final TextView tvRealNameTitle;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded; each field
   * is assigned once and is never null.
   */
  private FragmentSubmitWithdrawalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etIdentityNumber, @NonNull EditText etPhoneNumber,
      @NonNull EditText etRealName, @NonNull ImageView ivRealNameTitle,
      @NonNull TextView tvRealNameIdentityNumber, @NonNull TextView tvRealNamePhoneNumber,
      @NonNull TextView tvRealNameSure, @NonNull TextView tvRealNameTip,
      @NonNull TextView tvRealNameTitle) {
    this.rootView = rootView;
    this.etIdentityNumber = etIdentityNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.etRealName = etRealName;
    this.ivRealNameTitle = ivRealNameTitle;
    this.tvRealNameIdentityNumber = tvRealNameIdentityNumber;
    this.tvRealNamePhoneNumber = tvRealNamePhoneNumber;
    this.tvRealNameSure = tvRealNameSure;
    this.tvRealNameTip = tvRealNameTip;
    this.tvRealNameTitle = tvRealNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitWithdrawalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params from the root's layout_
    // attributes, so the root has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitWithdrawalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout params are generated, but always with attach false;
    // attaching is done by hand below, so bind gets the layout root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_submit_withdrawal_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitWithdrawalDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.et_identity_number;
      EditText etIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityNumber == null) {
        // break jumps past the return to the code after the labeled block, leaving id set to the
        // ID that was just tried.
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.iv_real_name_title;
      ImageView ivRealNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRealNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_real_name_identity_number;
      TextView tvRealNameIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameIdentityNumber == null) {
        break missingId;
      }

      id = R.id.tv_real_name_phone_number;
      TextView tvRealNamePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNamePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_real_name_sure;
      TextView tvRealNameSure = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameSure == null) {
        break missingId;
      }

      id = R.id.tv_real_name_tip;
      TextView tvRealNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTip == null) {
        break missingId;
      }

      id = R.id.tv_real_name_title;
      TextView tvRealNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentSubmitWithdrawalDialogBinding((ConstraintLayout) rootView, etIdentityNumber,
          etPhoneNumber, etRealName, ivRealNameTitle, tvRealNameIdentityNumber,
          tvRealNamePhoneNumber, tvRealNameSure, tvRealNameTip, tvRealNameTitle);
    }
    // Turns the failed ID into its full resource name; for example, if et_phone_number is absent,
    // the message ends with id/et_phone_number after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
