/*
 * Binds the sliver_cp_accompany_task_view layout, which is inflated directly into a
 * caller-supplied parent. inflate adds the layout's children to the parent and then runs bind on
 * the parent itself, so getRoot returns that parent. bind looks up thirteen required children in a
 * fixed order, ending with tvGiftName. It throws a NullPointerException naming the first id it
 * cannot find, and builds the binding only when all are present. The fields hold paired expand and
 * retract images, texts and groups, plus a barrier and a space.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class SliverCpAccompanyTaskViewBinding implements ViewBinding {
  /**
   * This is typed as plain View because the root is whatever parent the children were inflated
   * into. No cast is applied, so bind accepts any View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bgExpand;

  @NonNull
  public final ImageView bgRetract;

  @NonNull
  public final Barrier bgTopLine;

  @NonNull
  public final Group expandGroup;

  @NonNull
  public final TextView gameRewardExpand;

  @NonNull
  public final Space gameRewardExpandBottomLine;

  @NonNull
  public final TextView gameRewardRetract;

  @NonNull
  public final ImageView icExpand;

  @NonNull
  public final ImageView icRetract;

  @NonNull
  public final Group retractGroup;

  @NonNull
  public final TextView roomReward;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvGiftName;

  private SliverCpAccompanyTaskViewBinding(@NonNull View rootView, @NonNull ImageView bgExpand,
      @NonNull ImageView bgRetract, @NonNull Barrier bgTopLine, @NonNull Group expandGroup,
      @NonNull TextView gameRewardExpand, @NonNull Space gameRewardExpandBottomLine,
      @NonNull TextView gameRewardRetract, @NonNull ImageView icExpand,
      @NonNull ImageView icRetract, @NonNull Group retractGroup, @NonNull TextView roomReward,
      @NonNull TextView tvCheckDetail, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.bgExpand = bgExpand;
    this.bgRetract = bgRetract;
    this.bgTopLine = bgTopLine;
    this.expandGroup = expandGroup;
    this.gameRewardExpand = gameRewardExpand;
    this.gameRewardExpandBottomLine = gameRewardExpandBottomLine;
    this.gameRewardRetract = gameRewardRetract;
    this.icExpand = icExpand;
    this.icRetract = icRetract;
    this.retractGroup = retractGroup;
    this.roomReward = roomReward;
    this.tvCheckDetail = tvCheckDetail;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the layout's children need a container to be
   * added to.
   */
  @NonNull
  public static SliverCpAccompanyTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This check makes a null parent fail immediately with
    // the message "parent", before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the children go straight into
    // parent. Calling this twice on the same parent adds a second set of children with the same
    // ids.
    inflater.inflate(R.layout.sliver_cp_accompany_task_view, parent);
    // The parent, not a newly created root, becomes the binding root. Every lookup in bind
    // therefore searches the parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static SliverCpAccompanyTaskViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When one comes back null, the break leaves id pointing at the
    // missing view.
    missingId: {
      id = 2131362075;
      ImageView bgExpand = ViewBindings.findChildViewById(rootView, id);
      if (bgExpand == null) {
        break missingId;
      }

      id = 2131362091;
      ImageView bgRetract = ViewBindings.findChildViewById(rootView, id);
      if (bgRetract == null) {
        break missingId;
      }

      id = 2131362100;
      Barrier bgTopLine = ViewBindings.findChildViewById(rootView, id);
      if (bgTopLine == null) {
        break missingId;
      }

      id = 2131363093;
      Group expandGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandGroup == null) {
        break missingId;
      }

      id = 2131363339;
      TextView gameRewardExpand = ViewBindings.findChildViewById(rootView, id);
      if (gameRewardExpand == null) {
        break missingId;
      }

      id = 2131363340;
      // Space is the class from androidx.legacy.widget, so the view found under this id must be of
      // that type for the binding to work.
      Space gameRewardExpandBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (gameRewardExpandBottomLine == null) {
        break missingId;
      }

      id = 2131363341;
      TextView gameRewardRetract = ViewBindings.findChildViewById(rootView, id);
      if (gameRewardRetract == null) {
        break missingId;
      }

      id = 2131363654;
      ImageView icExpand = ViewBindings.findChildViewById(rootView, id);
      if (icExpand == null) {
        break missingId;
      }

      id = 2131363658;
      ImageView icRetract = ViewBindings.findChildViewById(rootView, id);
      if (icRetract == null) {
        break missingId;
      }

      id = 2131365975;
      Group retractGroup = ViewBindings.findChildViewById(rootView, id);
      if (retractGroup == null) {
        break missingId;
      }

      id = 2131366113;
      TextView roomReward = ViewBindings.findChildViewById(rootView, id);
      if (roomReward == null) {
        break missingId;
      }

      id = 2131367481;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = 2131367633;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      return new SliverCpAccompanyTaskViewBinding(rootView, bgExpand, bgRetract, bgTopLine,
          expandGroup, gameRewardExpand, gameRewardExpandBottomLine, gameRewardRetract, icExpand,
          icRetract, retractGroup, roomReward, tvCheckDetail, tvGiftName);
    }
    // Reached only through a break. The thrown NullPointerException carries the resource name of
    // the first missing view, in the order the lookups run above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
