/*
 * Binds the dialog_help_make_cp layout: a LinearLayout root holding ten TextViews and one
 * ImageView, ivAbout. inflate builds the tree and delegates to bind, which resolves the eleven
 * children in field order and returns a binding only when every one exists. Each public field is
 * final and set once in the private constructor, so the binding holds exactly the views found at
 * bind time.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogHelpMakeCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field below is bound from the id of the same name in snake_case; for example, tvTaskTitle
   * comes from R.id.tv_task_title.
   */
  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvCountDesc;

  @NonNull
  public final TextView tvEarnedDesc;

  @NonNull
  public final TextView tvTodayCps;

  @NonNull
  public final TextView tvTodayPoints;

  @NonNull
  public final TextView tvEarnedPoint;

  @NonNull
  public final TextView tvTodayCfPoints;

  @NonNull
  public final TextView tvEarnedCfDesc;

  @NonNull
  public final TextView tvTodayCfs;

  @NonNull
  public final TextView tvCountCfDesc;

  @NonNull
  public final ImageView ivAbout;

  /**
   * Private, so instances come only from bind, which guarantees each argument is non-null; the
   * arguments follow the same order as the lookups.
   */
  private DialogHelpMakeCpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTaskTitle,
      @NonNull TextView tvCountDesc, @NonNull TextView tvEarnedDesc, @NonNull TextView tvTodayCps,
      @NonNull TextView tvTodayPoints, @NonNull TextView tvEarnedPoint,
      @NonNull TextView tvTodayCfPoints, @NonNull TextView tvEarnedCfDesc,
      @NonNull TextView tvTodayCfs, @NonNull TextView tvCountCfDesc, @NonNull ImageView ivAbout) {
    this.rootView = rootView;
    this.tvTaskTitle = tvTaskTitle;
    this.tvCountDesc = tvCountDesc;
    this.tvEarnedDesc = tvEarnedDesc;
    this.tvTodayCps = tvTodayCps;
    this.tvTodayPoints = tvTodayPoints;
    this.tvEarnedPoint = tvEarnedPoint;
    this.tvTodayCfPoints = tvTodayCfPoints;
    this.tvEarnedCfDesc = tvEarnedCfDesc;
    this.tvTodayCfs = tvTodayCfs;
    this.tvCountCfDesc = tvCountCfDesc;
    this.ivAbout = ivAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpMakeCpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot() in a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpMakeCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. If attachToParent is true, the addView below does, and a
    // null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_help_make_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpMakeCpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the eleven null checks jump to the single error path below
    // while id still holds the id that failed.
    missingId: {
      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_desc;
      TextView tvCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_earned_desc;
      TextView tvEarnedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedDesc == null) {
        break missingId;
      }

      id = R.id.tv_today_cps;
      TextView tvTodayCps = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCps == null) {
        break missingId;
      }

      id = R.id.tv_today_points;
      TextView tvTodayPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPoints == null) {
        break missingId;
      }

      id = R.id.tv_earned_point;
      TextView tvEarnedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPoint == null) {
        break missingId;
      }

      id = R.id.tv_today_cf_points;
      TextView tvTodayCfPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCfPoints == null) {
        break missingId;
      }

      id = R.id.tv_earned_cf_desc;
      TextView tvEarnedCfDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedCfDesc == null) {
        break missingId;
      }

      id = R.id.tv_today_cfs;
      TextView tvTodayCfs = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCfs == null) {
        break missingId;
      }

      id = R.id.tv_count_cf_desc;
      TextView tvCountCfDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCfDesc == null) {
        break missingId;
      }

      // ivAbout is the last lookup and the only ImageView. If every TextView resolves but iv_about
      // is absent, the exception names iv_about.
      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root
      // element is another type.
      return new DialogHelpMakeCpBinding((LinearLayout) rootView, tvTaskTitle, tvCountDesc,
          tvEarnedDesc, tvTodayCps, tvTodayPoints, tvEarnedPoint, tvTodayCfPoints, tvEarnedCfDesc,
          tvTodayCfs, tvCountCfDesc, ivAbout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example a name ending in id/tv_today_cps if that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
