/*
 * Binds the view_cp_zone_enalbe_privilege_button layout to three text views: enable-for-ta,
 * enable-now and a label. inflate creates the layout and calls bind, which finds the three
 * children in that order and wraps them with the root. A missing child makes bind throw a
 * NullPointerException that names the first ID not found.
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

public final class ViewCpZoneEnalbePrivilegeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three fields is a TextView, so the layout must declare a TextView or a subclass
   * under each ID, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView tvEnableForTa;

  @NonNull
  public final TextView tvEnableNow;

  @NonNull
  public final TextView tvLabel;

  private ViewCpZoneEnalbePrivilegeButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnableForTa, @NonNull TextView tvEnableNow, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvEnableForTa = tvEnableForTa;
    this.tvEnableNow = tvEnableNow;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView branch below, which needs a non-null parent
    // when attachToParent is true; a non-null parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.view_cp_zone_enalbe_privilege_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeButtonBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.tv_enable_for_ta;
      // The lookups run in field order. The first null result breaks out, so only one missing ID
      // is ever reported.
      TextView tvEnableForTa = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableForTa == null) {
        break missingId;
      }

      id = R.id.tv_enable_now;
      TextView tvEnableNow = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableNow == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // All three texts were found. The cast requires the layout root to be a LinearLayout.
      return new ViewCpZoneEnalbePrivilegeButtonBinding((LinearLayout) rootView, tvEnableForTa,
          tvEnableNow, tvLabel);
    }
    // getResourceName gives the full name, for example one ending in id/tv_label if the label is
    // missing, and throws Resources.NotFoundException for an ID it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
