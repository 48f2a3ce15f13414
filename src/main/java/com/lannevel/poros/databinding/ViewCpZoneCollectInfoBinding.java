/*
 * Binds the view_cp_zone_collect_info layout, a ConstraintLayout root holding two text views, a
 * header layout and a RecyclerView. Both inflate methods create the root and call bind, which
 * resolves the four children by id and throws naming the first that is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneCollectInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLottery;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Filled from the rv_blind_box id, not an id matching the field name; renaming that id in the
   * layout means changing bind too.
   */
  @NonNull
  public final RecyclerView rvPelnoVel;

  @NonNull
  public final TextView tvCheckDetail;

  private ViewCpZoneCollectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLottery, @NonNull ConstraintLayout clHead,
      @NonNull RecyclerView rvPelnoVel, @NonNull TextView tvCheckDetail) {
    this.rootView = rootView;
    this.btnLottery = btnLottery;
    this.clHead = clHead;
    this.rvPelnoVel = rvPelnoVel;
    this.tvCheckDetail = tvCheckDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneCollectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only shapes the root's layout params. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_cp_zone_collect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneCollectInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_lottery;
      TextView btnLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnLottery == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      // The lookup id here is rv_blind_box, so a missing view is reported under that name in the
      // exception.
      id = R.id.rv_blind_box;
      RecyclerView rvPelnoVel = ViewBindings.findChildViewById(rootView, id);
      if (rvPelnoVel == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      return new ViewCpZoneCollectInfoBinding((ConstraintLayout) rootView, btnLottery, clHead,
          rvPelnoVel, tvCheckDetail);
    }
    // Reached only through a break. id then holds the failed lookup, which getResourceName turns
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
