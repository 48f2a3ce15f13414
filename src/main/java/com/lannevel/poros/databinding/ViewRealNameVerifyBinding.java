/*
 * Binds the real-name verification layout, a ScrollView with two text inputs, an image and a
 * submit text view, to typed fields. Callers either call inflate, which inflates the layout and
 * hands its root to bind, or call bind on a root they already have. bind looks up each required
 * child by id and builds the binding only when all four are found; otherwise it throws, naming the
 * first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewRealNameVerifyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etIdNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvSubmit;

  private ViewRealNameVerifyBinding(@NonNull ScrollView rootView, @NonNull EditText etIdNo,
      @NonNull EditText etName, @NonNull ImageView ivChecked, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etIdNo = etIdNo;
    this.etName = etName;
    this.ivChecked = ivChecked;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root takes layout params from the
    // parent without being added to it. Adding happens just below only when asked, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_real_name_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRealNameVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The lookups run in field order. If et_id_no and et_name are both absent, the exception names
    // et_id_no.
    missingId: {
      id = R.id.et_id_no;
      EditText etIdNo = ViewBindings.findChildViewById(rootView, id);
      if (etIdNo == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; a root of any other type throws
      // ClassCastException here.
      return new ViewRealNameVerifyBinding((ScrollView) rootView, etIdNo, etName, ivChecked,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
