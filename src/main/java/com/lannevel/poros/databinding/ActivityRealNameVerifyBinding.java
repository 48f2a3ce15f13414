/*
 * Binds the real-name verification layout, whose root is a LinearLayout, to its verification view
 * and its error view. Both inflate overloads end in bind, which requires both views to be present
 * and, when one is absent, throws an exception naming the first missing view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.setting.view.RealNameVerifyErrorView;
import com.lannevel.porostwo.business.setting.view.RealNameVerifyView;

public final class ActivityRealNameVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RealNameVerifyErrorView realNameVerifyErrorView;

  @NonNull
  public final RealNameVerifyView realNameVerifyView;

  /**
   * Only bind calls this, after both views have been found.
   */
  private ActivityRealNameVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull RealNameVerifyErrorView realNameVerifyErrorView,
      @NonNull RealNameVerifyView realNameVerifyView) {
    this.rootView = rootView;
    this.realNameVerifyErrorView = realNameVerifyErrorView;
    this.realNameVerifyView = realNameVerifyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root; any attaching to the parent
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_real_name_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The error view is checked first, so if both views are absent the exception names
      // real_name_verify_error_view.
      id = R.id.real_name_verify_error_view;
      RealNameVerifyErrorView realNameVerifyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (realNameVerifyErrorView == null) {
        break missingId;
      }

      id = R.id.real_name_verify_view;
      RealNameVerifyView realNameVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (realNameVerifyView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityRealNameVerifyBinding((LinearLayout) rootView, realNameVerifyErrorView,
          realNameVerifyView);
    }
    // id holds the first id whose lookup came back null, which the message reports by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
