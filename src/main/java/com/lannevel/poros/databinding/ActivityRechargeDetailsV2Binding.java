/*
 * Binds the activity_recharge_details_v2 layout, a LinearLayout root holding a MagicIndicator and
 * a ViewPager2. inflate builds the tree, and bind finds both views by id, in that order, before
 * calling the private constructor. A missing view makes bind throw a NullPointerException naming
 * its id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRechargeDetailsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final ViewPager2 vpContainer;

  private ActivityRechargeDetailsV2Binding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicatorTab, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.magicIndicatorTab = magicIndicatorTab;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout root, which is what
    // bind expects. The parent, if attaching was requested, is joined afterwards.
    View root = inflater.inflate(R.layout.activity_recharge_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeDetailsV2Binding bind(@NonNull View rootView) {
    // After a break, id still holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.magic_indicator_tab;
      MagicIndicator magicIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      // Only looked up here. This binding sets no adapter on the pager and does not link it to the
      // indicator.
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A non-LinearLayout root fails here with
      // ClassCastException.
      return new ActivityRechargeDetailsV2Binding((LinearLayout) rootView, magicIndicatorTab,
          vpContainer);
    }
    // Example: if magic_indicator_tab is absent, the first lookup breaks, vpContainer is never
    // searched, and the message names magic_indicator_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
