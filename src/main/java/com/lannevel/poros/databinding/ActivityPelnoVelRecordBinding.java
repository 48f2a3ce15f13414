/*
 * Binds the activity_blind_box_record layout, with a ConstraintLayout root, to a CustomHeader, a
 * MagicIndicator and a ViewPager. The inflate overloads create the view tree and call bind. bind
 * resolves the three children by id and builds the holder. If any lookup finds nothing, bind
 * throws an exception naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPelnoVelRecordBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type is set by the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeader chHeader;

  @NonNull
  public final MagicIndicator magicIndicatorPelnoVelRecord;

  @NonNull
  public final ViewPager vpPelnoVelRecord;

  private ActivityPelnoVelRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeader chHeader, @NonNull MagicIndicator magicIndicatorPelnoVelRecord,
      @NonNull ViewPager vpPelnoVelRecord) {
    this.rootView = rootView;
    this.chHeader = chHeader;
    this.magicIndicatorPelnoVelRecord = magicIndicatorPelnoVelRecord;
    this.vpPelnoVelRecord = vpPelnoVelRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPelnoVelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPelnoVelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is activity_blind_box_record. It is inflated detached and attached
    // afterwards with addView when requested, so a non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.activity_blind_box_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPelnoVelRecordBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failed lookup one exit. For example, a missing
    // magicIndicatorPelnoVelRecord leaves id at that value, and that name appears in the exception
    // even if vpPelnoVelRecord is missing too.
    missingId: {
      id = R.id.chHeader;
      CustomHeader chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.magicIndicatorPelnoVelRecord;
      MagicIndicator magicIndicatorPelnoVelRecord = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorPelnoVelRecord == null) {
        break missingId;
      }

      id = R.id.vpPelnoVelRecord;
      ViewPager vpPelnoVelRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpPelnoVelRecord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPelnoVelRecordBinding((ConstraintLayout) rootView, chHeader,
          magicIndicatorPelnoVelRecord, vpPelnoVelRecord);
    }
    // getResourceName converts the integer id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
