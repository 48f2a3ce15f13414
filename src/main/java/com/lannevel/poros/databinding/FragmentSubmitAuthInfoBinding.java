/*
 * Wraps an inflated fragment_submit_auth_info layout in an object whose final fields hold its ten
 * required child views: three EditText inputs and seven TextViews. inflate builds the tree from
 * the layout, optionally attaches it to a parent, and passes the root to bind. bind, which also
 * accepts a tree inflated elsewhere, looks up each id in a fixed order. It builds the binding only
 * when every view is present; the first id that cannot be found is named in a
 * NullPointerException.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentSubmitAuthInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three EditText fields come first in the lookup order, so a layout missing any of them
   * fails before any TextView is checked.
   */
  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.title_1; the field name drops the underscore, so searching for title1 in the
   * layout finds nothing.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHintName;

  @NonNull
  public final TextView tvNumberHint;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvSubmit;

  private FragmentSubmitAuthInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etIdcard, @NonNull EditText etPhone, @NonNull EditText etUserName,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView tvCancel,
      @NonNull TextView tvHintName, @NonNull TextView tvNumberHint, @NonNull TextView tvPhoneHint,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etIdcard = etIdcard;
    this.etPhone = etPhone;
    this.etUserName = etUserName;
    this.title = title;
    this.title1 = title1;
    this.tvCancel = tvCancel;
    this.tvHintName = tvHintName;
    this.tvNumberHint = tvNumberHint;
    this.tvPhoneHint = tvPhoneHint;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout-param type, while passing false keeps the returned view as
    // the inflated root for bind. addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submit_auth_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitAuthInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the exception, and id holds the last lookup tried. For
    // example, if the first nine views resolve but tv_submit does not, id is R.id.tv_submit and
    // the message names that resource.
    missingId: {
      id = R.id.et_idcard;
      EditText etIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint_name;
      TextView tvHintName = ViewBindings.findChildViewById(rootView, id);
      if (tvHintName == null) {
        break missingId;
      }

      id = R.id.tv_number_hint;
      TextView tvNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSubmitAuthInfoBinding((ConstraintLayout) rootView, etIdcard, etPhone,
          etUserName, title, title1, tvCancel, tvHintName, tvNumberHint, tvPhoneHint, tvSubmit);
    }
    // Turns the failed numeric id into its resource name, so the exception identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
