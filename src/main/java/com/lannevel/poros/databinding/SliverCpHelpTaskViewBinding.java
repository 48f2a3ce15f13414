/*
 * Binds the sliver_cp_help_task_view layout, which is merged into a parent passed by the caller.
 * inflate adds the layout's children to that parent and then binds the parent, so getRoot returns
 * it. bind requires thirteen children and checks them in a fixed order: the first twelve use the
 * same ids as SliverCpAccompanyTaskViewBinding, and the last is tvTaskTips. On the first missing
 * child it throws a NullPointerException carrying that view's resource name. Otherwise it returns
 * a binding whose fields are all non-null.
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

public final class SliverCpHelpTaskViewBinding implements ViewBinding {
  /**
   * A plain View because the root is the parent the children were added to. bind performs no cast
   * on it.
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
  public final TextView tvTaskTips;

  private SliverCpHelpTaskViewBinding(@NonNull View rootView, @NonNull ImageView bgExpand,
      @NonNull ImageView bgRetract, @NonNull Barrier bgTopLine, @NonNull Group expandGroup,
      @NonNull TextView gameRewardExpand, @NonNull Space gameRewardExpandBottomLine,
      @NonNull TextView gameRewardRetract, @NonNull ImageView icExpand,
      @NonNull ImageView icRetract, @NonNull Group retractGroup, @NonNull TextView roomReward,
      @NonNull TextView tvCheckDetail, @NonNull TextView tvTaskTips) {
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
    this.tvTaskTips = tvTaskTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking overload exists, because the children are attached directly to the parent
   * instead of having a root of their own.
   */
  @NonNull
  public static SliverCpHelpTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so this explicit test turns a null parent into an
    // immediate NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the children to parent. Repeating the
    // call on the same parent adds another set of children with the same ids.
    inflater.inflate(R.layout.sliver_cp_help_task_view, parent);
    // The binding is built around parent, so all lookups in bind search the parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static SliverCpHelpTaskViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. A failed lookup breaks out with id still set to the
    // missing view's id, which the message below uses.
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

      // This is the only lookup whose id differs from the accompany-task binding. A layout lacking
      // this view fails here only after the twelve shared lookups have succeeded.
      id = 2131368020;
      TextView tvTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTips == null) {
        break missingId;
      }

      return new SliverCpHelpTaskViewBinding(rootView, bgExpand, bgRetract, bgTopLine, expandGroup,
          gameRewardExpand, gameRewardExpandBottomLine, gameRewardRetract, icExpand, icRetract,
          retractGroup, roomReward, tvCheckDetail, tvTaskTips);
    }
    // Runs only after a break. The message names the first missing required view in lookup order,
    // using its resource name instead of its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
