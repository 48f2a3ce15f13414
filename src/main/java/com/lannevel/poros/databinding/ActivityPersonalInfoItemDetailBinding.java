/*
 * Binds the activity_personal_info_item_detail layout, a LinearLayout holding a header and two
 * text views, to typed fields. The inflate overloads create the layout, and bind checks that each
 * of the three children exists before building the object. A missing child makes bind throw a
 * NullPointerException whose message carries the resource name of the first absent id, in the
 * order header, tv_purpose, tv_scenario.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityPersonalInfoItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvScenario;

  private ActivityPersonalInfoItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHeader header, @NonNull TextView tvPurpose, @NonNull TextView tvScenario) {
    this.rootView = rootView;
    this.header = header;
    this.tvPurpose = tvPurpose;
    this.tvScenario = tvScenario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // If only tv_scenario is missing, the two earlier lookups succeed, and id still holds
    // tv_scenario's value when the block is left. That resource name is the one that goes into the
    // message.
    missingId: {
      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_scenario;
      TextView tvScenario = ViewBindings.findChildViewById(rootView, id);
      if (tvScenario == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a LinearLayout.
      return new ActivityPersonalInfoItemDetailBinding((LinearLayout) rootView, header, tvPurpose,
          tvScenario);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
