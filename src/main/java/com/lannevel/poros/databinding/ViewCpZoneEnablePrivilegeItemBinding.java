/*
 * Binds the view_cp_zone_enable_privilege_item layout to four text views for a privilege's type,
 * price, average price and ori price. Either inflate overload creates the view and passes it to
 * bind. bind finds the four children in that order and builds the binding. The first one missing
 * stops binding with a NullPointerException naming its ID.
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

public final class ViewCpZoneEnablePrivilegeItemBinding implements ViewBinding {
  /**
   * The root from bind, typed as LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrivilegeType;

  @NonNull
  public final TextView tvPrivilegePrice;

  @NonNull
  public final TextView tvPrivilegeAveragePrice;

  @NonNull
  public final TextView tvPrivilegeOriPrice;

  private ViewCpZoneEnablePrivilegeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrivilegeType, @NonNull TextView tvPrivilegePrice,
      @NonNull TextView tvPrivilegeAveragePrice, @NonNull TextView tvPrivilegeOriPrice) {
    this.rootView = rootView;
    this.tvPrivilegeType = tvPrivilegeType;
    this.tvPrivilegePrice = tvPrivilegePrice;
    this.tvPrivilegeAveragePrice = tvPrivilegeAveragePrice;
    this.tvPrivilegeOriPrice = tvPrivilegeOriPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneEnablePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item is inflated detached and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneEnablePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; addView below does the attaching and
    // needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cp_zone_enable_privilege_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneEnablePrivilegeItemBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error after a break names that view.
    int id;
    missingId: {
      id = R.id.tv_privilege_type;
      // findChildViewById searches below rootView. A null result breaks out at once, so later
      // price views are not checked.
      TextView tvPrivilegeType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeType == null) {
        break missingId;
      }

      id = R.id.tv_privilege_price;
      TextView tvPrivilegePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegePrice == null) {
        break missingId;
      }

      id = R.id.tv_privilege_average_price;
      TextView tvPrivilegeAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_privilege_ori_price;
      TextView tvPrivilegeOriPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeOriPrice == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The root must be a LinearLayout for the cast to
      // pass.
      return new ViewCpZoneEnablePrivilegeItemBinding((LinearLayout) rootView, tvPrivilegeType,
          tvPrivilegePrice, tvPrivilegeAveragePrice, tvPrivilegeOriPrice);
    }
    // getResourceName yields the full name, for example one ending in id/tv_privilege_ori_price;
    // an ID unknown to these resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
