/*
 * Binds the activity_auth_center layout, with a LinearLayout root, to two AuthItemView fields and
 * a CustomHeader. The inflate overloads build the view tree and delegate to bind. bind looks up
 * the three children by id and returns the holder, or throws naming the first missing id.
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
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.business.setting.view.AuthItemView;

public final class ActivityAuthCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthItemView authPhone;

  @NonNull
  public final AuthItemView authRealName;

  @NonNull
  public final CustomHeader header;

  private ActivityAuthCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AuthItemView authPhone, @NonNull AuthItemView authRealName,
      @NonNull CustomHeader header) {
    this.rootView = rootView;
    this.authPhone = authPhone;
    this.authRealName = authRealName;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches afterwards when requested, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_auth_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path after a break knows which view was missing.
    missingId: {
      // authPhone and authRealName share a type and are told apart only by their ids; swapping
      // those ids in the layout would swap the fields without any error.
      id = R.id.authPhone;
      AuthItemView authPhone = ViewBindings.findChildViewById(rootView, id);
      if (authPhone == null) {
        break missingId;
      }

      id = R.id.authRealName;
      AuthItemView authRealName = ViewBindings.findChildViewById(rootView, id);
      if (authRealName == null) {
        break missingId;
      }

      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException
      // replaces the missing-view exception.
      return new ActivityAuthCenterBinding((LinearLayout) rootView, authPhone, authRealName, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
